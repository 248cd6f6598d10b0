package com.ixvano.opt.device;

import android.util.Log;

import java.util.Date;

/**
 * The <code>PedometerData</code> class provides capability of data which is accumulated by the pedometer.
 *
 */
public class PedometerData {
    
	/**
	 * Creates a <code>PedometerData</code> model.
	 */
    protected PedometerData() {
    	// Protected, so records come only from subclasses or this package.
    	Log.v("DoAStub", "PedometerData.PedometerData");
    }
    
    /**
     * Obtains the date on which the data is accumulated.
     * 
     * @return recording date
     */
    public Date getDate(){
        Log.v("DoAStub", "PedometerData.getDate");
        
        // Returns null, so callers formatting the date must check it first.
        return null;
    }
    
    /**
     * Obtains the number of steps recorded in a pedometer.
     * 
     * @return the number of steps determined on monitoring (unit: step)
     */
    public int getNumberOfSteps(){
        Log.v("DoAStub", "PedometerData.getNumberOfSteps");
        
        // Each numeric getter below returns 0, whatever was recorded.
        return 0;
    }
    
    /**
     * Obtains the distance in which data is recorded.
     * 
     * @return the distance determined on monitoring (unit: meter)
     */
    public int getDistance() {
        Log.v("DoAStub", "PedometerData.getDistance");
        
        // Always 0, whatever was recorded.
        return 0;
    }
    
    /**
     * Obtains the number of aerobic steps recorded in a pedometer.
     * 
     * @return the number of determined aerobic steps (unit: step)
     */
    public int getNumberOfAerobicsSteps(){
        Log.v("DoAStub", "PedometerData.getNumberOfAerobicsSteps");
        
        // Always 0, whatever was recorded.
        return 0;
    }
    
    /**
     * Obtains the aerobic exercise time recorded in a pedometer.
     * 
     * @return aerobic time (unit: minutes)
     */
    public int getAerobicsTime(){
        Log.v("DoAStub", "PedometerData.getAerobicsTime");
        
        // Always 0, whatever was recorded.
        return 0;
    }
    
    /**
     * Obtains the calorie consumption by activity.
     * 
     * @return calorie consumption by activity (unit: kcal)
     */
    public int getConsumptionCalorie(){
        Log.v("DoAStub", "PedometerData.getConsumptionCalorie");
        
        // Always 0, whatever was recorded.
        return 0;
    }
    
    /**
     * Obtains the amount of combustion fat by activity.
     * 
     * @return the amount of combustion fat by activity (unit: gram)
     */
    public int getAmountOfCombustionFat(){
        Log.v("DoAStub", "PedometerData.getAmountOfCombustionFat");
        
        // Always 0, whatever was recorded.
        return 0;
    }

}
