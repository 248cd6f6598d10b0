package com.ixvano.security;

import android.util.Log;

/**
 * DoCoMo class Cipher Exception.
 * 
 */
public class CipherException extends Exception {

	/**
	 * Undefined exception.
	 * 
	 * just defined as 0.
	 * 
	 */
	public static final int UNDEFINED = 0;

	/**
	 * A bad padding value found in decrypted data.
	 * 
	 */
	public static final int BAD_PADDING = 1;

	/**
	 * Returns status.
	 * 
	 * @return the status of this Exception.
	 */
	public int getStatus() {
		// Two codes are defined: UNDEFINED (0) and BAD_PADDING (1). BAD_PADDING matches the
		// padding failure that SymmetricCipher.executeFinal reports when decrypting.
		Log.v("DoAStub", "CipherException.getStatus");
		return UNDEFINED; // TODO
	}

	/**
	 * Create an instance of CipherException class.
	 * 
	 * This exception class with UNDEFINED status and null message.
	 */
	public CipherException() {
		// This is a checked exception. Callers of methods that declare it must catch it or declare
		// it in turn.
		Log.v("DoAStub", "CipherException.CipherException");
	}

	/**
	 * Create an instance of CipherException class with the message of the exception. This exception has UNDEFINED status.
	 * 
	 * @param msg
	 *            The message of this exception.
	 */
	public CipherException(String msg) {
		Log.v("DoAStub", "CipherException.CipherException");
	}

	/**
	 * Create an instance of CipherException class.
	 * 
	 * @param status
	 *            the status of this exception. This can take one of constants defined in this class.
	 * @param msg
	 *            A message of this exception.
	 */
	public CipherException(int status, String msg) {
		Log.v("DoAStub", "CipherException.CipherException");
	}
}
