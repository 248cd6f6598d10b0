/*
 * Defines a runtime exception with status constants for Bluetooth failures. Each constructor and
 * getStatus only writes a verbose log line naming the class and method under the DoAStub tag.
 */
package com.ixvano.device;

import android.util.Log;

public class BluetoothException extends java.lang.RuntimeException {
	/** Not Known */
	public static final int UNDEFINED = 0;

	/** Self Mode */
	public static final int SELF_MODE = 1;

	/** Timeout */
	public static final int TIMEOUT = 2;

	/** User Abort */
	public static final int USER_ABORT = 3;

	/** Linkkey Error */
	public static final int LINKKEY_ERROR = 4;

	/** Unknown Profile */
	public static final int UNKNOWN_PROFILE = 5;

	public BluetoothException() {
		Log.v("DoAStub", "BluetoothException.BluetoothException");
	}

	public BluetoothException(int status) {
		Log.v("DoAStub", "BluetoothException.BluetoothException");
	}

	public BluetoothException(int status, String msg) {
		Log.v("DoAStub", "BluetoothException.BluetoothException");
	}

	/**
	 * Always returns 0, which equals UNDEFINED, whichever constructor was used.
	 */
	public int getStatus() {
		Log.v("DoAStub", "BluetoothException.getStatus");
		return 0;
	}
}
