/*
 * Reads and writes the card free area either whole or through a list of block numbers, and exposes
 * a reset flag. Each method only logs under DoAStub; both reads and getIDm return null and isReset
 * returns false.
 */
package com.ixvano.device.felica;

import android.util.Log;

import java.io.IOException;

public final class FreeArea {

	public byte[] read() throws FelicaException, IOException {

		Log.v("DoAStub", "FreeArea.read");
		return null;
	}

	public byte[] read(int[] blockList) throws FelicaException, IOException {

		Log.v("DoAStub", "FreeArea.read");
		return null;
	}

	public void write(byte[] data) throws FelicaException, IOException {

		Log.v("DoAStub", "FreeArea.write");
	}

	public void write(int[] blockList, byte[] data) throws FelicaException,
			IOException {

		Log.v("DoAStub", "FreeArea.write");
	}

	public byte[] getIDm() throws FelicaException, IOException {

		Log.v("DoAStub", "FreeArea.getIDm");
		return null;
	}

	public boolean isReset() {

		Log.v("DoAStub", "FreeArea.isReset");
		return false;
	}

	/**
	 * The flag is not stored, so isReset stays false after setReset(true).
	 */
	public void setReset(boolean onoff) {

		Log.v("DoAStub", "FreeArea.setReset");
	}
}
