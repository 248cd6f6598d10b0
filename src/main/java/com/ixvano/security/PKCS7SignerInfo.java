package com.ixvano.security;

import android.util.Log;

/**
 * Signature information class <br>
 * Holds element information of SignerIdentifier type of PKCS#7 format(SignedData) of signature information.
 * 
 * 
 */
public class PKCS7SignerInfo {

	/**
	 * Acquire issuer name of signature.
	 * 
	 * @param attr
	 *            : attribute name of the issuer DN, one of the attribute constants of X509Certificate.
	 * @return : Issuer name of parameter specified by signature. However, when specified value attr specifies not apllicable value, null is
	 *         returned.
	 * @see X509Certificate
	 */
	public String getIssuer(String attr) {
		// attr is one of X509Certificate.COUNTRY, ORGANIZATION, ORGANIZATION_UNIT or COMMON_NAME.
		// Any other value yields null.
		Log.v("DoAStub", "PKCS7SignerInfo.getIssuer");
		return null; // TODO
	}

	/**
	 * Acquire signature serial number.
	 * 
	 * @return : character sequence removed hexadecimal number ":" of Serial number. For example, character string returned for serial
	 *         number(0x002345) issued from CA is not (0023:45) but (002345)
	 */
	public String getSerialNumber() {
		// Leading zero digits are kept, as the 00 in the documented example shows. Only the
		// separators are dropped.
		Log.v("DoAStub", "PKCS7SignerInfo.getSerialNumber");
		return null; // TODO
	}
}
