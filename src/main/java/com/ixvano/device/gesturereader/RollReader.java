/*
 * Roll reader built on GestureReader; getRollReader and getRollData return null and recenter only
 * logs, so callers get no RollData from it.
 */
package com.ixvano.device.gesturereader;

public final class RollReader extends GestureReader {

	// API
	public static RollReader getRollReader(int reason) {
        android.util.Log.v("DoAStub", "RollReader.getRollReader");
		return null;
	}

	// API
	public void recenter() {
        android.util.Log.v("DoAStub", "RollReader.recenter");
	}

	// API
	public RollData getRollData() {
        android.util.Log.v("DoAStub", "RollReader.getRollData");
		return null;
	}
}
