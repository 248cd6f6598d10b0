/*
 * Each accessor logs its name under the DoAStub tag; getData returns null and isLast returns
 * false.
 */
package com.ixvano.device;

import android.util.Log;

public class SpeechFeatureData {

	public byte[] getData() {
		Log.v("DoAStub", "SpeechFeatureData.getData");
		return null;
	}

	public boolean isLast() {
		Log.v("DoAStub", "SpeechFeatureData.isLast");
		return false;
	}
}
