/*
 * Static entry point to the FeliCa interface: open and close bracket use, and the getters hand out
 * OnlineFelica, OfflineFelica, FreeArea and AdhocDataTransfer objects. Every method here logs its
 * own name under the DoAStub tag and keeps no state, so call order has no effect and each getter
 * returns null.
 */
package com.ixvano.device.felica;

import android.util.Log;

import java.io.IOException;

public final class Felica {

	public static void open() throws FelicaException {
		Log.v("DoAStub", "Felica.open");
	}

	public static void close() throws FelicaException {
		Log.v("DoAStub", "Felica.close");
	}

	public static OnlineFelica getOnlineFelica() {
		Log.v("DoAStub", "Felica.getOnlineFelica");
		return null;
	}

	public static OfflineFelica getOfflineFelica(int card, int systemCode)
			throws FelicaException, IOException {
		Log.v("DoAStub", "Felica.getOfflineFelica");
		return null;
	}

	public static FreeArea getFreeArea() {
		Log.v("DoAStub", "Felica.getFreeArea");
		return null;
	}

	public static AdhocDataTransfer getAdhocDataTransfer() {
		Log.v("DoAStub", "Felica.getAdhocDataTransfer");
		return null;
	}

	public static void turnOffRFPower() throws FelicaException, IOException {
		Log.v("DoAStub", "Felica.turnOffRFPower");
	}

	public static void reset() throws FelicaException, IOException {
		Log.v("DoAStub", "Felica.reset");
	}

	public static void activate() throws FelicaException, IOException {
		Log.v("DoAStub", "Felica.activate");
	}

	public static void inactivate() throws FelicaException, IOException {
		Log.v("DoAStub", "Felica.inactivate");
	}

	public static void setFelicaPushListener(FelicaPushListener listener) {
		Log.v("DoAStub", "Felica.setFelicaPushListener");
	}

	public static int[] getLockedNodeList() throws FelicaException {

		Log.v("DoAStub", "Felica.getLockedNodeList");
		// Returns null rather than an empty array, so a caller looping over the result must check
		// for null first.
		return null;
	}

}
