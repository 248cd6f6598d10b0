/*
 * Holds a roll reading and a quality code from 0 to 3, as given by the QUALITY constants; both
 * motion getters return null and getQuality always returns QUALITY_RELIABLE, each after a verbose
 * log entry.
 */
package com.ixvano.device.gesturereader;

public class RollData {

	// API
	public static final int QUALITY_RELIABLE         = 0;  // 周期、変化量とも精度がよい
	public static final int QUALITY_LOW_DETAIL       = 1;  // 周期が短く、変化量が少ないためロール値の精度が十分ではない
	public static final int QUALITY_TOO_FAST         = 2;  // 取得周期が短いため、ロール値の精度が十分ではない
	public static final int QUALITY_SAME_VALUE       = 3;  // 変化量がなく、またはレンジ範囲外のため、正しくな
                                                           // いロール値のおそれがある

	// API
	public float[] getAccumulatedMotion() {
        android.util.Log.v("DoAStub", "RollData.getAccumulatedMotion");
		return null;
	}

	// API
	public float[] getImmediateMotion() {
        android.util.Log.v("DoAStub", "RollData.getImmediateMotion");
		return null;
	}

	// API
	public int getQuality() {
        android.util.Log.v("DoAStub", "RollData.getQuality");
		return QUALITY_RELIABLE;
	}
}
