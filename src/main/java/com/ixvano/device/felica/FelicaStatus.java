/*
 * Exposes two status flag bytes; both getters log under DoAStub and return 0 as a byte.
 */
package com.ixvano.device.felica;

import android.util.Log;

public final class FelicaStatus {

	public byte getStatusFlag1() {

		Log.v("DoAStub", "FelicaStatus.getStatusFlag1");

		return 0;
	}

	public byte getStatusFlag2() {

		Log.v("DoAStub", "FelicaStatus.getStatusFlag2");

		return 0;
	}
}
