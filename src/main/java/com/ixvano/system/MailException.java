package com.ixvano.system;

import android.util.Log;

/**
 * mail send exception.<br>
 * 
 * 
 */
public class MailException extends Exception {

	/**
	 * generate exception.<br>
	 * 
	 */
	public MailException() {
		// This is a checked exception that MailAgent.send throws when a draft overruns the mail
		// limit.
		Log.v("DoAStub", "MailException.MailException");
	}

	/**
	 * generate exception.<br>
	 * 
	 * @param msg
	 *            : message to accompany exception.
	 */
	public MailException(String msg) {
		Log.v("DoAStub", "MailException.MailException");
	}
}
