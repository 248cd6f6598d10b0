package com.ixvano.system;

import android.util.Log;

import com.ixvano.util.ScheduleDate;

/**
 * Manage class for i-appli to use alarm function.<br>
 * 
 * 
 */
public final class Alarm {

	/**
	 * get type value to be supportted.
	 * 
	 */
	public static int getSupportedTypes() {
		Log.v("DoAStub", "Alarm.getSupportedTypes");
		// TODO
		return 0;
	}

	/**
	 * add an alarm entry.<br>
	 * 
	 * @param date
	 *            : specify data time of scheduled alarm.
	 * @return : if the entry is added, return true. Otherwise return false.
	 */
	public static boolean addEntry(ScheduleDate date) throws InterruptedOperationException {
		// false means no alarm entry was added. InterruptedOperationException means the operation
		// stopped before completion.
		Log.v("DoAStub", "Alarm.addEntry");
		// TODO
		return false;
	}

}
