package com.ixvano.device;

import com.ixvano.system.InterruptedOperationException;
import com.ixvano.ui.MediaImage;
import com.ixvano.ui.MediaManager;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;

import jp.co.pelvedex.doalib.DoAActivity;
import jp.co.pelvedex.doalib.DoACameraView;

/**
 * Camera handle, with one shared instance per camera id. Captured images are held as files in
 * mFiles.
 */
public class Camera {
	private static Camera mCameraRear = null;
	private static Camera mCameraFront = null;

	/** Continuous Shot Mode */
	public static final int DEV_CONTINUOUS_SHOT = 0;

	/** Picture Quality */
	public static final int DEV_QUALITY = 1;

	/** Sound */
	public static final int DEV_SOUND = 2;

	/** Continuous Images */
	public static final int DEV_CONTINUOUS_IMAGES = 3;
	
	/** Frame Shot Mode */
	public static final int DEV_FRAME_SHOT = 4;


	/** Picture Quality high */
	public static final int ATTR_QUALITY_HIGH = 0;

	/** Picture Quality standard */
	public static final int ATTR_QUALITY_STANDARD = 1;

	/** Picture Quality low */
	public static final int ATTR_QUALITY_LOW = 2;

	/** Continuous Shot Mode OFF */
	public static final int ATTR_CONTINUOUS_SHOT_OFF = 0;

	/** Continuous Shot Mode ON */
	public static final int ATTR_CONTINUOUS_SHOT_ON = 1;

	/** Frame Shot Mode OFF */
	public static final int ATTR_FRAME_OFF = 0;

	/** Frame Shot Mode ON */
	public static final int ATTR_FRAME_ON = 1;

	/** Minimum Sound Volume */
	public static final int ATTR_VOLUME_MIN = 0;

	/** Maximum Sound Volume */
	public static final int ATTR_VOLUME_MAX = 127;

	/**
	 * A normal mode of auto focus<br>
	 * <br>
	 * It does not focus on an object very close 
	 */
	public static final int FOCUS_NORMAL_MODE = 0;

	/**
	 * A macro mode of auto focus<br>
	 * <br>
	 * It may focus on an object very close 
	 */
	public static final int FOCUS_MACRO_MODE = 1;

	/**
	 * A focus mode by hardware switch<br>
	 * <br>
	 * To set this mode, use a hardware switch of the auto-focus and call setFocusMode(int mode) with this value.
	 */
	public static final int FOCUS_HARDWARE_SWITCH = -1;

	
	/**
	 * Files of the captured images, in index order. Every index-taking getter checks its index
	 * against this list.
	 */
	private List<File> mFiles = new ArrayList<File>();

	
	/**
	 * Protected so that callers go through getCamera and get the shared instance.
	 */
	protected Camera() {
		
	}
	
	/**
	 * Id 0 and id 1 each map to their own lazily created instance, so repeated calls with one id
	 * return the same object. Any other id throws IllegalArgumentException.
	 */
	public static Camera getCamera(int id) {
		if (id == 0) {
			if (mCameraRear == null) {
				mCameraRear = new Camera();
			}
			return mCameraRear;
		}
		else if (id == 1) {
			if (mCameraFront == null) {
				mCameraFront = new Camera();
			}
			return mCameraFront;
		}
		else {
			throw new IllegalArgumentException();
		}
	}

	public int[][] getAvailableFrameSizes() {
		return null;
	}
	
	public void setImageSize(int width, int height) {
		
	}

	public int[][] getAvailablePictureSizes() {
		return null;
	}

	public int[][] getAvailableMovieSizes() {
		return null;
	}

	public boolean isAvailable(int id) {
		return false;
	}

	public void setAttribute(int id, int val) {
		
	}

	public int getAttribute(int id) {
		return 0;
	}

	public int[] getAvailableFocusModes() {
		return null;
	}
	
	public void setFocusMode(int mode) {
		
	}

	public int getFocusMode() {
		return 0;
	}

	public void setFrameImage(MediaImage img) {
		
	}

	public void takeMovie() throws InterruptedOperationException {
		throw new java.lang.UnsupportedOperationException();
	}

	/**
	 * Posts the camera view creation to the activity, then blocks on this object's monitor until
	 * another thread calls notify on this Camera. The view is given this Camera for that purpose.
	 * An interrupt ends the wait and is only printed, not rethrown.
	 */
	public void takePicture() throws InterruptedOperationException {
		synchronized(this) {
			DoAActivity.getInstance().post(mRunnable, false);
			try {
				this.wait();
				Thread.sleep(100);
			} catch (InterruptedException e) {
				e.printStackTrace();
			}
		}
	}

	public int getNumberOfImages() {
		return mFiles.size();
	}

	/**
	 * Valid indexes are 0 to size - 1. With 3 files, index 3 or -1 throws
	 * ArrayIndexOutOfBoundsException.
	 */
	public long getImageLength(int index) {
		if (mFiles.size() <= index || index < 0) {
			throw new ArrayIndexOutOfBoundsException();
		}
		return mFiles.get(index).length();
	}

	public long getMaxImageLength() {
		return 0;
	}

	/**
	 * Returns null, not an exception, when the file at a valid index no longer exists.
	 */
	public MediaImage getImage(int index) {
		if (mFiles.size() <= index || index < 0) {
			throw new ArrayIndexOutOfBoundsException();
		}
		MediaImage mediaImage = null;
		try {
			FileInputStream fis =new FileInputStream(mFiles.get(index));
			mediaImage = MediaManager.getImage(fis);
		} catch (FileNotFoundException e) {
			e.printStackTrace();
		}
		return mediaImage;
	}

	/**
	 * The caller owns the returned stream and must close it. The result is null if the file is
	 * gone.
	 */
	public InputStream getInputStream(int index) {
		if (mFiles.size() <= index || index < 0) {
			throw new ArrayIndexOutOfBoundsException();
		}
		InputStream inputStream = null;
		try {
			inputStream = new FileInputStream(mFiles.get(index));
		} catch (FileNotFoundException e) {
			e.printStackTrace();
		}
		return inputStream;
	}

	/**
	 * Only forgets the entries. The files themselves stay on disk.
	 */
	public void disposeImages() {
		mFiles.clear();
	}
	
	/**
	 * Builds the camera view and installs it in the activity. Run through DoAActivity.post from
	 * takePicture.
	 */
	private Runnable mRunnable = new Runnable() {
		public void run() {
			DoACameraView view = new DoACameraView(DoAActivity.getInstance(), Camera.this);
			DoAActivity.getInstance().setCamView(view);
		}
		
	};
	
	/**
	 * Returns the live list, not a copy. Changes to it directly alter getNumberOfImages and the
	 * index range.
	 */
	public List<File> getFilesList() {
		return mFiles;
	}

}
