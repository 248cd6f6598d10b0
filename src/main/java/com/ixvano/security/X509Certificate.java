package com.ixvano.security;

import android.util.Log;

import java.util.Date;

/**
 * DoCoMo class X.509 certificate.
 * 
 */
public class X509Certificate {

	/**
	 * Attribyte name, the country identifier. Value is C.
	 */
	public static final String COUNTRY = "C";

	/**
	 * Attribyte name, the organization's name identifier. Value is O.
	 */
	public static final String ORGANIZATION = "O";

	/**
	 * Attribyte name, the organizational unit's name identifier. Value is OU.
	 */
	public static final String ORGANIZATION_UNIT = "OU";

	/**
	 * Attribyte name, the common name identifier. Value is CN.
	 */
	public static final String COMMON_NAME = "CN";

	/**
	 * Return the end of the validity period of the certificate.
	 * 
	 * @return the valid end date time
	 */
	public java.util.Date getNotAfter() {
		// This class shares its simple name with java.security.cert.X509Certificate but is an
		// unrelated type. A value of one cannot be cast to the other.
		Log.v("DoAStub", "X509Certificate.getNotAfter");
		return null; // TODO
	}

	/**
	 * Return the serial number of this certificate.
	 * 
	 * @return the serial number
	 */
	public String getSerialNumber() {
		Log.v("DoAStub", "X509Certificate.getSerialNumber");
		return null; // TODO
	}

	/**
	 * Return the subject.
	 * 
	 * @param attr
	 *            the attribute name, must be the one of attribute constants of this class.
	 * @return the distinct name of the subject value.
	 */
	public String getSubject(String attr) {
		// Pass one of the four attribute constants: COUNTRY, ORGANIZATION, ORGANIZATION_UNIT or
		// COMMON_NAME. getIssuer takes the same set for the issuer name.
		Log.v("DoAStub", "X509Certificate.getSubject");
		return null; // TODO
	}

	/**
	 * Return the issuer.
	 * 
	 * @param attr
	 *            the attribute name, must be the one of attribute constants of this class.
	 * @return the distinct name of the issuer value.
	 */
	public String getIssuer(String attr) {
		Log.v("DoAStub", "X509Certificate.getIssuer");
		return null; // TODO
	}

	/**
	 * Constructor of this class. Only used from subclasses.
	 */
	protected X509Certificate() {
		Log.v("DoAStub", "X509Certificate.X509Certificate");
	}
}
