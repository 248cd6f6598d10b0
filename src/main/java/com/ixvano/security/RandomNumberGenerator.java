package com.ixvano.security;

import android.util.Log;

/**
 * Class to generate random bit sequence(seed) for cypher.<br>
 * 
 * 
 */
public final class RandomNumberGenerator {

	/**
	 * Create random number sequence whose size is specified.
	 * 
	 * @param byteSize
	 *            the byte size of random number sequencee to be generated.
	 * @return : random number sequence.
	 */
	public static byte[] getRandomNumber(int byteSize) {
		// byteSize counts bytes, not bits, so 16 asks for 128 bits.
		Log.v("DoAStub", "RandomNumberGenerator.getRandomNumber");
		return null; // TODO
	}
}
// [End of RandomNumberGenerator.java]
