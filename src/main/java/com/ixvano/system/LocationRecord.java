package com.ixvano.system;

import android.util.Log;

import com.ixvano.device.location.Location;

/**
 * class to access saved location information.<br>
 * 
 * 
 */
public final class LocationRecord {

	/**
	 * select saved location information.<br>
	 * 
	 * @return : LocationRecord instance. Return null if no applicable saved data exists.
	 */
	public static LocationRecord selectEntry() throws InterruptedOperationException {
		// null means no saved location applies, so check it before calling getId or getLocation.
		Log.v("DoAStub", "LocationRecord.selectEntry");
		// TODO
		return null;
	}

	/**
	 * obtain saved location information by ID.<br>
	 * 
	 * @param id
	 *            : location information record data ID.
	 * @return : acquired location information instance.
	 * @exception StoreException
	 *                : when id is invalid.
	 */
	public static LocationRecord getEntry(int id) throws StoreException {
		// An invalid id raises StoreException.
		Log.v("DoAStub", "LocationRecord.getEntry");
		// TODO
		return null;
	}

	/**
	 * obtain ID of the location information held by this LocationRecord instance.<br>
	 * 
	 * @return : location information ID.
	 */
	public int getId() {
		Log.v("DoAStub", "LocationRecord.getId");
		// TODO
		return 0;
	}

	/**
	 * access stored location information.<br>
	 * 
	 * @return : location information instance.
	 */
	public Location getLocation() {
		Log.v("DoAStub", "LocationRecord.getLocation");
		// TODO
		return null;
	}

}

