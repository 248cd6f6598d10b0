package com.ixvano.opt.device;

import android.util.Log;

/**
 * The <code>Pedometer</code> class provides capability of accessing a device.
 *
 */
public class Pedometer {
	/** A device ID for a pedometer device. */
    public static final int DEV_PEDOMETER = 0;
    /** Can obtain attribute value. It indicates whether the pedometer function is activated or not. */
    public static final int ATTR_PEDOMETER_ON = 1;
    /** Can obtain attribute value. It indicates whether the pedometer function is stopped or not. */
    public static final int ATTR_PEDOMETER_OFF = 0;
    
    /**
     * Creates a <code>Pedometer</code> model.
     */
    protected Pedometer() {
        // Protected, so instances come only from subclasses or this package.
        Log.v("DoAStub", "Pedometer.Pedometer");
    }
    
    /**
     * Obtains a <code>Pedometer</code> object.
     * 
     * @return a device control object
     */
    static public Pedometer getPedometer(){
        Log.v("DoAStub", "Pedometer.getPedometer");
        
        // Always null, so callers must handle a missing device.
        return null;
    }
    
    /**
     * Obtains an attribute value.
     * <p>This method returns ATTR_PEDOMETER_ON if the pedometer function is activated or ATTR_PEDOMETER_OFF if it is stopped.
     * 
     * @param attr attribute ID
     * @return ATTR_PEDOMETER_ON if the pedometer is activated and ATTR_PEDOMETER_OFF if it is stopped.
     */
    public  int getAttribute(int attr){
        // The attribute ID is ignored. Returning 0 equals ATTR_PEDOMETER_OFF, so the pedometer
        // always reads as stopped. DEV_PEDOMETER has the same value, 0.
        Log.v("DoAStub", "Pedometer.getAttribute");
        
        return 0;
    }
    
    /**
     * Obtains the total number of data records accumulated by the pedometer.
     * 
     * @return the total number of data records
     */
    public  int getCount(){
        Log.v("DoAStub", "Pedometer.getCount");
        
        // Always 0, consistent with getData returning no records.
        return 0;
    }
    
    /**
     * Obtains the total number of steps counted by the pedometer.
     * 
     * @return the total number of counted steps
     */
    public  int getTotalSteps(){
        Log.v("DoAStub", "Pedometer.getTotalSteps");
        
        // Always 0, whatever was recorded.
        return 0;
    }
    
    /**
     * Obtains the total distance.
     * 
     * @return total distance (unit: meter)
     */
    public  int getTotalDistance(){
        Log.v("DoAStub", "Pedometer.getTotalDistance");
        
        // Always 0, whatever was recorded.
        return 0;
    }
    
    /**
     * Obtains the data accumulated by the pedometer for today.
     * 
     * @return today's pedometer data
     */
    public  PedometerData getTodayData(){
        Log.v("DoAStub", "Pedometer.getTodayData");
        
        // Returns null rather than an empty record.
        return null;
    }
    
    /**
     * Obtains an array of <code>PedometerData</code> objects accumulated by the pedometer.
     * <p>The array is stored in the order from older data.
     * 
     * @return the accumulated pedometer data
     */
    public  PedometerData[] getData() {
        Log.v("DoAStub", "Pedometer.getData");
        
        // Returns null rather than an empty array, so callers must check before reading its
        // length.
        return null;
    }
    
    /**
     * Obtains data in the specified range among pieces of data which are already accumulated by the pedometer.
     * <p>baseIndex is the starting point at which pedometer data is obtained as 0 (data accumulated first).
     * <p>The array is stored in the order from older data.
     * 
     * @param baseIndex the starting point at which data is obtained (the starting point corresponds to 0)
     * @param datas the number of data records to obtain
     * @return the pedometer data in the specified range
     */
    public  PedometerData[] getData(int baseIndex, int datas) {
        // Neither argument is checked, so negative or out-of-range values are accepted and still
        // give null.
        Log.v("DoAStub", "Pedometer.getData");
        
        return null;
    }
}
