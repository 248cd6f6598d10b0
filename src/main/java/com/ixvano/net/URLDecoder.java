package com.ixvano.net;

/**
 * This is a stub implementation of URLDecoder.
 *
 */
public class URLDecoder {
    /**
     * Decodes an application/x-www-form-urlencoded string.
     * 
     * @param s an application/x-www-form-urlencoded string
     * @return the decoded form of the given encoded string
     * @throws IllegalArgumentException if the given URL contains <code>%</code> without following by hexadecimal characters.
     */
	public static String decode(String s) {
		// The one-argument form decodes with the platform default charset and turns '+' into a
		// space.
		return java.net.URLDecoder.decode(s);
	}
}
