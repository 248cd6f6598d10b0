/*
 * Phone book groups, with static select, lookup and add methods and id and name accessors, each
 * logging under DoAStub and returning null or 0.
 */
package com.ixvano.system;

import android.util.Log;

import com.ixvano.lang.XString;

public final class PhoneBookGroup {
	public static PhoneBookGroup selectEntry() throws InterruptedOperationException {
		Log.v("DoAStub", "PhoneBookGroup.selectEntry");
		return null;
	}
	
	public static PhoneBookGroup getEntry(int id) throws StoreException {
		Log.v("DoAStub", "PhoneBookGroup.getEntry");
		return null;
	}
	
	/**
	 * Returns 0 as the new id for any name, including null.
	 */
	public static int addEntry(String name) throws InterruptedOperationException {
		Log.v("DoAStub", "PhoneBookGroup.addEntry");
		return 0;
	}
	
	public int getId() {
		Log.v("DoAStub", "PhoneBookGroup.getId");
		return 0;
	}
	
	public XString getName() {
		Log.v("DoAStub", "PhoneBookGroup.getName");
		return null;
	}

}
