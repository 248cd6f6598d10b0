/*
 * Purse data bundling a purse value, a cashback value, user bytes and an exec ID. The constructor
 * ignores all four arguments and no setter keeps its value, so the long getters return 0 and
 * getUserData returns null.
 */
package com.ixvano.device.felica;

import android.util.Log;

public final class PurseDirectData extends PurseData
{

    public PurseDirectData(long purseData, long cashbackData, byte[] userData, int execID)
    {
        super();

        Log.v("DoAStub", "PurseDirectData.PurseDirectData");
    }

    public long getPurseData()
    {

        Log.v("DoAStub", "PurseDirectData.getPurseData");
        return 0;
    }

    public void setPurseData(long data)
    {

        Log.v("DoAStub", "PurseDirectData.setPurseData");
    }

    public void setCashbackData(long data)
    {

        Log.v("DoAStub", "PurseDirectData.setCashbackData");
    }

    public long getCashbackData()
    {

        Log.v("DoAStub", "PurseDirectData.getCashbackData");
        return 0;
    }

    public byte[] getUserData()
    {

        Log.v("DoAStub", "PurseDirectData.getUserData");
        // Null, not an empty array, so check it before reading its length.
        return null;
    }

    public void setUserData(byte[] data)
    {

        Log.v("DoAStub", "PurseDirectData.setUserData");
    }
    
}
