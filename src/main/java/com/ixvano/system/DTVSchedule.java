package com.ixvano.system;

import android.util.Log;

import com.ixvano.util.ScheduleDate;

/**
 * class to hold DTV reservation method for i-appli DTV.<br>
 * 
 * 
 */
public final class DTVSchedule {

	/**
	 * no service ID specified.
	 * 
	 */
	public static final int SERVICE_ID_NONE = -1;

	/**
	 * no frequency specified.
	 * 
	 */
	public static final int FREQUENCY_NONE = -1;

	/**
	 * no affiliation ID specified.
	 * 
	 */
	public static final int AFFILIATION_ID_NONE = -1;

	/**
	 * watching program reservation.<br>
	 * 
	 */
	public static final int TYPE_WATCH = 0;

	/**
	 * recording program reservation.<br>
	 * 
	 */
	public static final int TYPE_RECORD = 1;

	/**
	 * get type value to be supportted.
	 * 
	 * @return : value indicating type to be supportted
	 */
	public static int getSupportedTypes() {
		Log.v("DoAStub", "DTVSchedule.getSupportedTypes");
		// TODO
		return 0;
	}

	/**
	 * get type value to be supportted for the given type.<br>
	 * 
	 */
	public static int getSupportedTypes(int type) {
		// type is TYPE_WATCH (0) or TYPE_RECORD (1).
		Log.v("DoAStub", "DTVSchedule.getSupportedTypes");
		// TODO
		return 0;
	}

	/**
	 * register a reservation of the given type.<br>
	 * return true if the reservation is added. Return false when exceed upper limit of reservation, or same
	 * reservation already existed in reservation list, or no input or invalid input.
	 */
	public static boolean addEntry(int type, DTVScheduleParam param) throws InterruptedOperationException {
		// false covers three cases: the reservation limit is reached, an identical reservation
		// exists, or input is missing or invalid. Adding the same reservation twice therefore
		// returns false the second time.
		Log.v("DoAStub", "DTVSchedule.addEntry");
		// TODO
		return false;
	}

	/**
	 * register reservation to SCHE tool.<br>
	 * 
	 * @param frequency
	 *            : frequency information of reserving program. if not necessary, use FREQUENCY_NONE.
	 * @param serviceId
	 *            : service ID information of reserving program. if not necessary, use SERVICE_ID_NONE.
	 * @param serviceName
	 *            : service name of reserving program.
	 * @param startTime
	 *            : started date/time value of reserving program.
	 * @param eventName
	 *            : program name of reserving program.
	 * @return : return true if the reservation is added. Return false when exceed upper limit of reservation, or same
	 *         reservation already existed in reservation list, or no input or invalid input..
	 */
	public static boolean addEntry(int frequency, int serviceId, String serviceName, ScheduleDate startTime, String eventName) throws InterruptedOperationException {
		// frequency and serviceId use -1 (FREQUENCY_NONE and SERVICE_ID_NONE) to mean "not given",
		// so -1 cannot serve as a real frequency or service ID.
		Log.v("DoAStub", "DTVSchedule.addEntry");
		// TODO
		return false;
	}
}
