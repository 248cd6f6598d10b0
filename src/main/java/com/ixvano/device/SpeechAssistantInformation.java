/*
 * Holds speech input level, signal-to-noise ratio and voice activity. Each getter logs its name
 * under the DoAStub tag and returns 0.
 */
package com.ixvano.device;

import android.util.Log;

public class SpeechAssistantInformation {

	public int getLevel() {
		Log.v("DoAStub", "SpeechAssistantInformation.getLevel");
		return 0;
	}

	public int getSignalToNoiseRatio() {
		Log.v("DoAStub", "SpeechAssistantInformation.getSignalToNoiseRatio");
		return 0;
	}

	public int getVoiceActivity() {
		Log.v("DoAStub", "SpeechAssistantInformation.getVoiceActivity");
		return 0;
	}

}
