package com.ixvano.net;

/**
 * This is a stub implementation of URLEncoder.
 *
 */
public class URLEncoder {
    /**
     * Encodes a string into application/x-www-form-urlencoded form.
     * 
     * @param s the string to encode
     * @return the encoded form of the given string
     */
	public static String encode(String s) {
		// The one-argument form encodes with the platform default charset and turns spaces into
		// '+'.
		return java.net.URLEncoder.encode(s);
	}
    
	/* Not initializable */
    private URLEncoder() {
    }
}
