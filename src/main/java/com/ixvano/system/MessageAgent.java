/*
 * Static entry points for listing, fetching, sending, deleting and flagging messages, where every
 * method logs its own name under tag DoAStub and does nothing else. Queries return null, counts
 * return 0, and each send overload returns false without throwing. All four send overloads still
 * declare MailException, InterruptedOperationException and StoreException, so callers must catch
 * them. No state is kept between calls, so setSeen(5, true) followed by isSeen(5) still gives
 * false.
 */
package com.ixvano.system;

import android.util.Log;

import com.ixvano.lang.XString;

public final class MessageAgent implements MailConstants {

	/**
	 * Returns null rather than an empty array, so a caller that loops over the ids must check for
	 * null first.
	 */
	public static int[] getIds(int type, boolean unseen) {
		Log.v("DoAStub", "MessageAgent.getIds");
		return null;
	}
	
	public static Message getMessage(int type, int id) {
		Log.v("DoAStub", "MessageAgent.getMessage");
		return null;
	}
	
	public static boolean send(String subject, String[] addresses, String body, byte[] data) throws MailException, InterruptedOperationException, StoreException {
		Log.v("DoAStub", "MessageAgent.send");
		return false;
	}
	
	public static boolean send(String subject, XString address, String body, byte[] data) throws MailException, InterruptedOperationException, StoreException {
		Log.v("DoAStub", "MessageAgent.send");
		return false;
	}
	
	/**
	 * The draft is not read, so a draft with no recipients also returns false without an
	 * exception.
	 */
	public static boolean send(MessageDraft message) throws MailException, InterruptedOperationException, StoreException {
		Log.v("DoAStub", "MessageAgent.send");
		return false;
	}
	
	public static boolean send(MessageSent message) throws MailException, InterruptedOperationException, StoreException {
		Log.v("DoAStub", "MessageAgent.send");
		return false;
	}
	
	public static void delete(int type, int id) {
		Log.v("DoAStub", "MessageAgent.delete");
	}
	
	public static void setSeen(int id, boolean seen) {
		Log.v("DoAStub", "MessageAgent.setSeen");
	}
	
	public static boolean isSeen(int id) {
		Log.v("DoAStub", "MessageAgent.isSeen");
		return false;
	}
	
	/**
	 * The listener is not stored, so it is never called back.
	 */
	public static void setMessageFolderListener(MessageFolderListener listener) {
		Log.v("DoAStub", "MessageAgent.setMessageFolderListener");
	}

	public static int getRemainingBytes(MessageDraft message) {
		Log.v("DoAStub", "MessageAgent.getRemainingBytes");
		return 0;
	}

	public static int size(int type, boolean unseen) {
		Log.v("DoAStub", "MessageAgent.size");
		return 0;
	}
}
