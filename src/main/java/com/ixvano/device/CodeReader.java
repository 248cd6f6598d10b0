/*
 * Declares a code reader: constants for code symbologies and result data types, plus a factory,
 * configuration, reading and result getters. Every method only logs its class and method name at
 * verbose level under the DoAStub tag. Each non-void method returns a fixed value: null for
 * objects and arrays, 0 for ints.
 */
package com.ixvano.device;

import android.util.Log;

import com.ixvano.system.InterruptedOperationException;

public class CodeReader {
	/** Unknown code */
	public static final int CODE_UNKNOWN = -1;

	/** Unsupported code */
	public static final int CODE_UNSUPPORTED = -2;

	/** Auto Detection */
	public static final int CODE_AUTO = 0;

	/** JAN8 */
	public static final int CODE_JAN8 = 1;

	/** JAN13 */
	public static final int CODE_JAN13 = 2;

	/** QR Code */
	public static final int CODE_QR = 3;

	/** OCR font */
	public static final int CODE_OCR = 4;

	/** Micro QR Code */
	public static final int CODE_MICRO_QR = 6;

	/** NW7 Code */
	public static final int CODE_NW7 = 7;

	/** Code39 */
	public static final int CODE_39 = 8;

	/** Unknown type */
	public static final int TYPE_UNKNOWN = -1;

	/** Binary data */
	public static final int TYPE_BINARY = 0;

	/** Numeric */
	public static final int TYPE_NUMBER = 1;

	/** ASCII */
	public static final int TYPE_ASCII = 2;

	/** String */
	public static final int TYPE_STRING = 3;
	

	/**
	 * Returns null for any id, so a caller that chains a method onto the result gets a
	 * NullPointerException.
	 */
	public static CodeReader getCodeReader(int id) {
		Log.v("DoAStub", "CodeReader.getCodeReader");
		return null;
	}
	
	public int[] getAvailableCodes() {
		Log.v("DoAStub", "CodeReader.getAvailableCodes");
		return null;
	}
	
	public void setCode(int code) {
		Log.v("DoAStub", "CodeReader.setCode");
	}
	
	public void read() throws InterruptedOperationException {
		Log.v("DoAStub", "CodeReader.read");
	}
	
	/**
	 * The returned 0 equals CODE_AUTO, not CODE_UNKNOWN.
	 */
	public int getResultCode() {
		Log.v("DoAStub", "CodeReader.getResultCode");
		return 0;
	}
	
	/**
	 * The returned 0 equals TYPE_BINARY.
	 */
	public int getResultType() {
		Log.v("DoAStub", "CodeReader.getResultType");
		return 0;
	}
	
	public byte[] getBytes() {
		Log.v("DoAStub", "CodeReader.getBytes");
		return null;
	}
	
	public String getString() {
		Log.v("DoAStub", "CodeReader.getString");
		return null;
	}

	public int[] getAvailableFocusModes() {
		Log.v("DoAStub", "CodeReader.getAvailableFocusModes");
		return null;
	}
	
	public void setFocusMode(int mode) {
		Log.v("DoAStub", "CodeReader.setFocusMode");
	}
	
	public int getFocusMode() {
		Log.v("DoAStub", "CodeReader.getFocusMode");
		return 0;
	}

	/**
	 * Protected, so code outside this package can reach it only through a subclass.
	 */
	protected CodeReader() {
		Log.v("DoAStub", "CodeReader.CodeReader");
	}

}
