package com.ixvano.system;

import android.util.Log;

/**
* class to hold iappli property information.
*
*/
public final class ApplicationStore {
	/**
	* select an i-appli entry.<br>
	* 
	* @return ApplicationStore instance for the selected i-appli. Return null if none is selected.
	*/
	public static ApplicationStore selectEntry() throws InterruptedOperationException {
		// null means nothing was selected, so check it before calling getId.
		Log.v("DoAStub", "ApplicationStore.selectEntry");
		// TODO
		return null;
	}

	/**
	* return ID of i-appli property registered in instance for ApplicationStore class.
	* 
	* @return ID for i-appli property registered in instance for ApplicationStore class.
	*/
	public int getId() {
		Log.v("DoAStub", "ApplicationStore.getId");
		// TODO
		return 0;
	}

}
