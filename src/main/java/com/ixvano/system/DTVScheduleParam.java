package com.ixvano.system;

import android.util.Log;

import java.util.Calendar;

/**
 * This class is set to the second parameter of addEntry() method of DTVSchedule.<br>
 * 
 * 
 */
public final class DTVScheduleParam {

	/**
	 * The constructor takes no fields. Every field is set through a setter before the object is
	 * passed to DTVSchedule.addEntry.
	 */
	public DTVScheduleParam() {
		Log.v("DoAStub", "DTVScheduleParam.DTVScheduleParam");
	}

	/**
	 * set the frequency information of reserving program.<br>
	 * 
	 * @param frequency
	 *            : frequency information of reserving program.
	 */
	public void setFrequency(int frequency) {
		// DTVSchedule.FREQUENCY_NONE (-1) is the value that class uses for a frequency that is not
		// given.
		Log.v("DoAStub", "DTVScheduleParam.setFrequency");
		// TODO
	}

	/**
	 * set service ID information of reserving program.<br>
	 * 
	 * @param serviceId
	 *            : service ID information of reserving program.
	 */
	public void setServiceId(int serviceId) {
		// In the same way, DTVSchedule.SERVICE_ID_NONE (-1) stands for an absent service ID.
		Log.v("DoAStub", "DTVScheduleParam.setServiceId");
		// TODO
	}

	/**
	 * set affiliation ID information of reserving program.<br>
	 * 
	 * @param affiliationId
	 *            : affiliation ID information of reserving program.
	 */
	public void setAffiliationId(int affiliationId) {
		// In the same way, DTVSchedule.AFFILIATION_ID_NONE (-1) stands for an absent affiliation
		// ID.
		Log.v("DoAStub", "DTVScheduleParam.setAffiliationId");
		// TODO
	}

	/**
	 * set service name of reserving program.<br>
	 * 
	 * @param serviceName
	 *            : service name of reserving program.
	 */
	public void setServiceName(String serviceName) {
		Log.v("DoAStub", "DTVScheduleParam.setServiceName");
		// TODO
	}

	/**
	 * set start date time of reserving program.<br>
	 * 
	 * @param startTime
	 *            : start date time of reserving program.
	 */
	public void setStartTime(Calendar startTime) {
		Log.v("DoAStub", "DTVScheduleParam.setStartTime");
		// TODO
	}

	/**
	 * set end date time of reserving program.<br>
	 * 
	 * @param endTime
	 *            : end date time of reserving program.
	 */
	public void setEndTime(Calendar endTime) {
		Log.v("DoAStub", "DTVScheduleParam.setEndTime");
		// TODO
	}

	/**
	 * set the repeat type of reserving program.<br>
	 * 
	 * @param type
	 *            : the repeat type of reserving program.
	 */
	public void setRepeatType(int type) {
		Log.v("DoAStub", "DTVScheduleParam.setRepeatType");
		// TODO
	}

	/**
	 * set program name of reserving program.<br>
	 * 
	 * @param eventName
	 *            : program name of reserving program.
	 */
	public void setEventName(String eventName) {
		Log.v("DoAStub", "DTVScheduleParam.setEventName");
		// TODO
	}

}
