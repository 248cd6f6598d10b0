/*
 * Builds a PIN-change parameter set; the constructor and add only log under DoAStub, and add
 * ignores its three arguments and returns 0.
 */
package com.ixvano.device.felica;

import android.util.Log;

public final class ChangePINParameters extends PINParameters {

    public ChangePINParameters() {
        super();

        Log.v("DoAStub", "ChangePINParameters.ChangePINParameters");
    }

    public int add(int serviceCode, long oldPIN, long newPIN) {

        Log.v("DoAStub", "ChangePINParameters.add");
        return 0;
    }
}
