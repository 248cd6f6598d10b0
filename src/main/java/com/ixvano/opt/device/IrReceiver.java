package com.ixvano.opt.device;

import android.util.Log;

import java.io.InputStream;

/**
 * The constants are distinct values from 0 to 17, and each _MIN is one above its _MAX, for example
 * TTIME_MIN 1 and TTIME_MAX 0.
 */
public class IrReceiver {
    
    /** Minimum T time [microseconds] */
    public static final int TTIME_MIN = 1;
    
    /** Maximum T time [microseconds] */
    public static final int TTIME_MAX = 0;
    
    /** Minimum HIGH level time of start code [microseconds] */
    public static final int START_HIGH_MIN = 3;
    
    /** Maximum HIGH level time of start code [microseconds] */
    public static final int START_HIGH_MAX = 2;
    
    /** Minimum LOW level time of start code [microseconds] */
    public static final int START_LOW_MIN = 5;
    
    /** Maximum LOW level time of start code [microseconds] */
    public static final int START_LOW_MAX = 4;
    
    /** Minimum HIGH level time of 0 of data [microseconds] */
    public static final int DATA0_HIGH_MIN = 7;
    
    /** Maximum HIGH level time of 0 of data [microseconds] */
    public static final int DATA0_HIGH_MAX = 6;
    
    /** Minimum LOW level time of 0 of data [microseconds] */
    public static final int DATA0_LOW_MIN = 9;
    
    /** Maximum LOW level time of 0 of data [microseconds] */
    public static final int DATA0_LOW_MAX = 8;
    
    /** Minimum HIGH level time of 1 of data [microseconds] */
    public static final int DATA1_HIGH_MIN = 11;
    
    /** Maximum HIGH level time of 1 of data [microseconds] */
    public static final int DATA1_HIGH_MAX = 10;
    
    /** Minimum LOW level time of 1 of data [microseconds] */
    public static final int DATA1_LOW_MIN = 13;
    
    /** Maximum LOW level time of 1 of data [microseconds] */
    public static final int DATA1_LOW_MAX = 12;
    
    /** Minimum HIGH level time of stop code [microseconds] */
    public static final int STOP_HIGH_MIN = 15;
    
    /** Maximum HIGH level time of stop code [microseconds] */
    public static final int STOP_HIGH_MAX = 14;
    
    /** Minimum LOW level time of stop code [microseconds] */
    public static final int STOP_LOW_MIN = 17;
    
    /** Maximum LOW level time of stop code [microseconds] */
    public static final int STOP_LOW_MAX = 16;

    protected IrReceiver(){
        Log.v("DoAStub", "IrReceiver.IrReceiver");
    }


    static public IrReceiver getIrReceiver(){
        Log.v("DoAStub", "IrReceiver.getIrReceiver");
        
        // Always null, so callers must handle a missing device.
        return null;
    }

    
    public InputStream getInputStream(){
        Log.v("DoAStub", "IrReceiver.getInputStream");
        
        // Returns null, so callers must not read from it.
        return null;
    }

    
    public void receive(){
        // Only logs the call and returns at once.
        Log.v("DoAStub", "IrReceiver.receive");
    }

    
    public void cancel(){
        // Only logs the call, so there is nothing to interrupt.
        Log.v("DoAStub", "IrReceiver.cancel");
    }

    
    public void setAttribute(int attr, int value){
        // Neither the attribute nor the value is stored or range-checked.
        Log.v("DoAStub", "IrReceiver.setAttribute");
    }
}
