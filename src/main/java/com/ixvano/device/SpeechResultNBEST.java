/*
 * Implements SpeechResult with utterance, words and score getters that log their names under the
 * DoAStub tag and return null or 0.
 */
package com.ixvano.device;

import android.util.Log;

public class SpeechResultNBEST implements SpeechResult {

	public String getUtterance() {
		Log.v("DoAStub", "SpeechResultNBEST.getUtterance");
		return null;
	}

	public String getWords() {
		Log.v("DoAStub", "SpeechResultNBEST.getWords");
		return null;
	}

	public int getScore() {
		Log.v("DoAStub", "SpeechResultNBEST.getScore");
		return 0;
	}

}
