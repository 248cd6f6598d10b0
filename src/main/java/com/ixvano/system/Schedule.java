/*
 * Schedule access whose two static methods only log under DoAStub: getSupportedTypes returns 0 and
 * addEntry returns false without reading its arguments.
 */
package com.ixvano.system;

import android.util.Log;

import com.ixvano.util.ScheduleDate;

public final class Schedule {
	public static int getSupportedTypes() {
		Log.v("DoAStub", "Schedule.getSupportedTypes");
		return 0;
	}
	
	public static boolean addEntry(String description, ScheduleDate date, boolean alarm) throws InterruptedOperationException {
		Log.v("DoAStub", "Schedule.addEntry");
		return false;
	}
}
