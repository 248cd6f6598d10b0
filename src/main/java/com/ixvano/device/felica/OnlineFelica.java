/*
 * Keeps a device list of type and name pairs and a session started from a URL, reporting through
 * an OnlineListener. Each method only logs under DoAStub: addDevice and getDeviceID return 0, the
 * name and type lookups return null, and start raises neither declared exception.
 */
package com.ixvano.device.felica;

import android.util.Log;

import com.ixvano.io.ConnectionException;

import javax.microedition.io.ConnectionNotFoundException;

public final class OnlineFelica {

	public static final int DEVICE_ID_FELICA = 1;

	public static final int DEVICE_ID_DISPLAY = 2;

	public void setOnlineListener(OnlineListener listener) {

		Log.v("DoAStub", "OnlineFelica.setOnlineListener");
	}

	public int addDevice(String type, String name) {

		Log.v("DoAStub", "OnlineFelica.addDevice");

		return 0;
	}

	public String getDeviceName(int id) {

		Log.v("DoAStub", "OnlineFelica.getDeviceName");

		return null;
	}

	public String getDeviceType(int id) {

		Log.v("DoAStub", "OnlineFelica.getDeviceType");
		return null;
	}

	public int getDeviceID(String type, String name) {

		Log.v("DoAStub", "OnlineFelica.getDeviceID");
		return 0;
	}

	/**
	 * No list is kept, so clearing changes nothing the lookups return.
	 */
	public void clearDeviceList() {

		Log.v("DoAStub", "OnlineFelica.clearDeviceList");
	}

	public void start(String url) throws ConnectionException,
			ConnectionNotFoundException {

		Log.v("DoAStub", "OnlineFelica.start");
	}

	public void stop() {

		Log.v("DoAStub", "OnlineFelica.stop");
	}
}
