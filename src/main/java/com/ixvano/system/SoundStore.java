/*
 * Adds sounds to a store, but addEntry only logs under DoAStub and returns 0.
 */
package com.ixvano.system;

import android.util.Log;

import com.ixvano.ui.MediaSound;

public final class SoundStore {
	public static int addEntry(MediaSound sound) throws InterruptedOperationException {
		Log.v("DoAStub", "SoundStore.addEntry");
		return 0;
	}
}
