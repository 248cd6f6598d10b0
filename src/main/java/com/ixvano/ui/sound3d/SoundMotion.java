/*
 * Implements Audio3DLocalization as an indexed sequence of SoundPosition entries with times, but
 * keeps no storage. addPosition and removePosition only log, size returns 0, getTime returns 0 and
 * getPosition returns null for any index.
 */
package com.ixvano.ui.sound3d;

import android.util.Log;

import com.ixvano.ui.Audio3DLocalization;

public class SoundMotion implements Audio3DLocalization
{
    public SoundMotion()
    {
        Log.v("DoAStub", "SoundMotion.SoundMotion");
    }
    
    /**
     * The index is not range-checked and the position is discarded, so size stays 0 after any
     * number of adds.
     */
    public void addPosition(int i, SoundPosition position)
    {
        Log.v("DoAStub", "SoundMotion.addPosition");
    }
    
    public int size()
    {
        Log.v("DoAStub", "SoundMotion.size");
        return 0;
    }
    
    public int getTime(int i)
    {
        Log.v("DoAStub", "SoundMotion.getTime");
        return 0;
    }
    
    public SoundPosition getPosition(int i)
    {
        Log.v("DoAStub", "SoundMotion.getPosition");
        return null;
    }
    
    /**
     * No bounds check is made, so a negative or out-of-range index raises no exception.
     */
    public void removePosition(int i)
    {
        Log.v("DoAStub", "SoundMotion.removePosition");
    }
}
