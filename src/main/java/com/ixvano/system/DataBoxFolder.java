package com.ixvano.system;

import android.util.Log;

/**
 * Data box management class for i-applki tool<br>
 * use for obtaining and adding folder ID in data box.<br>
 * 
 * 
 */
public final class DataBoxFolder {

	/**
	 * my picture folder.
	 */
	public static final int FOLDER_MY_PICTURE = 1;

	/**
	 * i-motion folder.
	 */
	public static final int FOLDER_I_MOTION = 2;

	/**
	 * get folder identifier.<br>
	 * Return 0 if you were not able to get folder identifier.<br>
	 * 
	 * @param folder
	 *            FOLDER_MY_PICTURE : my picture folder<br>
	 *            FOLDER_I_MOTION : i-motion folder.
	 * @return folder identifier. Return 0 if you were not able to get folder.
	 */
	public static int selectEntryId(int folder) throws InterruptedOperationException {
		// folder is FOLDER_MY_PICTURE (1) or FOLDER_I_MOTION (2). A result of 0 means no folder,
		// and 0 is not one of these codes.
		Log.v("DoAStub", "DataBoxFolder.selectEntryId");
		// TODO
		return 0;
	}

	/**
	 * add folder to Data box.<br>
	 * 
	 * @param folder
	 *            : code to specify folder of Data box.
	 * @param name
	 *            folder name to be added.
	 * @return folder code whose added. Return 0 if you were not able to add.
	 */
	public static int addEntry(int folder, String name) throws InterruptedOperationException {
		Log.v("DoAStub", "DataBoxFolder.addEntry");
		// TODO
		return 0;
	}

}
