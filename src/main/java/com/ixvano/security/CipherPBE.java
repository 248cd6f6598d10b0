package com.ixvano.security;

import android.util.Log;

/**
 * Password based encryption that creates CipherSessionKey instances.<br>
 * 
 * 
 */
public final class CipherPBE {

	/**
	 * SHA-1 hash algorithm that be set as parameter.
	 * 
	 * This constant is used as parameter hashAlgorithm of the constructor.
	 * 
	 */
	public static final int HASH_SHA1 = 1;

	/**
	 * create CipherSessionKey.
	 * 
	 * @param cipher
	 *            seek algorithm value
	 * @return CipherSeessionKey instance
	 */
	public CipherSessionKey createCipherSessionKey(int cipher) {
		Log.v("DoAStub", "CipherPBE.createCipherSessionKey");
		return null; // TODO
	}

	/**
	 * create CipherSessionKey.
	 * 
	 * @param encryptedSessionKey
	 *            SeesionKey data encrypted by PBE.
	 * @return CipherSessionKey instance
	 * @exception CipherException
	 *                when parameter is invalid, or couldn't get SessionKey.
	 */
	public CipherSessionKey createCipherSessionKey(byte[] encryptedSessionKey) throws CipherException {
		// This overload is documented to throw CipherException for an invalid argument or when no
		// session key can be obtained. The int overload declares no exception.
		Log.v("DoAStub", "CipherPBE.createCipherSessionKey");
		return null; // TODO
	}

	/**
	 * hashAlgorithm takes HASH_SHA1, the one hash constant this class defines.
	 */
	public CipherPBE(byte[] password, byte[] salt, int iterationCount, int hashAlgorithm, int cipher, byte[] iv) {
		Log.v("DoAStub", "CipherPBE.CipherPBE");
	}
}; // end of CipherPBE

