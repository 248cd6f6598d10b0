/*
 * Digest API with a factory, update, digest, reset and query methods. Each method only logs a
 * verbose line tagged DoAStub and returns null, 0 or false; no state is kept between calls.
 */
package com.ixvano.util;

import android.util.Log;

public class MessageDigest
{
    /**
     * Returns null for every algorithm name, so a caller that chains getInstance(...).update(...)
     * gets a NullPointerException.
     */
    public static MessageDigest getInstance(String algorithm) {
        Log.v("DoAStub", "MessageDigest.getInstance");
        return null;
    }

    public void update(byte input) {
        Log.v("DoAStub", "MessageDigest.update");
    }

    public void update(byte[] buf, int offset, int len) {
        Log.v("DoAStub", "MessageDigest.update");    }

    public void update(byte[] buf) {
        Log.v("DoAStub", "MessageDigest.update");    }

    public byte[] digest() {
        Log.v("DoAStub", "MessageDigest.digest");
        return null;
    }

    /**
     * Writes nothing into buf and reports 0.
     */
    public int digest(byte[] buf, int offset, int len) {
        Log.v("DoAStub", "MessageDigest.digest");
        return 0;
    }

    public byte[] digest(byte[] buf) {
        Log.v("DoAStub", "MessageDigest.digest");
        return null;
    }

    public void reset() {
        Log.v("DoAStub", "MessageDigest.reset");      }

    @Override
    public String toString() {
        Log.v("DoAStub", "MessageDigest.toString");
        return null;
    }

    public final int getDigestLength() {
        Log.v("DoAStub", "MessageDigest.getDigestLength");
        return 0;
    }

    public final String getAlgorithm() {
        Log.v("DoAStub", "MessageDigest.getAlgorithm");
        return null;
    }

    /**
     * Returns false even for two identical arrays or the same array passed twice.
     */
    public static boolean isEqual(byte[] src, byte[] dst) {
        Log.v("DoAStub", "MessageDigest.isEqual");
        return false;
    }
}
