/*
 * Purse data with a decrement value and an exec ID; the constructor and setter discard their
 * values, so getDecrementData and the inherited getExecID return 0.
 */
package com.ixvano.device.felica;

import android.util.Log;

public final class PurseDecrementData extends PurseData
{

    public PurseDecrementData(long data, int execID)
    {
        super();

        Log.v("DoAStub", "PurseDecrementData.PurseDecrementData");
    }

    public void setDecrementData(long data)
    {

        Log.v("DoAStub", "PurseDecrementData.setDecrementData");
    }

    public long getDecrementData()
    {

        Log.v("DoAStub", "PurseDecrementData.getDecrementData");
        return 0;
    }
}
