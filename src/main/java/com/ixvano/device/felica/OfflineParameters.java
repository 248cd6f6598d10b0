/*
 * Abstract base for the parameter lists passed to OfflineFelica; getSize and removeAll are final,
 * while getMaxSize and remove may be overridden. All four only log, so both sizes read 0.
 */
package com.ixvano.device.felica;

import android.util.Log;

public abstract class OfflineParameters {

	public final int getSize() {

		Log.v("DoAStub", "OfflineParameters.getSize");

		return 0;
	}

	public int getMaxSize() {

		Log.v("DoAStub", "OfflineParameters.getMaxSize");

		return 0;
	}

	public void remove(int index) {

		Log.v("DoAStub", "OfflineParameters.remove");
	}

	public final void removeAll() {

		Log.v("DoAStub", "OfflineParameters.removeAll");
	}
}
