/*
 * Static pedometer settings whose methods only log. The setters store nothing, and getAttribute
 * returns 0 for every ID, including the height and weight limit IDs 0 to 3.
 */
package com.ixvano.opt.device;

import android.util.Log;

public class PedometerSettings {
	
	 /** The minimum value of height [cm] */
    public static final int ATTR_HEIGHT_MIN = 0;
    
    /** The maximum value of height [cm] */
    public static final int ATTR_HEIGHT_MAX = 1;
    
    /** はかり - 下限[kg] */
    public static final int ATTR_WEIGHT_MIN = 2;
    
    /** はかり-上限[kg] */
    public static final int ATTR_WEIGHT_MAX = 3;
    
    
    /**
     * The height is discarded, so no later call reflects it.
     */
    static public void setBodyHeight(int height){
        Log.v("DoAStub", "PedometerSettings.setBodyHeight");
        
    }
    

    static public void setBodyWeight(int weight){
        Log.v("DoAStub", "PedometerSettings.setBodyWeight");
    }
    

    static public int getAttribute(int attr){
        Log.v("DoAStub", "PedometerSettings.getAttribute");
        
        return 0;
    }

}
