package com.ixvano.system;

import android.util.Log;

import com.ixvano.ui.MediaImage;

import java.io.InputStream;

/**
 * Image management class for i-appli.<br>
 * 
 * 
 */
public final class ImageStore {

	/**
	 * acquire image title data.
	 * 
	 * @return : instance for ImagaStore class. Return null if no file is registered.
	 */
	public static ImageStore selectEntry() throws InterruptedOperationException {
		// selectEntry returns the entry and selectEntryId returns only its ID. null and 0,
		// respectively, mean nothing is registered.
		Log.v("DoAStub", "ImageStore.selectEntry");
		// TODO
		return null;
	}

	/**
	 * acquire image title data.
	 * 
	 * @return : ID for image title data. Return 0 if file is not registered.
	 */
	public static int selectEntryId() throws InterruptedOperationException {
		Log.v("DoAStub", "ImageStore.selectEntryId");
		// TODO
		return 0;
	}

	/**
	 * acquire instance of ImageStore class indicated by ID.<br>
	 * 
	 * @param id
	 *            : ID value of image file data.
	 * @return : instance of ImageStore class for image file.
	 * @exception StoreException
	 *                : when ID is invalid.
	 */
	public static ImageStore getEntry(int id) throws StoreException {
		// An invalid id raises StoreException, so check an id from selectEntryId against 0 before
		// passing it here.
		Log.v("DoAStub", "ImageStore.getEntry");
		// TODO
		return null;
	}

	/**
	 * acquire the image IDs saved in a folder.
	 * 
	 * @param folderId
	 *            : saved folder ID.
	 * @return : int array for storing the image IDs.
	 * @exception StoreException
	 *                : when foler is invalid.
	 */
	public static int[] getEntryIds(int folderId) throws StoreException {
		// folderId is a data box folder ID, as DataBoxFolder returns. An invalid folder raises
		// StoreException.
		Log.v("DoAStub", "ImageStore.getEntryIds");
		// TODO
		return null;
	}

	/**
	 * acquire image ID data added to data box.<br>
	 * 
	 * @param image
	 *            : MediaImage instance whose added.
	 * @return : mediaId data recording image added. Return 0 if not added.
	 */
	public static int addEntry(MediaImage image) throws InterruptedOperationException {
		// addEntry(null) matches both this overload and the MediaImage[] one, so it does not
		// compile. Cast the null.
		Log.v("DoAStub", "ImageStore.addEntry");
		// TODO
		return 0;
	}

	/**
	 * add images to data box.
	 * 
	 * @param images
	 *            : instance whose saved.
	 * @return : int array that saved images.
	 */
	public static int[] addEntry(MediaImage[] images) throws InterruptedOperationException {
		Log.v("DoAStub", "ImageStore.addEntry");
		// TODO
		return null;
	}

	/**
	 * acquire image ID data added to data box.<br>
	 * 
	 * @param image
	 *            : MediaImage instance whose added.
	 * @param exclusive
	 *            : true to indicate exclusive.
	 * @return mediaId data recording image added. Return 0 if not added.
	 */
	public static int addEntry(MediaImage image, boolean exclusive) throws InterruptedOperationException {
		Log.v("DoAStub", "ImageStore.addEntry");
		// TODO
		return 0;
	}

	/**
	 * acquire image ID.<br>
	 * 
	 * @return : ID value of image data.
	 */
	public int getId() {
		Log.v("DoAStub", "ImageStore.getId");
		// TODO
		return 0;
	}

	/**
	 * acquire MediaImage instance accessed by ImageStore instance.<br>
	 * 
	 * @return : MediaImage instance accessed by ImageStore instance.
	 */
	public MediaImage getImage() {
		Log.v("DoAStub", "ImageStore.getImage");
		// TODO
		return null;
	}

	/**
	 * acquire InputStream obtained from I/O data.
	 * 
	 * @return : InputStream class instance.
	 */
	public InputStream getInputStream() {
		Log.v("DoAStub", "ImageStore.getInputStream");
		// TODO
		return null;
	}

}
