/*
 * Raw byte block as FelicaData; the constructor and setBytes discard the array passed in, and
 * getBytes returns null.
 */
package com.ixvano.device.felica;

import android.util.Log;

public final class DirectData extends FelicaData
{

    public DirectData(byte[] data)
    {
        super();

        Log.v("DoAStub", "DirectData.DirectData");
    }

    public void setBytes(byte[] data)
    {

        Log.v("DoAStub", "DirectData.setBytes");
    }

    public byte[] getBytes()
    {

        Log.v("DoAStub", "DirectData.getBytes");
        return null;
    }
}
