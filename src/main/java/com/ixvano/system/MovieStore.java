/*
 * Static selection, lookup, listing and adding of movie entries, plus per-entry accessors, each of
 * which logs its name under DoAStub and returns null or 0. Because selectEntry and getEntry return
 * null, a caller must check for null before calling getId, getImage or getInputStream.
 */
package com.ixvano.system;

import android.util.Log;

import com.ixvano.ui.MediaImage;

import java.io.InputStream;

public final class MovieStore {
	public static MovieStore selectEntry() throws InterruptedOperationException {
		Log.v("DoAStub", "MovieStore.selectEntry");
		return null;
	}
	
	public static MovieStore getEntry(int id) throws StoreException {
		Log.v("DoAStub", "MovieStore.getEntry");
		return null;
	}
	
	public static int[] getEntryIds(int folderId) throws StoreException {
		Log.v("DoAStub", "MovieStore.getEntryIds");
		return null;
	}
	
	/**
	 * The movie is not read and 0 is returned as the id for any argument.
	 */
	public static int addEntry(MediaImage movie) throws InterruptedOperationException {
		Log.v("DoAStub", "MovieStore.addEntry");
		return 0;
	}
	
	public int getId() {
		Log.v("DoAStub", "MovieStore.getId");
		return 0;
	}
	
	public MediaImage getImage() {
		Log.v("DoAStub", "MovieStore.getImage");
		return null;
	}
	
	public InputStream getInputStream() {
		Log.v("DoAStub", "MovieStore.getInputStream");
		return null;
	}

}
