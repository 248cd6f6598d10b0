package com.ixvano.system;

import android.util.Log;

import com.ixvano.lang.XString;

import java.util.TimeZone;

/**
 * class to access Call Recording records to refer to the i-applki.<br>
 * 
 * 
 */
public final class CallRecord {

	/**
	 * reference type is voice call. Type index value is 0.
	 */
	public static final int TYPE_TEL = 0;

	/**
	 * reference type is video-phone call. Type index value is 1.
	 */
	public static final int TYPE_TEL_AV = 1;

	/**
	 * reference type is data call. Type index value is 2.
	 */
	public static final int TYPE_DATA_CONNECTION = 2;

	/**
	 * reference type is PPP call. Type index value is 3.
	 */
	public static final int TYPE_PPP_PACKET_CONNECTION = 3;

	/**
	 * reference type is other. Type index value is 4.
	 */
	public static final int TYPE_OTHER = 4;

	/**
	 * 
	 * call in. type process is 0.
	 */
	public static final int CALL_IN = 0;

	/**
	 * call out. type process is 1.
	 */
	public static final int CALL_OUT = 1;

	/**
	 * acquire the last call record of the given type.<br>
	 * 
	 * @param type
	 *            : type of call to get recording info.
	 * @return : the CallRecord for the last call, or null if no record.
	 */
	public static CallRecord getLastRecord(int type) {
		// type takes TYPE_TEL to TYPE_OTHER (0 to 4). CALL_IN and CALL_OUT equal TYPE_TEL and
		// TYPE_TEL_AV, so passing them here still compiles.
		Log.v("DoAStub", "CallRecord.getLastRecord");
		// TODO
		return null;
	}

	/**
	 * get phone book IDs of the call target.<br>
	 * 
	 * @return : phone book IDs of call target.
	 */
	public int[][] getPhoneBookID() {
		Log.v("DoAStub", "CallRecord.getPhoneBookID");
		// TODO
		return null;
	}

	/**
	 * get call reference target phone number.<br>
	 * 
	 * @return : phone number of call target. Return null in case of hidden call target or unknown.
	 */
	public XString getPhoneNumber() {
		// null covers both hidden and unknown numbers, and the two cases cannot be told apart.
		Log.v("DoAStub", "CallRecord.getPhoneNumber");
		// TODO
		return null;
	}

	/**
	 * acquire date by format.
	 * 
	 * @param pattern
	 *            : format string indicating Date conversion format
	 * @return : string when format is applied. In case any error occur, return null.
	 */
	public XString getDateString(String pattern) {
		Log.v("DoAStub", "CallRecord.getDateString");
		// TODO
		return null;
	}

	/**
	 * acquire date by format. User can specify time zone.
	 * 
	 * @param pattern
	 *            : format string indicating Date conversion format.
	 * @param zone
	 *            : time zone to use.
	 * @return : string when format is applied. In case any error occur, return null.
	 */
	public XString getDateString(String pattern, TimeZone zone) {
		// Use this overload when the time zone of the formatted date matters. The other overload
		// takes no zone.
		Log.v("DoAStub", "CallRecord.getDateString");
		// TODO
		return null;
	}

	/**
	 * get call result.<br>
	 * 
	 * @return : true if call end was successed normally, or false if otherwise.
	 */
	public Boolean isSucceeded() {
		// The result is a boxed Boolean. Assigning a null result to a boolean throws
		// NullPointerException.
		Log.v("DoAStub", "CallRecord.isSucceeded");
		// TODO
		return null;
	}

	/**
	 * get type of call reference target.<br>
	 * 
	 * @return : type of call reference target.
	 */
	public Integer getTelType() {
		// The result is a boxed Integer, compared against the TYPE_ constants. Unboxing a null
		// result throws NullPointerException.
		Log.v("DoAStub", "CallRecord.getTelType");
		// TODO
		return null;
	}

}
