/*
 * Abstract base that keeps Object's identity equals and toString but fixes hashCode at 0, so every
 * instance shares one hash bucket.
 */
package com.ixvano.lang;

import android.util.Log;

public abstract class XObject {
    XObject() {
        
    }

    @Override
    public final boolean equals(Object obj) {
        return super.equals(obj);
    }
    

    @Override
    public final int hashCode() {
        Log.v("DoAStub", "XObject.hashCode");
        
        return 0;
    }

    @Override
    public final String toString() {
        return super.toString();
    }
    
    
}
