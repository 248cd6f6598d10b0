/*
 * Collects service code and PIN pairs for the two-argument OfflineFelica read and write; add logs
 * and returns 0.
 */
package com.ixvano.device.felica;

import android.util.Log;

public final class InputPINParameters extends PINParameters {

    public InputPINParameters() {
        super();

        Log.v("DoAStub", "InputPINParameters.InputPINParameters");
    }

    public int add(int serviceCode, long pin) {

        Log.v("DoAStub", "InputPINParameters.add");
        
        return 0;
    }
}
