/*
 * Checked exception with two integer codes, an ID_ code named after an operation such as open,
 * read or write and a TYPE_ code named after a cause, plus a FelicaStatus. It declares no
 * constructor, so only the implicit no-argument one exists and nothing sets these codes. getID,
 * getType and getFelicaStatus each log under DoAStub and return fixed results.
 */
package com.ixvano.device.felica;

import android.util.Log;

public final class FelicaException extends Exception {

	/**
	 * ID codes run consecutively from 0x00 to 0x11, eighteen values, with ID_UNDEFINED_ERROR as
	 * the zero value.
	 */
	public static final int ID_UNDEFINED_ERROR = 0x00;

	public static final int ID_OPEN_ERROR = 0x01;

	public static final int ID_CLOSE_ERROR = 0x02;

	public static final int ID_POLLING_ERROR = 0x03;

	public static final int ID_READ_ERROR = 0x04;

	public static final int ID_WRITE_ERROR = 0x05;

	public static final int ID_ACTIVATE_ERROR = 0x06;

	public static final int ID_EXECUTEPIN_ERROR = 0x07;

	public static final int ID_GETKEYVERSION_ERROR = 0x08;

	public static final int ID_INACTIVATE_ERROR = 0x09;

	public static final int ID_GETISSUEINFO_ERROR = 0x0a;

	public static final int ID_SETPARAMETER_ERROR = 0x0b;

	public static final int ID_TURNOFF_RFPOWER_ERROR = 0x0c;

	public static final int ID_NEGOTIATE_BAUDRATE_ERROR = 0x0d;
	
	public static final int ID_CHECKPIN_ERROR = 0x0e;

	public static final int ID_GETADHOCSTATE_ERROR = 0x0f;
	
	public static final int ID_RESET_ERROR = 0x10;

	public static final int ID_LOCKED_NODELIST_ERROR = 0x11;	
	
    /**
     * TYPE codes run from 0 to 23, twenty-four values, overlapping the ID range, so the same
     * number means different things depending on which getter returned it.
     */
    public static final int TYPE_UNDEFINED_ERROR = 0;

    public static final int TYPE_PURSE_ERROR = 1;

    public static final int TYPE_CASHBACK_ERROR = 2;

    public static final int TYPE_BLOCK_NO_ERROR = 3;

    public static final int TYPE_CYCLIC_ERROR = 4;

    public static final int TYPE_PIN_REQUIRED_ERROR = 5;

    public static final int TYPE_SETATTRIBUTE_ERROR = 6;

    public static final int TYPE_SERVICE_CODE_ERROR = 7;

    public static final int TYPE_SETPIN_ERROR = 8;

    public static final int TYPE_FORMAT_ERROR = 9;

    public static final int TYPE_TIMEOUT_ERROR = 10;

    public static final int TYPE_FREEAREA_READ_ERROR = 11;

    public static final int TYPE_FREEAREA_WRITE_ERROR = 12;

    public static final int TYPE_PIN_COUNT_OVER_ERROR = 13;

    public static final int TYPE_BLOCK_COUNT_OVER_ERROR = 14;

    public static final int TYPE_PIN_LOCK_OUT_ERROR = 15;

    public static final int TYPE_ILLEGAL_STATE_ERROR = 16;

    public static final int TYPE_DEVICE_ERROR = 17;

    public static final int TYPE_UNEXPECTED_ERROR = 18;

    public static final int TYPE_EXTERNAL_CARD_ERROR = 19;

    public static final int TYPE_FREEAREA_POLLING_ERROR = 20;

    public static final int TYPE_IDM_MISMATCH_ERROR = 21;

    public static final int TYPE_FREEAREA_RESET_ERROR = 22;

    public static final int TYPE_SELF_MODE = 23;



	public int getID() {

		Log.v("DoAStub", "FelicaException.getID");

		// 0 equals ID_UNDEFINED_ERROR.
		return 0;
	}

	public int getType() {

		Log.v("DoAStub", "FelicaException.getType");

		// 0 equals TYPE_UNDEFINED_ERROR.
		return 0;
	}

	public FelicaStatus getFelicaStatus() {

		Log.v("DoAStub", "FelicaException.getFelicaStatus");

		// Returns null, so callers must test it before reading status flags.
		return null;
	}

}
