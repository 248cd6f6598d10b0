package com.ixvano.system;

import android.util.Log;

import com.ixvano.lang.XString;

/**
 * draft generation class for decomail.<br>
 * 
 * 
 */
public final class DecomailDraft extends MailDraft {

	/**
	 * generate instance not specifying mail contents.<br>
	 * 
	 */
	public DecomailDraft() {
		Log.v("DoAStub", "DecomailDraft.DecomailDraft");
	}

	/**
	 * generate instance specifying mail contents.<br>
	 * 
	 * @param subject
	 *            : subject character string
	 * @param addresses
	 *            : destination mail address array
	 * @param body
	 *            : mail text
	 */
	public DecomailDraft(String subject, String[] addresses, String body) {
		// A bare null as the second argument matches both this constructor and the XString one, so
		// it does not compile. Cast it to String[] or XString.
		Log.v("DoAStub", "DecomailDraft.DecomailDraft");
	}

	/**
	 * generate instance assigning mail contents.<br>
	 * 
	 * @param subject
	 *            : subject character string
	 * @param address
	 *            : destination address
	 * @param body
	 *            : mail text
	 */
	public DecomailDraft(String subject, XString address, String body) {
		Log.v("DoAStub", "DecomailDraft.DecomailDraft");
	}

	/**
	 * set mail text of draft.<br>
	 * 
	 * @param body
	 *            : mail text
	 */
	@Override
	public void setBody(String body) {
		// This overrides MailDraft.setBody, so a DecomailDraft held in a MailDraft variable still
		// runs this version.
		Log.v("DoAStub", "DecomailDraft.setBody");
		// TODO
	}

}
