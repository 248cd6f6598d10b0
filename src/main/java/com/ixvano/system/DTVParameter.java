package com.ixvano.system;

import android.util.Log;

/**
 * class to access Tuner status information for i-applki DTV.<br>
 * 
 * 
 */
public final class DTVParameter {

	/**
	 * acquire most recently recorded and recorded time information.<br>
	 * 
	 * @return : DTV recording information class instance. Returns null if there is no record.
	 */
	public static DTVParameter getLastParameter() {
		// null means nothing was recorded, so check it before calling getServiceId or getTime.
		Log.v("DoAStub", "DTVParameter.getLastParameter");
		// TODO
		return null;
	}

	/**
	 * acquire service ID.<br>
	 * 
	 * @return : tueried service ID.
	 */
	public int getServiceId() {
		Log.v("DoAStub", "DTVParameter.getServiceId");
		// TODO
		return 0;
	}

	/**
	 * acquire time information.<br>
	 * 
	 * @return : elapsed time in milliseconds.
	 */
	public long getTime() {
		// The value is in milliseconds, so 90000 means 90 seconds, or a minute and a half.
		Log.v("DoAStub", "DTVParameter.getTime");
		// TODO
		return 0;
	}
}
