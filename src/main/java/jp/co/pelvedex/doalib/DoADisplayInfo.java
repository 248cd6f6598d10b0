/*
 * Holds display-wide colour constants, display size fields set elsewhere, and conversions to
 * pixels based on the DisplayMetrics that initialize takes from the activity.
 */
package jp.co.pelvedex.doalib;

import android.util.DisplayMetrics;

/**
 * 表示に関する情報を持つクラス
 *
 */
public final class DoADisplayInfo {
	public static final int COLOR_BACKGROUND					= 0xFF000000;
	public static final int COLOR_FOREGROUND					= 0xFF000000;
	public static final int COLOR_BORDER						= 0xFFAFAFAF;
	public static int COLOR_CHOICEGROUP_FRAME	= 0xFFCCCCCC;
	public static final int COLOR_HIGHLIGHTED_BACKGROUND = 0xFF0000FF;
	public static final int COLOR_HIGHLIGHTED_FOREGROUND = 0xFFFF0000;
	public static final int COLOR_HIGHLIGHTED_BORDER		 = 0xFF606060;

	public static int DOJA_DISPLAY_WIDTH;
	public static int DOJA_DISPLAY_HEIGHT;
	public static int MAINVIEW_HEIGHT;
	public static int MAINVIEW_WIDTH;
	public static DisplayMetrics mDisplayMetrics;
	/**
	 * Must run before any conversion, because the conversions read density values from
	 * mDisplayMetrics.
	 */
	public static void initialize(DoAActivity act) {
		mDisplayMetrics = act.getResources().getDisplayMetrics();
	}

	public static int DPtoPX(float dpValue) {
		// Adding 0.5 before truncating rounds positive results to the nearest pixel: 3 dp at
		// density 1.5 is 4.5, which gives 5.
		return (int)(dpValue * mDisplayMetrics.density + 0.5f);
    }
	public static int PXtoDP(float pxValue) {
		return (int)(pxValue / mDisplayMetrics.density + 0.5f);
	}
	public static int SPtoPX(float spValue) {
		return (int)(spValue * mDisplayMetrics.scaledDensity + 0.5f);
	}
    /**
     * Unit names are matched case-sensitively; an unknown unit gives 0, and px truncates the
     * fraction.
     */
    public static int toPX(float value, String measureUnit) {

    	int returnValue = 0;
        if (measureUnit.equals("dp") == true || measureUnit.equals("dip") == true) {
        	returnValue = DPtoPX(value);
        }
        else if (measureUnit.equals("sp") == true) {
        	returnValue = SPtoPX(value);
        }
        else if (measureUnit.equals("px") == true) {
        	returnValue = (int)value;
        }
        return returnValue;
	}
}
