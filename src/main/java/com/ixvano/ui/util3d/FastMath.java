/*
 * Static float helpers for arithmetic, square root, trigonometry and absolute value. Every method
 * in the class writes one verbose log line under the tag DoAStub, naming the class and method, and
 * then returns zero without reading its arguments.
 */
package com.ixvano.ui.util3d;

import android.util.Log;

public class FastMath {
    /**
     * Returns 0 for any input, and innerIntToFloat returns 0.0f, so a round trip through the two
     * methods maps every value to zero.
     */
    public static int floatToInnerInt(float value) {
        Log.v("DoAStub", "FastMath.floatToInnerInt");
        return 0;
    }

    public static float innerIntToFloat(int value) {
        Log.v("DoAStub", "FastMath.innerIntToFloat");
        return 0.0f;
    }

    public static float add(float x, float y) {
        Log.v("DoAStub", "FastMath.add");
        return 0.0f;
    }

    public static float sub(float x, float y) {
        Log.v("DoAStub", "FastMath.sub");
        return 0.0f;
    }

    public static float mul(float x, float y) {
        Log.v("DoAStub", "FastMath.mul");
        return 0.0f;
    }

    /**
     * Returns 0.0f even when y is zero, so no division-by-zero case arises here.
     */
    public static float div(float x, float y) {
        Log.v("DoAStub", "FastMath.div");
        return 0.0f;
    }

    public static float sqrt(float x) {
        Log.v("DoAStub", "FastMath.sqrt");
        return 0.0f;
    }

    public static float sin(float a) {
        Log.v("DoAStub", "FastMath.sin");
        return 0.0f;
    }

    public static float cos(float a) {
        Log.v("DoAStub", "FastMath.cos");
        return 0.0f;
    }

    public static float tan(float a) {
        Log.v("DoAStub", "FastMath.tan");
        return 0.0f;
    }

    public static float asin(float a) {
        Log.v("DoAStub", "FastMath.asin");
        return 0.0f;
    }

    public static float acos(float a) {
        Log.v("DoAStub", "FastMath.acos");
        return 0.0f;
    }

    public static float atan(float a) {
        Log.v("DoAStub", "FastMath.atan");
        return 0.0f;
    }

    public static float atan2(float a, float b) {
        Log.v("DoAStub", "FastMath.atan2");
        return 0.0f;
    }

    public static float abs(float a) {
        Log.v("DoAStub", "FastMath.abs");
        return 0.0f;
    }
}
