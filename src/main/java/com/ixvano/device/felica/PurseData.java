/*
 * Abstract base adding an exec ID to FelicaData; setExecID stores nothing, so getExecID returns 0
 * after any set.
 */
package com.ixvano.device.felica;

import android.util.Log;

public abstract class PurseData extends FelicaData
{

    public int getExecID()
    {
        Log.v("DoAStub", "PurseData.getExecID");
        return 0;
    }

    public void setExecID(int execID)
    {
        Log.v("DoAStub", "PurseData.setExecID");
    }

}
