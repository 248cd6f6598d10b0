/*
 * Light and flash control whose factory returns null. Each method logs its name, the setters keep
 * nothing, and the getters return false or 0 whatever was set.
 */
package com.ixvano.opt.device;

import android.util.Log;

public class PictureLight {
	
	/**
	 * 短い
	 */
    public static final int FLASH_SHORT = 1;
    
    /**
     * 中間
     */
    public static final int FLASH_MIDDLE = 2;
    
    /**
     * 長い
     */
    public static final int FLASH_LONG = 3;

    /**
     * Protected, so only subclasses or classes in this package can construct one; getPictureLight
     * creates none.
     */
    protected PictureLight() {
        Log.v("DoAStub", "PictureLight.PictureLight");
    }

    
    static public PictureLight getPictureLight(){
        Log.v("DoAStub", "PictureLight.getPictureLight");
        
        return null;
    }

    
    /**
     * The on flag is ignored, so isLightOn still returns false after light(true).
     */
    public void light(boolean on){
        Log.v("DoAStub", "PictureLight.light");
    }
    

    public boolean isLightOn(){
        Log.v("DoAStub", "PictureLight.isLightOn");
        
        return false;
    }
    

    /**
     * The color is discarded, so getColor returns 0 even after setColor.
     */
    public void setColor(int rgb){
        Log.v("DoAStub", "PictureLight.setColor");
    }
    

    public int getColor(){
        Log.v("DoAStub", "PictureLight.getColor");
        
        return 0;
    }
    

    public void flash(){
        Log.v("DoAStub", "PictureLight.flash");
    }
    

    public boolean isFlashBusy(){
        Log.v("DoAStub", "PictureLight.isFlashBusy");
        
        return false;
    }
    

    /**
     * The time is not stored, so getTime returns 0 whatever value was passed.
     */
    public void setTime(int time){
        Log.v("DoAStub", "PictureLight.setTime");
    }
    

    public int getTime(){
        Log.v("DoAStub", "PictureLight.getTime");
        
        return 0;
    }
}
