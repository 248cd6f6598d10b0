package com.ixvano.opt.device;

import android.util.Log;

/**
 * The <code>Pulsemeter</code> class provides functions for controlling a pulse meter.
 *
 */
public class Pulsemeter {
	
	 /** Unmeasured (unknown) */
    public static final int STATUS_NONE = 0;

    /** Insufficient luminous quantity */
    public static final int STATUS_DARK = 1;
    
    /** Excessive luminous quantity */
    public static final int STATUS_BRIGHT = 2;
    
    /** Improper finger position */
    public static final int STATUS_BAD_POSITION = 3;
    
    /** The finger is not set. */
    public static final int STATUS_NO_FINGER = 4;
    
    /** The measurement has already completed. */
    public static final int STATUS_STOP = 5;

    /* NOTE: return null: If it can be acquired, the pulse meter object shall be returned. */
    static public Pulsemeter getPulsemeter(int id){
        // Returns null for every id, so callers must handle a missing device.
        Log.v("DoAStub", "Pulsemeter.getPulsemeter");
        
        return null;
    }

    
    public void start(){
        // Only logs the call. No state changes, so getStatus is unaffected.
        Log.v("DoAStub", "Pulsemeter.start");
    }
    

    public void stop(){
        Log.v("DoAStub", "Pulsemeter.stop");
    }
    
    public int getStatus(){
        Log.v("DoAStub", "Pulsemeter.getStatus");
        
        // Returns 0, which equals STATUS_NONE, before and after start or stop.
        return 0;
    }

    public int getPulserate(){
        Log.v("DoAStub", "Pulsemeter.getPulserate");
        
        return 0;
    }

}
