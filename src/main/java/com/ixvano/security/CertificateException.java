package com.ixvano.security;

import android.util.Log;

/**
 * DoCoMo class certificate exception.
 * 
 */
public class CertificateException extends Exception {

	/**
	 * Undefined exception.
	 * 
	 */
	public static final int UNDEFINED = 0;

	/**
	 * The certificate is not the written by the authorized certificate authority.
	 * 
	 */
	public static final int UNTRUSTED_CA = 1;

	/**
	 * The signature of the CA is invalid.
	 * 
	 * @see #UNTRUSTED_CA
	 */
	public static final int INVALID = 2;

	/**
	 * read the value of status indicator.
	 * 
	 * @return the value of status indicator. This value must be equal to one of the constants of the CertificateException types.
	 */
	public int getStatus() {
		// Callers branch on UNDEFINED (0), UNTRUSTED_CA (1) or INVALID (2); any other status value
		// is outside the documented range.
		Log.v("DoAStub", "CertificateException.getStatus");
		return UNDEFINED; // TODO
	}

	/**
	 * Create an instance of this class with UNDEFINED status and no message.
	 */
	public CertificateException() {
		// This type is unrelated to java.security.cert.CertificateException despite the same
		// simple name, so a catch of one never catches the other.
		Log.v("DoAStub", "CertificateException.CertificateException");
	}

	/**
	 * Create an instance of this class.
	 * 
	 * @param status
	 *            the value of status indicator. This can be equal to any one of the constants of CertificateException
	 */
	public CertificateException(int status) {
		Log.v("DoAStub", "CertificateException.CertificateException");
	}

	/**
	 * Create an instance of CertificateException class.
	 * 
	 * @param status
	 *            the value of status indicator. This value must be equal to one of the constants of the CertificateExceptions type,
	 * @param msg
	 *            the value of message.
	 */
	public CertificateException(int status, String msg) {
		// status is expected to be one of the three constants above.
		Log.v("DoAStub", "CertificateException.CertificateException");
	}
}
