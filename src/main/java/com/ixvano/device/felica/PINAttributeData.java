/*
 * One element of the array OfflineFelica.checkPIN returns, with two PIN enable flags and two user
 * change flags indexed 0 and 1. All four getters log under DoAStub and return false.
 */
package com.ixvano.device.felica;

import android.util.Log;

public final class PINAttributeData {

    public boolean getPINEnableFlag0() {
    
        Log.v("DoAStub", "PINAttributeData.getPINEnableFlag0");
        return false;
    }

    public boolean getPINEnableFlag1() {
    
        Log.v("DoAStub", "PINAttributeData.getPINEnableFlag1");
        return false;
    }

    public boolean getUserChangeFlag0() {
    
        Log.v("DoAStub", "PINAttributeData.getUserChangeFlag0");
        return false;
    }

    public boolean getUserChangeFlag1() {
    
        Log.v("DoAStub", "PINAttributeData.getUserChangeFlag1");
        return false;
    }
    
}
