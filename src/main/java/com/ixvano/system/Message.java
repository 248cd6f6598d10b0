/*
 * Abstract message base whose accessors each write a verbose log line, tagged DoAStub, that names
 * the method, and then return 0 or null. Callers get no real data from any instance, whatever
 * arguments they pass.
 */
package com.ixvano.system;

import android.util.Log;

import java.util.TimeZone;

public abstract class Message implements MailConstants {
	public int getType() {
		Log.v("DoAStub", "Message.getType");
		return 0;
	}
	
	public int getId() {
		Log.v("DoAStub", "Message.getId");
		return 0;
	}
	
	public String getDateString(String pattern) {
		Log.v("DoAStub", "Message.getDateString");
		return null;
	}
	
	/**
	 * Neither the pattern nor the zone is read, so this returns null exactly like the one-argument
	 * form.
	 */
	public String getDateString(String pattern, TimeZone zone) {
		Log.v("DoAStub", "Message.getDateString");
		return null;
	}
	
	public String getSubject() {
		Log.v("DoAStub", "Message.getSubject");
		return null;
	}
	
	public String getBody() {
		Log.v("DoAStub", "Message.getBody");
		return null;
	}
	
	public byte[] getData() {
		Log.v("DoAStub", "Message.getData");
		return null;
	}
}
