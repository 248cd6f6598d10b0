/*
 * Runtime exception carrying a reason code; every constructor only writes a verbose log entry
 * tagged DoAStub, and getStatus returns 0, the value of UNDEFINED, whatever reason was given.
 */
package com.ixvano.device.gesturereader;

public class GestureException extends RuntimeException {
	public static final int UNDEFINED = 0;
	public static final int CAMERA_CONFLICT = 1; // カメラ状態としてエラーがある(カメラアプリ起動中など)

	// API
	public GestureException() {
        android.util.Log.v("DoAStub", "GestureException.GestureException");
	}

	// API
	public GestureException(int reason) {
        android.util.Log.v("DoAStub", "GestureException.GestureException");
	}

	// API
	public GestureException(int reason, String s) {
        android.util.Log.v("DoAStub", "GestureException.GestureException");
	}

	// API
	public int getStatus() {
        android.util.Log.v("DoAStub", "GestureException.getStatus");
		return 0;
	}

}
