/*
 * Media-player surface whose factory returns null and whose methods only log and return 0. Callers
 * must therefore handle a null player.
 */
package com.ixvano.opt.device;

import android.util.Log;

import com.ixvano.fs.File;

import java.io.IOException;

public class MediaPlayer {
	
    /**
     * Statuses 1 to 4 are consecutive, while suspended and failed sit apart at 0x61 and 0x62.
     */
    public static final int STATUS_STOPPED = 1;
    public static final int STATUS_COMPLETED = 2;
    public static final int STATUS_PREVIOUS_SELECTED = 3;
    public static final int STATUS_NEXT_SELECTED = 4;
    public static final int STATUS_SUSPENDED = 0x61;
    public static final int STATUS_FAILED = 0x62;

    static public MediaPlayer getMediaPlayer(){
        Log.v("DoAStub", "MediaPlayer.getMediaPlayer");
        
        return null;
    }
    
    public int play(File file) throws IOException{
        Log.v("DoAStub", "MediaPlayer.play");
        
        return 0;
    }
    
    /**
     * The offset is not used; this overload behaves exactly like play(File).
     */
    public int play(File file, long offset) throws IOException{
        Log.v("DoAStub", "MediaPlayer.play");
        
        return 0;
    }
    
    public long getLastStoppedPosition(){
        Log.v("DoAStub", "MediaPlayer.getLastStoppedPosition");
        
        return 0;
    }

}
