/*
 * Abstract base for card data passed to WriteParameters.add and returned by OfflineFelica.read.
 */
package com.ixvano.device.felica;

import android.util.Log;

public abstract class FelicaData {

	public static final int TYPE_DIRECT_DATA = 0;

	public static final int TYPE_PURSE_CASHBACK_DATA = 1;

	public static final int TYPE_PURSE_DECREMENT_DATA = 2;

	public static final int TYPE_PURSE_DIRECT_DATA = 3;

	public final int getDataType() {

		Log.v("DoAStub", "FelicaData.getDataType");
		// 0 equals TYPE_DIRECT_DATA, for every subclass, since the method is final.
		return 0;
	}
}
