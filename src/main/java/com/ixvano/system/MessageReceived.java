/*
 * Received-message subclass of Message whose subject, sender, recipient, phone book id, seen and
 * reply accessors each log their name under DoAStub and return null or false.
 */
package com.ixvano.system;

import android.util.Log;

import com.ixvano.lang.XString;

public final class MessageReceived extends Message {
	@Override
	public String getSubject() {
		Log.v("DoAStub", "MessageReceived.getSubject");
		return null;
	}
	
	public XString getFrom(int part) {
		Log.v("DoAStub", "MessageReceived.getFrom");
		return null;
	}
	
	public int[][] getPhoneBookID() {
		Log.v("DoAStub", "MessageReceived.getPhoneBookID");
		return null;
	}
	
	public XString[] getRecipients(int part) {
		Log.v("DoAStub", "MessageReceived.getRecipients");
		return null;
	}
	
	public boolean isSeen() {
		Log.v("DoAStub", "MessageReceived.isSeen");
		return false;
	}
	
	/**
	 * Returns null, not an array of flags, so indexing the result needs a null check.
	 */
	public boolean[] canReply() {
		Log.v("DoAStub", "MessageReceived.canReply");
		return null;
	}
}
