/*
 * Checked exception with store status codes, whose constructors log under DoAStub and always pass
 * a null message to Exception.
 */
package com.ixvano.system;

import android.util.Log;

public class StoreException extends Exception {

    public static final int UNDEFINED = 0;
    public static final int STORE_FULL = 1;
    public static final int NOT_FOUND = 2;

    /**
     * Delegating to the two-argument form means one construction logs twice, once in each
     * constructor.
     */
    public StoreException() {
        this(0, null);
        Log.v("DoAStub", "StoreException.StoreException");
    }

    /**
     * The status argument is dropped, and 0 is passed on instead.
     */
    public StoreException(int status) {
        this(0, null);
        Log.v("DoAStub", "StoreException.StoreException");
    }

    public StoreException(int status, String message) {
        super((String) null);
        Log.v("DoAStub", "StoreException.StoreException");
    }

    /**
     * Returns 0, equal to UNDEFINED, for every instance.
     */
    public int getStatus() {
        Log.v("DoAStub", "StoreException.getStatus");
        return 0;
    }

}
