/*
 * Sent-message subclass of Message whose subject and recipient accessors each log under DoAStub
 * and return null, whatever part index is given.
 */
package com.ixvano.system;

import android.util.Log;

import com.ixvano.lang.XString;

public final class MessageSent extends Message {
	@Override
	public String getSubject() {
		Log.v("DoAStub", "MessageSent.getSubject");
		return null;
	}
	
	public String[] getRecipients() {
		Log.v("DoAStub", "MessageSent.getRecipients");
		return null;
	}
	
	public XString getXRecipient(int part) {
		Log.v("DoAStub", "MessageSent.getXRecipient");
		return null;
	}
	
	public XString[] getXRecipients(int part) {
		Log.v("DoAStub", "MessageSent.getXRecipients");
		return null;
	}
}
