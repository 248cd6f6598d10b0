/*
 * Extends OfflineParameters rather than PINParameters, so it cannot be passed to executePIN; add
 * logs and returns 0 without storing the service code.
 */
package com.ixvano.device.felica;

import android.util.Log;

public final class CheckPINParameters extends OfflineParameters {

    public CheckPINParameters() {
        super();

        Log.v("DoAStub", "CheckPINParameters.CheckPINParameters");
    }

    public int add(int serviceCode) {

        Log.v("DoAStub", "CheckPINParameters.add");
        return 0;
    }
}
