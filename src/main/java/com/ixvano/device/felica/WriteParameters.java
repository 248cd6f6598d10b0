/*
 * Lists service code, block number and FelicaData triples for OfflineFelica.write; add logs under
 * DoAStub, keeps nothing and returns 0.
 */
package com.ixvano.device.felica;

import android.util.Log;

public final class WriteParameters extends OfflineParameters
{

    public WriteParameters()
    {
        super();

        Log.v("DoAStub", "WriteParameters.WriteParameters");
    }

    public int add(int serviceCode, int blockNo, FelicaData data)
    {

        Log.v("DoAStub", "WriteParameters.add");

        return 0;
    }

}
