package com.ixvano.system;

import android.util.Log;

import com.ixvano.lang.XString;

/**
 * Manage class to send mail for i-appli.<br>
 * 
 * 
 */
public final class MailAgent {

	/**
	 * get the number of bytes that can still be added to the given draft object.
	 * 
	 * @param mail
	 *            DecoMail draft object to investigate its capacity.
	 * @return the number of remaining bytes.
	 */
	public static int getRemainingBytes(DecomailDraft mail) {
		// Overloads resolve on the static type. A DecomailDraft held in a MailDraft variable calls
		// getRemainingBytes(MailDraft), and the same holds for send.
		Log.v("DoAStub", "MailAgent.getRemainingBytes");
		return 0; // TODO
	}

	/**
	 * send Decomail.<br>
	 * 
	 * @param mail
	 *            : draft for transmission
	 * @return : returns true if processing continued
	 * @exception MailException
	 *                : when overrunning limit value for mail draft to be sent is occurred.
	 * @exception InterruptedOperationException
	 *                : when mail transmission process is interrupted.
	 * @exception StoreException
	 *                : resource acquirement failure inside execution package is occurred.
	 */
	public static boolean send(DecomailDraft mail) throws MailException, InterruptedOperationException, StoreException {
		// Checking getRemainingBytes first lets a caller stay under the limit whose overrun send
		// reports as MailException.
		Log.v("DoAStub", "MailAgent.send");
		// TODO
		return false;
	}

	/**
	 * get the number of bytes that can still be added to the given draft object.
	 * 
	 * @param mail
	 *            mail draft object to investigate its capacity.
	 * @return the number of remaining bytes.
	 */
	public static int getRemainingBytes(MailDraft mail) {
		Log.v("DoAStub", "MailAgent.getRemainingBytes");
		return 0; // TODO
	}

	/**
	 * send mail to a single address.<br>
	 * 
	 * @param subject
	 *            : subject of send mail draft.
	 * @param address
	 *            : destination address of send mail draft.
	 * @param body
	 *            : text contents of send mail draft.
	 * @return : true if processing continued.
	 * @exception MailException
	 *                : when overrunning limit value for mail draft to be sent is occurred.
	 * @exception InterruptedOperationException
	 *                : when mail transmission process is interrupted.
	 * @exception StoreException
	 *                : resource acquirement failure inside execution package is occurred.
	 */
	public static boolean send(String subject, XString address, String body) throws MailException, InterruptedOperationException, StoreException {
		// A bare null address matches both this overload and send(String, String[], String), so it
		// does not compile. Cast it.
		Log.v("DoAStub", "MailAgent.send");
		// TODO
		return false;
	}

	/**
	 * send mail to several addresses.<br>
	 * 
	 * @param subject
	 *            : subject of send mail draft.
	 * @param addresses
	 *            : destination addresses of send mail draft.
	 * @param body
	 *            : text contents of send mail draft.
	 * @return : true if processing continued.
	 * @exception MailException
	 *                : when overrunning limit value for mail draft to be sent is occurred.
	 * @exception InterruptedOperationException
	 *                : when mail transmission process is interrupted.
	 * @exception StoreException
	 *                : resource acquirement failure inside execution package is occurred.
	 */
	public static boolean send(String subject, String[] addresses, String body) throws MailException, InterruptedOperationException, StoreException {
		Log.v("DoAStub", "MailAgent.send");
		// TODO
		return false;
	}

	/**
	 * get mail(mail arrived latest).<br>
	 * 
	 * @return the latest received mail.
	 */
	public static Mail getLastIncoming() {
		Log.v("DoAStub", "MailAgent.getLastIncoming");
		// TODO
		return null;
	}

	/**
	 * send mail.<br>
	 * 
	 * @param mail
	 *            : transmission draft.
	 * @return : returns true if processing continued.
	 * @exception MailException
	 *                : when overrunning limit value for mail draft to be sent is occurred.
	 * @exception InterruptedOperationException
	 *                : mail transmission process is interrupted.
	 * @exception StoreException
	 *                : resource acquirement failure inside execution package is occurred.
	 */
	public static boolean send(MailDraft mail) throws MailException, InterruptedOperationException, StoreException {
		// InterruptedOperationException reports an interrupted transmission and StoreException a
		// resource failure. Each is distinct from the size limit reported by MailException.
		Log.v("DoAStub", "MailAgent.send");
		// TODO
		return false;
	}
}
