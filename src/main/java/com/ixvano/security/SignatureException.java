package com.ixvano.security;

import android.util.Log;

/**
 * DoCoMo class Signature exception.<br>
 * This exception provides a function to return the detail of errors for signature failure.<br>
 * 
 * 
 */
public class SignatureException extends Exception {

	/**
	 * Undefined exception.
	 * 
	 * just defined as 0.
	 * 
	 */
	public static final int UNDEFINED = 0;

	/**
	 * Security code (PIN2) is blocked.
	 * 
	 * Meaning PIN2 is in blocked status.
	 * 
	 * @see #SECURITY_CODE_REJECTED
	 */
	public static final int PIN2_BLOCKED = 1;

	/**
	 * signature function is blocked. (alread PIN2 block) Means PIN 2 is in blocked status.
	 * 
	 * @see #PIN2_BLOCKED
	 */
	public static final int PIN2_ALREADY_BLOCKED = 2;

	/**
	 * PUK 2 is blocked.
	 * 
	 * @see #PUK2_ALREADY_BLOCKED
	 */
	public static final int PUK2_BLOCKED = 3;

	/**
	 * PUK 2 has already been blocked.
	 * 
	 * @see #PUK2_BLOCKED
	 */
	public static final int PUK2_ALREADY_BLOCKED = 4;

	/**
	 * interruption or cancel (PIN2) operation. Means interrupted or cancelled by user PIN 2 operation.
	 * 
	 * @see #PIN2_BLOCKED
	 */
	public static final int PIN2_CANCELED = 5;

	/**
	 * interruption or cancel (PUK2) operation. Means interrupted or cancelled by user PUK 2 operation.
	 * 
	 * @see #PUK2_BLOCKED
	 */
	public static final int PUK2_CANCELED = 6;

	/**
	 * template format is not invalid. Pointed template format is incorrect.
	 */
	public static final int ILLEGAL_CONTENT = 8;

	/**
	 * error for signature processing. An Error occurred in signature operation, detail is unknown.
	 */
	public static final int SIGN_ERROR = 7;

	/**
	 * wrong security code input. Illegal security code accept.
	 */
	public static final int SECURITY_CODE_REJECTED = 9;

	/**
	 * Encyption techque acceptance error. Signature value generating failure.
	 */
	public static final int ENCRYPTED_DIGEST_ERROR = 10;

	/**
	 * Return status.
	 * 
	 * @return status of this exception.
	 */
	public int getStatus() {
		// Codes run from 0 to 10, but 7 and 8 are declared out of order: SIGN_ERROR is 7 and
		// ILLEGAL_CONTENT is 8. Compare against the constants, never against declaration order.
		Log.v("DoAStub", "SignatureException.getStatus");
		return UNDEFINED; // TODO
	}

	/**
	 * create SignatureException object with UNDEFINED status and no message.
	 */
	public SignatureException() {
		// Both this package and java.security define SignatureException. Code importing both
		// packages on demand must qualify the name.
		Log.v("DoAStub", "SignatureException.SignatureException");
	}

	/**
	 * create SignatureException object with detail message string set to null.
	 * 
	 * @param status
	 *            status code of this exception
	 */
	public SignatureException(int status) {
		// PIN2 states use codes 1, 2 and 5. PUK2 states use codes 3, 4 and 6.
		Log.v("DoAStub", "SignatureException.SignatureException");
	}

	/**
	 * create SignatureException object.
	 * 
	 * @param status
	 *            status code of this exception
	 * @param message
	 *            detail message of this exception
	 */
	public SignatureException(int status, String message) {
		Log.v("DoAStub", "SignatureException.SignatureException");
	}
}
