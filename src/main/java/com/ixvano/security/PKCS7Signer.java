package com.ixvano.security;

import android.util.Log;

import com.ixvano.system.InterruptedOperationException;
import com.ixvano.system.StoreException;

/**
 * Signing process handling class <br>
 * <br>
 * <br>
 * Contents signature in PKCS#7 format(SignedData).
 * 
 * 
 */
public class PKCS7Signer {

	/**
	 * meaning that the contents format is ASN.1 bit sequence(DATA). Value is 0.
	 */
	public static final int DATA = 0;

	/**
	 * meaning that the contents format is in the same format you signed(SignedData). Value is 1.
	 */
	public static final int SIGNED_DATA = 1;

	/**
	 * Create a signer.
	 */
	public PKCS7Signer() {
		// Feed content through update and then call sign. reset clears what update has collected.
		Log.v("DoAStub", "PKCS7Signer.PKCS7Signer");
	}

	/**
	 * Renew MessageDigest by settin to parameter.
	 * 
	 * @param input
	 *            : byte data aint 1 byte
	 */
	public void update(byte input) {
		// The three update overloads feed the same digest in call order. Feeding the same bytes in
		// a different order yields a different signature.
		Log.v("DoAStub", "PKCS7Signer.update");
	}

	/**
	 * calculate MessageDigest from byte array, and notify.
	 * 
	 * @param buf
	 *            : byte arry of contents
	 */
	public void update(byte[] buf) {
		Log.v("DoAStub", "PKCS7Signer.update");
	}

	/**
	 * calculate MessageDigest from byte array, and notify.
	 * 
	 * @param buf
	 *            : byte array of content
	 * @param off
	 *            : start position of byte array
	 * @param len
	 *            : length of calculated byte array
	 */
	public void update(byte[] buf, int off, int len) {
		// This covers buf[off] through buf[off + len - 1]. For a buffer of 10 bytes, off 2 and len
		// 3 digest bytes 2, 3 and 4.
		Log.v("DoAStub", "PKCS7Signer.update");
	}

	/**
	 * set the process type.
	 * 
	 * @param contentType
	 *            : can take eather DATA or SIGNED_DATA values
	 */
	public void setContentType(int contentType) {
		// The value is DATA (0) or SIGNED_DATA (1). With SIGNED_DATA, sign throws
		// SignatureException when the detached signature cannot be attached.
		Log.v("DoAStub", "PKCS7Signer.setContentType");
	}

	/**
	 * acquire the process type.
	 * 
	 * @return : can take either DATA or SIGNED_DATA
	 */
	public int getContentType() {
		Log.v("DoAStub", "PKCS7Signer.getContentType");
		// 0 equals DATA.
		return 0; // TODO
	}

	/**
	 * set the method name.
	 * 
	 * @param hashAlgorithm
	 *            : method can take values of "SHA1" or "SHA-1", abd be equaly preated with eathier. If argument is different from this case, the
	 *            operation is not guranteed.
	 */
	public void setDigestAlgorithm(String hashAlgorithm) {
		Log.v("DoAStub", "PKCS7Signer.setDigestAlgorithm");
	}

	/**
	 * return currently used algorithm name.
	 * 
	 * @return : algorithm name.
	 */
	public String getDigestAlgorithm() {
		Log.v("DoAStub", "PKCS7Signer.getDigestAlgorithm");
		return null; // TODO
	}

	/**
	 * Inialize temporary data.
	 */
	public void reset() {
		Log.v("DoAStub", "PKCS7Signer.reset");
	}

	/**
	 * Sign for the update data untill the previous update method is called. In case there is no signin key, do signin for UIM signature key.
	 * 
	 * @return : signature signed PKCS7 signedData data.
	 * @exception SignatureException
	 *                : when setContentType is SIGNED_DATA and detached signature could not be attached(check if the signature is registered).
	 * @exception InterruptedOperationException
	 *                : when the connection with UIM is interrupted.
	 */
	public PKCS7SignedData sign() throws SignatureException, InterruptedOperationException {
		// Without an argument the UIM signature key is used, which is the signature
		// CertificateStore.CERTIFICATE_UIM_ID (0) identifies.
		Log.v("DoAStub", "PKCS7Signer.sign");
		return null; // TODO
	}

	/**
	 * Sign for the update data untill the previous update method is called.
	 * 
	 * @param certificateId
	 *            : specify the ID registered with CertificateStore class.
	 * @return : signature signed value of PKCS7 signedData.
	 * @exception SignatureException
	 *                : when setContentType is SIGNED_DATA and detached signature could not be attached(check if the signature is registered).
	 * @exception InterruptedOperationException
	 *                : when the connection with UIM is interrupted.
	 * @exception StoreException
	 *                : when the certificate is deleted or could not be securedd.
	 */
	public PKCS7SignedData sign(int certificateId) throws SignatureException, InterruptedOperationException, StoreException {
		Log.v("DoAStub", "PKCS7Signer.sign");
		return null; // TODO
	}
}
