/*
 * Checks arguments for encoding and decoding, then returns the input or null without transforming
 * it. Every method throws NullPointerException on a null input, and the ranged forms also reject a
 * bad offset or length.
 */
package com.ixvano.util;

import java.io.UnsupportedEncodingException;

public class Base64 {
    public static String encode(String str) {
        if (str == null) {
            throw new NullPointerException();
        }

        try {
			// The getBytes result is discarded. Only an unsupported SJIS charset has an effect
			// here: it prints a stack trace, and str is still returned unchanged.
			str.getBytes("SJIS");
		} catch (UnsupportedEncodingException e) {
			e.printStackTrace();
		}
        return str;
    }

    public static String encode(byte[] buff) {
        if (buff == null) {
            throw new NullPointerException();
        }
        return null;
    }

    public static String encode(byte[] buff, int offs, int len) {
        if (buff == null) {
            throw new NullPointerException();
        }
        int length = buff.length;
        // Example: with length 10, offs 8 and len 3 gives 11 > 10 and throws, while offs 10 and
        // len 0 passes.
        if (offs < 0 || len < 0 || offs > length || offs + len > length) {
            throw new ArrayIndexOutOfBoundsException();
        }
        return null;
    }

    public static byte[] decode(String str) {
        if (str == null) {
            throw new NullPointerException();
        }
        return null;
    }

    public static byte[] decode(byte[] buff) {
        if (buff == null) {
            throw new NullPointerException();
        }
        return buff;
    }

    public static byte[] decode(byte[] buff, int offs, int len) {
        if (buff == null) {
            throw new NullPointerException();
        }
        int length = buff.length;
        if (offs < 0 || len < 0 || offs > length || offs + len > length) {
            throw new ArrayIndexOutOfBoundsException();
        }
        return buff;
    }
}
