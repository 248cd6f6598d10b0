package com.ixvano.security;

import android.util.Log;

/**
 * 
 * Session key used to create SymmetricCipher instances.<br>
 * Instances are obtained from the method createCipherSessionKey of the class CipherPBE.<br>
 * 
 * 
 */
public final class CipherSessionKey {

	/**
	 * SymmetricCipher defines the algorithm numbers 1 to 5. encrypt picks the direction of the
	 * returned cipher.
	 */
	public SymmetricCipher createSymmetricCipher(int cipher, byte[] iv, boolean encrypt) {
		Log.v("DoAStub", "CipherSessionKey.createSymmetricCipher");
		return null; // TODO
	}

	public byte[] getEncryptedSessionKey() {
		Log.v("DoAStub", "CipherSessionKey.getEncryptedSessionKey");
		return null; // TODO
	}

}
