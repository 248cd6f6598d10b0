package com.ixvano.device;

import android.util.Log;

/**
 * Codes are grouped by range. 0 is success, 100 to 105 are warnings, and 200 to 206 and 280 to 281
 * are errors. 100 and 200 are the general codes of their group.
 */
public class SpeechResultInformation {
	/** Success (No error) */
	public static final int STATUS_CODE_SUCCESS = 0;

	/** Warnings */
	public static final int STATUS_CODE_WARNING = 100;

	/** Noise */
	public static final int STATUS_CODE_WARNING_NOISE = 101;

	/** Low Volume */
	public static final int STATUS_CODE_WARNING_LITTLE_VOICE = 102;

	/** High Volume */
	public static final int STATUS_CODE_WARNING_BIG_VOICE = 103;

	/** Too Fast to Read */
	public static final int STATUS_CODE_WARNING_FAST_SPEAKING = 104;

	/** Too Slow to Read */
	public static final int STATUS_CODE_WARNING_SLOW_SPEAKING = 105;

	/** Error */
	public static final int STATUS_CODE_ERROR = 200;

	/** No Voice */
	public static final int STATUS_CODE_ERROR_NOSOUND = 201;

	/** Noise */
	public static final int STATUS_CODE_ERROR_NOISE = 202;

	/** Soft Voice */
	public static final int STATUS_CODE_ERROR_LITTLE_VOICE = 203;

	/** Loud Voice */
	public static final int STATUS_CODE_ERROR_BIG_VOICE = 204;

	/** Too Fast to Read */
	public static final int STATUS_CODE_ERROR_FAST_SPEAKING = 205;

	/** Too Slow to Read */
	public static final int STATUS_CODE_ERROR_SLOW_SPEAKING = 206;

	/** An exception occurred with the server */
	public static final int STATUS_CODE_ERROR_TIMEOUT = 280;

	/** A data result error occurred */
	public static final int STATUS_CODE_ERROR_NORESULT = 281;

	/** UNKNOWN */
	public static final int TYPE_NONE = 0;

	/** N-BEST */
	public static final int TYPE_NBEST = 1;
	

	/**
	 * Only logs and returns 0, which equals STATUS_CODE_SUCCESS. getType likewise returns 0, equal
	 * to TYPE_NONE.
	 */
	public int getStatusCode() {
		Log.v("DoAStub", "SpeechResultInformation.getStatusCode");
		return 0;
	}

	public int getType() {
		Log.v("DoAStub", "SpeechResultInformation.getType");
		return 0;
	}

	public SpeechResult[] getResult() {
		Log.v("DoAStub", "SpeechResultInformation.getResult");
		return null;
	}

}
