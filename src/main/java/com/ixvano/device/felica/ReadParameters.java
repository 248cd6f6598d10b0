/*
 * Lists service code and block number pairs for OfflineFelica.read; add logs under DoAStub and
 * returns 0 without storing the pair.
 */
package com.ixvano.device.felica;

import android.util.Log;

public final class ReadParameters extends OfflineParameters
{

    public ReadParameters()
    {
        super();

        Log.v("DoAStub", "ReadParameters.ReadParameters");
    }

    public int add(int serviceCode, int blockNo)
    {

        Log.v("DoAStub", "ReadParameters.add");
        return 0;
    }
    
}
