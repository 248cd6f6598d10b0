/*
 * Shake reader built on GestureReader; getShakeReader returns null and getShakeData returns 0,
 * each after a verbose log entry.
 */
package com.ixvano.device.gesturereader;

public final class ShakeReader extends GestureReader {

	// API
	public static ShakeReader getShakeReader(int reason) {
        android.util.Log.v("DoAStub", "ShakeReader.getShakeReader");
		return null;
	}

	// API
	public int getShakeData() {
        android.util.Log.v("DoAStub", "ShakeReader.getShakeData");
		return 0;
	}
}
