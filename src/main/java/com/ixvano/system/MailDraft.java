package com.ixvano.system;

import android.util.Log;

import com.ixvano.lang.XString;

/**
 * Send mail draft generation class for i-appli.<br>
 * 
 * 
 */
public class MailDraft implements MailConstants {

	/**
	 * get subject set to send mail.<br>
	 * 
	 * @return : subject of send mail.Return null if no subject is set.
	 */
	public String getSubject() {
		Log.v("DoAStub", "MailDraft.getSubject");
		// TODO
		return null;
	}

	/**
	 * add address to receive mail.<br>
	 * 
	 * @param address
	 *            : destination address.
	 */
	public void addRecipient(String address) {
		Log.v("DoAStub", "MailDraft.addRecipient");
		// TODO
	}

	/**
	 * return body data character string of mail draft.<br>
	 * 
	 * @return : body data of mail draft.
	 */
	public String getBody() {
		Log.v("DoAStub", "MailDraft.getBody");
		// TODO
		return null;
	}

	/**
	 * return destination address of mail draft.<br>
	 * 
	 * @return : destination address.
	 */
	public XString getXRecipient() {
		Log.v("DoAStub", "MailDraft.getXRecipient");
		// TODO
		return null;
	}

	/**
	 * get destination address to be sent.<br>
	 * 
	 * @return : destination addresses. Return null if no destination address is set.
	 */
	public String[] getRecipients() {
		// null is the "no address set" result, so check for it before iterating.
		Log.v("DoAStub", "MailDraft.getRecipients");
		// TODO
		return null;
	}

	/**
	 * set destination address.<br>
	 * 
	 * @param address
	 *            : destination address.
	 */
	public void setRecipient(XString address) {
		Log.v("DoAStub", "MailDraft.setRecipient");
		// TODO
	}

	/**
	 * set subject for sending mail.<br>
	 * 
	 * @param subject
	 *            : subject of send mail
	 */
	public void setSubject(String subject) {
		Log.v("DoAStub", "MailDraft.setSubject");
		// TODO
	}

	/**
	 * set mail data to mail draft.<br>
	 * 
	 * @param body
	 *            : body of send mail
	 */
	public void setBody(String body) {
		// DecomailDraft overrides this, so a call through a MailDraft reference reaches the
		// subclass version for DecomailDraft instances.
		Log.v("DoAStub", "MailDraft.setBody");
		// TODO
	}

	/**
	 * set addresses to receive mail.<br>
	 * 
	 * @param addresses
	 *            : recipients address array
	 */
	public void setRecipients(String[] addresses) {
		Log.v("DoAStub", "MailDraft.setRecipients");
		// TODO
	}

	/**
	 * generate instance not specifying mail contents.<br>
	 */
	public MailDraft() {
		Log.v("DoAStub", "MailDraft.MailDraft");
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
	public MailDraft(String subject, XString address, String body) {
		Log.v("DoAStub", "MailDraft.MailDraft");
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
	public MailDraft(String subject, String[] addresses, String body) {
		// A bare null as the second argument matches both this constructor and the XString one, so
		// it does not compile. Cast it.
		Log.v("DoAStub", "MailDraft.MailDraft");
	}

}
