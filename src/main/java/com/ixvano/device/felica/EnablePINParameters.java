/*
 * Builds a PIN enable or disable parameter set; the constructor and add only log under DoAStub,
 * and add returns 0.
 */
package com.ixvano.device.felica;

import android.util.Log;

public final class EnablePINParameters extends PINParameters
{

    public EnablePINParameters()
    {
        super();

        Log.v("DoAStub", "EnablePINParameters.EnablePINParameters");
    }
   
    public int add(int serviceCode, long pin, boolean enable)
    {

        Log.v("DoAStub", "EnablePINParameters.add");
        return 0;
    }
}
