/*
 * Base of RollReader and ShakeReader; start and stop only write a verbose log entry.
 */
package com.ixvano.device.gesturereader;

public abstract class GestureReader {

    // API
	public void start() {
        android.util.Log.v("DoAStub", "GestureReader.start");
	}

    // API
	public void stop() {
        android.util.Log.v("DoAStub", "GestureReader.stop");
	}
}
