/*
 * Purse data with a cashback value and an exec ID; the constructor and setter discard their
 * values, so getCashbackData and getExecID return 0.
 */
package com.ixvano.device.felica;

import android.util.Log;

public final class PurseCashbackData extends PurseData
{

    public PurseCashbackData(long data, int execID)
    {
        super();

        Log.v("DoAStub", "PurseCashbackData.PurseCashbackData");
    }

    public void setCashbackData(long data)
    {

        Log.v("DoAStub", "PurseCashbackData.setCashbackData");
    }

    public long getCashbackData()
    {

        Log.v("DoAStub", "PurseCashbackData.getCashbackData");
        return 0;
    }
}
