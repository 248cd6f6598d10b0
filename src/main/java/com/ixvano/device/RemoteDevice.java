/*
 * Describes a remote Bluetooth device: its address, name and class, connecting or accepting a
 * BTConnection, power mode and disposal. Each method logs its own name at verbose level under the
 * DoAStub tag. Its getters return null, and isAvailable returns false.
 */
package com.ixvano.device;

import android.util.Log;

import com.ixvano.io.BTConnection;
import com.ixvano.system.InterruptedOperationException;

public class RemoteDevice {
	/** Use Sniff mode */
	public static final int SNIFF_MODE = 1;

	public String getAddress() {
		Log.v("DoAStub", "RemoteDevice.getAddress");
		return null;
	}

	public String getDeviceName() {
		Log.v("DoAStub", "RemoteDevice.getDeviceName");
		return null;
	}

	public String getDeviceClass() {
		Log.v("DoAStub", "RemoteDevice.getDeviceClass");
		return null;
	}

	public boolean isAvailable(int id) {
		Log.v("DoAStub", "RemoteDevice.isAvailable");
		return false;
	}

	/**
	 * Returns null for any id, as accept does, so callers must check the result before using the
	 * connection.
	 */
	public BTConnection connect(int id)
			throws InterruptedOperationException {
		Log.v("DoAStub", "RemoteDevice.connect");
		return null;
	}

	public BTConnection accept(int id)
			throws InterruptedOperationException {
		Log.v("DoAStub", "RemoteDevice.accept");
		return null;
	}

	public void dispose() {
		Log.v("DoAStub", "RemoteDevice.dispose");
	}

	public void changePowerMode(int type) {
		Log.v("DoAStub", "RemoteDevice.changePowerMode");
	}

	public void interruptAcceptance() {
		Log.v("DoAStub", "RemoteDevice.interruptAcceptance");
	}
}
