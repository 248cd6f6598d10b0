package com.ixvano.opt.device;

import android.util.Log;

import com.ixvano.system.InterruptedOperationException;
import com.ixvano.system.StoreException;

/**
 * This class provides functions for reading fingerprint data.
 *
 */
public class FingerprintAuthenticator {
	
	/**
	 * Creates a <code>FingerprintAuthenticator</code> model.
	 */
    protected FingerprintAuthenticator(){
    	// Protected, so instances come only from subclasses or this package.
    	Log.v("DoAStub", "FingerprintAuthenticator.FingerprintAuthenticator");
    }
	
	/**
	 * Obtains a <code>FingerprintAuthenticator</code> object.
	 * 
	 * @return a device control object
	 */
    static public FingerprintAuthenticator getFingerprintAuthenticator(){
        Log.v("DoAStub", "FingerprintAuthenticator.getFingerprintAuthenticator");
        
        // Always null, so callers must handle a missing device.
        return null;
    }
    
    /**
     * Accepts and leads to the index of resident fingerprint data.
     * <p>
     * Called on the other thread because this will be blocked until either a hardware event has occurred for the FingerprintAuthenticator object or InterruptedOperationException is thrown.
     * <p>index to resident fingerprint data will return from 0 till 5.
     * 
     * @return index of acceptance resident fingerprint data
     * @throws InterruptedOperationException The operation for waiting for the input to complete is forced to terminate by the other thread.
     */
    public int select() throws InterruptedOperationException{
        // Returns at once without waiting for input. The value 0 lies in the documented 0 to 5
        // range.
        Log.v("DoAStub", "FingerprintAuthenticator.select");
        
        return 0;
    }
    
    /**
     * Accepts resident fingerprint data to authenticate.
     * <p>
     * Called on the other thread because this will be blocked until either a hardware event has occurred for the FingerprintAuthenticator object or InterruptedOperationException is thrown.
     * <p>index to resident fingerprint data will return from 0 till 5.
     * 
     * @return index of acceptance resident fingerprint data. If cancelled, -1 is returned.
     * @throws InterruptedOperationException The operation for waiting for the input to complete is forced to terminate by the other thread.
     */
    public int authenticate() throws InterruptedOperationException{
        // Always returns 0 and never -1, so the cancelled case never occurs here.
        Log.v("DoAStub", "FingerprintAuthenticator.authenticate");
        
        return 0;
    }
    
    /**
     * Authenticates fingerprint data.
     * <p>The system authenticates the fingerprint with the index of the resident fingerprint data which is accepted.
     * <p>If the fingerprint which is used for authentication and the resident fingerprint data which is accepted do not match, false is returned.
     * <p>Called on the other thread because this will be blocked until either a hardware event has occurred for the FingerprintAuthenticator object or InterruptedOperationException is thrown.
     * <p>index to resident fingerprint data will return from 0 till 5.
     * 
     * @param resident_index index of an object to compare
     * @return if fingerprint matches true. If not match false.
     * @throws StoreException the system has an error. Unable to access terminal data.
     * @throws InterruptedOperationException are suspended while the other thread is waiting for the index and fingerprint authentication.
     */
    public boolean authenticate(int resident_index) throws StoreException, InterruptedOperationException{
        // The index is not range-checked, no exception is thrown, and every index gives false.
        Log.v("DoAStub", "FingerprintAuthenticator.authenticate");
        
        return false;
    }
    
    /**
     * Accepts fingerprint data.
     * <p>Accepts the fingerprint and performs a 1:N authentication of the resident fingerprint data of a terminal.
     * <p>If the fingerprint matches resident fingerprint data at a terminal, index of resident fingerprint data is indicated.
     * 
     * @param resident_indexes array of index of resident fingerprint data
     * @return index of the matching resident fingerprint data
     * @throws StoreException a terminal has an error. Unable to access terminal data.
     * @throws InterruptedOperationException are suspended while a user is accepting the index and fingerprint authentication by the other thread.
     */
    public int authenticate(int[] resident_indexes) throws StoreException, InterruptedOperationException{
        // The array is never read: null, empty, or {3, 4} all give 0, even when 0 is not in the
        // array.
        Log.v("DoAStub", "FingerprintAuthenticator.authenticate");
        
        return 0;
    }
}
