package com.ixvano.system;

import android.util.Log;

/**
 * Manage class to use bookmarks from i-appli.<br>
 * 
 * 
 */
public final class Bookmark {

	/**
	 * add a bookmark.
	 * 
	 * @param url
	 *            : specify URL of Bookmark to be added.
	 * @param title
	 *            : specify Bookmark title.
	 * @return : ID of bookmark added. Return 0 if not added.
	 */
	public static int addEntry(String url, String title) throws InterruptedOperationException {
		// 0 means the bookmark was not added. Any other value is the ID of the new bookmark.
		Log.v("DoAStub", "Bookmark.addEntry");
		// TODO
		return 0;
	}

}
