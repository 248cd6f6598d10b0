package com.ixvano.system;

import android.util.Log;

import com.ixvano.ui.AvatarData;

/**
 * Managing class of avatar operation i-appli.<br>
 * 
 * 
 */
public final class AvatarStore {

	/**
	 * get avatar identifier.<br>
	 * Return 0 if you were not able to get avater identifier.<br>
	 * 
	 */
	public static int selectEntryId() throws InterruptedOperationException {
		// 0 is the failure result for both selectEntryId and addEntry, so treat it as "no avatar"
		// rather than as an identifier.
		Log.v("DoAStub", "AvatarStore.selectEntryId");
		// TODO
		return 0;
	}

	/**
	 * add avatar to i-appli.<br>
	 * 
	 * @param avatar
	 *            : avatar instance for addition.
	 * @return : avatarr identifier whose added. Return 0 if you were not able to add.
	 */
	public static int addEntry(AvatarData avatar) throws InterruptedOperationException {
		Log.v("DoAStub", "AvatarStore.addEntry");
		// TODO
		return 0;
	}

}
