package com.ixvano.system;

import android.util.Log;

/**
 * class to operate the certificate stored in certificate storage.<br>
 * 
 * 
 */
public final class CertificateStore {

	/**
	 * ID indicating the signature in UIM card. The value is 0.
	 * 
	 */
	public static final int CERTIFICATE_UIM_ID = 0;

	/**
	 * get ID of valid signature.<br>
	 * 
	 * @return : signature ID. if not found, return 0.
	 */
	public static int selectEntryId() throws InterruptedOperationException, StoreException {
		// 0 means "not found" and is also CERTIFICATE_UIM_ID, so the value alone does not tell the
		// two apart.
		Log.v("DoAStub", "CertificateStore.selectEntryId");
		// TODO
		return 0;
	}

}
