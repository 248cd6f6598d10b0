/*
 * Draft message holder whose four constructors and all setters only log, keeping none of the
 * subject, recipients, body or data passed to them. Every getter logs and returns null, so a draft
 * built as new MessageDraft("s", addrs, "b", bytes) still reports a null subject, null recipients,
 * a null body and null data.
 */
package com.ixvano.system;

import android.util.Log;

import com.ixvano.lang.XString;

public final class MessageDraft implements MailConstants {
	public MessageDraft() {
		Log.v("DoAStub", "MessageDraft.MessageDraft");
	}
	
	public MessageDraft(String subject, String[] addresses, String body, byte[] data) {
		Log.v("DoAStub", "MessageDraft.MessageDraft");
	}
	
	public MessageDraft(String subject, XString address, String body, byte[] data) {
		Log.v("DoAStub", "MessageDraft.MessageDraft");
	}
	
	/**
	 * Neither the source message nor the all flag is read.
	 */
	public MessageDraft(Message message, boolean all) {
		Log.v("DoAStub", "MessageDraft.MessageDraft");
	}
	
	public String getSubject() {
		Log.v("DoAStub", "MessageDraft.getSubject");
		return null;
	}
	
	public void setSubject(String subject) {
		Log.v("DoAStub", "MessageDraft.setSubject");
	}
	
	public String[] getRecipients() {
		Log.v("DoAStub", "MessageDraft.getRecipients");
		return null;
	}
	
	public void setRecipients(String[] addresses) {
		Log.v("DoAStub", "MessageDraft.setRecipients");
	}
	
	/**
	 * Nothing is appended, so a later getRecipients still returns null.
	 */
	public void addRecipient(String address) {
		Log.v("DoAStub", "MessageDraft.addRecipient");
	}
	
	public XString getXRecipient() {
		Log.v("DoAStub", "MessageDraft.getXRecipient");
		return null;
	}
	
	public void setRecipient(XString address) {
		Log.v("DoAStub", "MessageDraft.setRecipient");
	}
	
	/**
	 * Returns null rather than an empty array, so callers need a null check before reading the
	 * length.
	 */
	public XString[] getXRecipients() {
		Log.v("DoAStub", "MessageDraft.getXRecipients");
		return null;
	}
	
	public void removeXRecipient(XString address) {
		Log.v("DoAStub", "MessageDraft.removeXRecipient");
	}
	
	public String getBody() {
		Log.v("DoAStub", "MessageDraft.getBody");
		return null;
	}
	
	public void setBody(String body) {
		Log.v("DoAStub", "MessageDraft.setBody");
	}
	
	public byte[] getData() {
		Log.v("DoAStub", "MessageDraft.getData");
		return null;
	}
	
	public void setData(byte[] data) {
		Log.v("DoAStub", "MessageDraft.setData");
	}

}
