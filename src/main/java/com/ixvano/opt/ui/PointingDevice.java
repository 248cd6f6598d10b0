package com.ixvano.opt.ui;

import android.util.Log;

/**
 * Class for pointing devices, such as track balls.
 */
public class PointingDevice {

	/**
	 * Mouse Mode.
	 */
	public static final int MODE_MOUSE				= 0;
	/**
	 * Joystick Mode.
	 */
	public static final int MODE_JOYSTICK			= 1;
	/**
	 * Minimum value that can be obtained by getDirectionX() method.
	 */
	public static final int MIN_DIRECTION_X			= -128;
	/**
	 * Maximum value that can be obtained by getDirectionX() method.
	 */
	public static final int MAX_DIRECTION_X			= 127;
	/**
	 * Minimum value that can be obtained by getDirectionY() method.
	 */
	public static final int MIN_DIRECTION_Y			= -128;
	/**
	 * Maximum value that can be obtained by getDirectionY() method.
	 */
	public static final int MAX_DIRECTION_Y			= 127;
	/**
	 * Constructor.
	 */
	protected PointingDevice(){
		// Protected, and every member is static.
		Log.v("DoAStub", "PointingDevice.PointingDevice");
	}
	/**
	 * Enables or disables pointing devices.
	 * @param b whether or not to enable pointing devices.
	 * @requires true||false
	 * @effects enable/disable pointing devices.
	 */
	public static void setEnabled(boolean b){
		// The enabled state is not kept, so isEnabled stays false after setEnabled(true).
		Log.v("DoAStub", "PointingDevice.setEnabled");
	}
	/**
	 * @return Is pointing device enabled.
	 */
	public static boolean isEnabled(){
		Log.v("DoAStub", "PointingDevice.isEnabled");
		return false;
	}
	/**
	 * @return mouse-cursor x-coordinate.
	 * @requires pointer device is enabled
	 * @effects Gets the mouse-cursor x-coordinate.
	 */
	public static int getX(){
		Log.v("DoAStub", "PointingDevice.getX");
		// Documented to require an enabled device. Because isEnabled is always false, a guarded
		// caller never reaches this.
		return 0;
	}
	/**
	 * @return mouse-cursor y-coordinate.
	 * @requires pointer device is enabled
	 * @effects Gets the mouse-cursor y-coordinate.
	 */
	public static int getY(){
		Log.v("DoAStub", "PointingDevice.getY");
		return 0;
	}
	/**
	 * moves the mouse cursor to the specified position.
	 * @param newX The X position to move to, in pixels from the upper leftmost portion of the display.
	 * @param newY The Y position to move to, in pixels from the upper leftmost portion of the display.
	 * @effects moves the mouse cursor to the specified position.
	 */
	public static void setPosition(int newX, int newY){
		Log.v("DoAStub", "PointingDevice.setPosition");
	}
	/**
	 * Determines whether or not to show the mouse cursor.
	 * @param b Show or hide a mouse cursor.
	 */
	public static void setVisible(boolean b){
		Log.v("DoAStub", "PointingDevice.setVisible");
	}
	/**
	 * Always false, so callers that check availability first never read coordinates or directions.
	 */
	public static boolean isAvailable(){
		Log.v("DoAStub", "PointingDevice.isAvailable");
		return false;
	}
	/**
	 * Static and final. mode is not stored, and getMode returns 0, which equals MODE_MOUSE.
	 */
	public static final void setMode(int mode){
		Log.v("DoAStub", "PointingDevice.setMode");
	}
	public static final int getMode(){
		Log.v("DoAStub", "PointingDevice.getMode");
		return 0;
	}
	/**
	 * 0 lies inside the MIN_DIRECTION_X..MAX_DIRECTION_X range (-128..127). getDirectionY behaves
	 * the same.
	 */
	public static int getDirectionX(){
		Log.v("DoAStub", "PointingDevice.getDirectionX");
		return 0;
	}
	public static int getDirectionY(){
		Log.v("DoAStub", "PointingDevice.getDirectionY");
		return 0;
	}
	/**
	 * There is no Z bounds constant. The only bound is getMaxDirectionZ, which also returns 0.
	 */
	public static int getDirectionZ(){
		Log.v("DoAStub", "PointingDevice.getDirectionZ");
		return 0;
	}
	public static int getMaxDirectionZ(){
		Log.v("DoAStub", "PointingDevice.getMaxDirectionZ");
		return 0;
	}
}
