package com.ixvano.system;

import android.util.Log;

import com.ixvano.lang.XString;

import java.util.TimeZone;

/**
 * class to access mail arrived to folder for i-appli to access.<br>
 * 
 * 
 */
public final class Mail implements MailConstants {

	/**
	 * acquire date by format.<br>
	 * 
	 * @param pattern
	 *            : format string indicating Date conversion format.
	 * @return : date when format is applied. In case any error occur, return null.
	 */
	public XString getDateString(String pattern) {
		// This form takes no time zone. Pass a TimeZone to the other overload to fix the zone
		// used.
		Log.v("DoAStub", "Mail.getDateString");
		// TODO
		return null;
	}

	/**
	 * acquire date by format.<br>
	 * 
	 * @param pattern
	 *            : format string indicating Date conversion format.
	 * @param zone
	 *            : standard time region.
	 * @return : date when format is applied. In case any error occur, return null.
	 */
	public XString getDateString(String pattern, TimeZone zone) {
		Log.v("DoAStub", "Mail.getDateString");
		// TODO
		return null;
	}

	/**
	 * get mail subject.<br>
	 * 
	 * @return : subject of the mail.
	 */
	public XString getSubject() {
		Log.v("DoAStub", "Mail.getSubject");
		// TODO
		return null;
	}

	/**
	 * get sender of the mail.<br>
	 * 
	 * @param part
	 *            : part of the sender to get.
	 * @return : acquired sender value.
	 */
	public XString getFrom(int part) {
		Log.v("DoAStub", "Mail.getFrom");
		// TODO
		return null;
	}

	/**
	 * get the phone book IDs of sender.<br>
	 * 
	 * @return : phone book IDs of sender.
	 */
	public int[][] getPhoneBookID() {
		// The array is two-dimensional, like CallRecord.getPhoneBookID.
		Log.v("DoAStub", "Mail.getPhoneBookID");
		// TODO
		return null;
	}

	/**
	 * get received mail address according to specified part.<br>
	 * 
	 * @param part
	 *            : part to specify recipient.
	 * @return : target address corresponding to part.
	 */
	public XString[] getRecipients(int part) {
		Log.v("DoAStub", "Mail.getRecipients");
		// TODO
		return null;
	}

	/**
	 * return whether the mail can be replied to.<br>
	 * 
	 * @return : boolean values showing whether reply is possible.
	 */
	public boolean[] canReply() {
		Log.v("DoAStub", "Mail.canReply");
		// TODO
		return null;
	}
}
