/*
 * Presents a 3D audio API with no sound behind it. Each method logs a "DoAStub" message and then
 * returns 0, false or nothing, and no state is kept between calls.
 */
package com.ixvano.ui;

import android.util.Log;

public class Audio3D {
    public static final int MODE_CONTROL_BY_DATA = 1;
    public static final int MODE_CONTROL_BY_APP = 2;
    public static final int SOUND_MOTION_COMPLETE = 1;

    public static int getResources() {
        Log.v("DoAStub", "Audio3D.getResources");
        return 0;
    }

    public static int getFreeResources() {
        Log.v("DoAStub", "Audio3D.getFreeResources");
        return 0;
    }

    public int getTimeResolution() {
        Log.v("DoAStub", "Audio3D.getTimeResolution");
        return 0;
    }

    /**
     * Neither enable overload stores its arguments, so isEnabled still returns false afterwards.
     */
    public void enable(int mode, int maxvoice) {
        Log.v("DoAStub", "Audio3D.enable");
    }

    public void enable(int maxvoice) {
        Log.v("DoAStub", "Audio3D.enable");
    }

    public void disable() {
        Log.v("DoAStub", "Audio3D.disable");
    }

    public boolean isEnabled() {
        Log.v("DoAStub", "Audio3D.isEnabled");
        return false;
    }

    public void setListener(Audio3DListener listener) {
        Log.v("DoAStub", "Audio3D.setListener");
    }

    public void setLocalization(Audio3DLocalization localization) {
        Log.v("DoAStub", "Audio3D.setLocalization");
    }
}
