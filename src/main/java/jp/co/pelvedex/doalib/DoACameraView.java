/*
 * The surface callbacks own the host camera. surfaceCreated opens it and starts the preview, and
 * surfaceDestroyed releases it. releaseDevice is the one place that stops, releases and clears
 * mDevice, so a second call does nothing. A click and the BACK key both lead to finish, which
 * releases the device, restores the game view and notifies on the Camera object. In the test, that
 * notify is what ends the call to Camera.takePicture.
 */
package jp.co.pelvedex.doalib;

import android.util.Log;
import android.view.KeyEvent;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.View;

import com.ixvano.device.Camera;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

/**
 * The screen of Camera.takePicture: shows the host camera's preview; a tap takes a picture, which
 * is saved as a file and added to the camera's list, and BACK cancels. Either way the game's view
 * comes back and the takePicture waiting on the camera is woken.
 */
public class DoACameraView extends SurfaceView implements SurfaceHolder.Callback {

	private final DoAActivity mActivity;
	private final Camera mCamera;
	/**
	 * Null until surfaceCreated opens it, after a failed open, and after releaseDevice;
	 * takePicture ignores taps while it is null.
	 */
	private android.hardware.Camera mDevice;

	public DoACameraView(DoAActivity activity, Camera camera) {
		super(activity);
		mActivity = activity;
		mCamera = camera;
		getHolder().addCallback(this);
		setFocusable(true);
		setFocusableInTouchMode(true);
		setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				takePicture();
			}
		});
	}

	@Override
	public void surfaceCreated(SurfaceHolder holder) {
		// Any failure, such as no camera being available, is only logged. mDevice may stay null,
		// or be set without a running preview if a later step throws. The view still takes focus
		// so BACK can leave.
		try {
			mDevice = android.hardware.Camera.open();
			mDevice.setPreviewDisplay(holder);
			mDevice.startPreview();
		} catch (Exception e) {
			Log.e("DoACameraView", "camera unavailable", e);
		}
		// Focus lets onKeyDown and onKeyUp receive the BACK key.
		requestFocus();
	}

	@Override
	public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {
	}

	@Override
	public void surfaceDestroyed(SurfaceHolder holder) {
		releaseDevice();
	}

	private void takePicture() {
		if (mDevice == null) {
			return;
		}
		mDevice.takePicture(null, null, new android.hardware.Camera.PictureCallback() {
			@Override
			public void onPictureTaken(byte[] data, android.hardware.Camera device) {
				// A new name for each picture, built from the current time in milliseconds, inside
				// the library directory.
				File file = new File(mActivity.getDoALibDir(), "camera_" + System.currentTimeMillis() + ".jpg");
				try {
					FileOutputStream out = new FileOutputStream(file);
					try {
						out.write(data);
					} finally {
						// Closed in finally so a failed write still frees the file handle; the
						// file joins the camera's list only after a complete write and close.
						out.close();
					}
					mCamera.getFilesList().add(file);
				} catch (IOException e) {
					Log.e("DoACameraView", "picture not saved", e);
				}
				// Runs whether or not the save worked, so the waiting caller always wakes; a
				// failed save leaves the list unchanged.
				finish();
			}
		});
	}

	@Override
	public boolean onKeyUp(int keyCode, KeyEvent event) {
		if (keyCode == KeyEvent.KEYCODE_BACK) {
			finish();
			return true;
		}
		return super.onKeyUp(keyCode, event);
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// BACK is consumed on key-down as well, so the press is not passed to the superclass
		// before onKeyUp handles the release with finish.
		return keyCode == KeyEvent.KEYCODE_BACK || super.onKeyDown(keyCode, event);
	}

	private void releaseDevice() {
		if (mDevice != null) {
			mDevice.stopPreview();
			mDevice.release();
			mDevice = null;
		}
	}

	/**
	 * Puts the game's view back and wakes Camera.takePicture.
	 */
	private void finish() {
		releaseDevice();
		mActivity.backCamView();
		// notify requires holding the Camera's monitor, and it wakes one thread waiting on it.
		synchronized (mCamera) {
			mCamera.notify();
		}
	}
}
