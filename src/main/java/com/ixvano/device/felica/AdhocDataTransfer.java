/*
 * Holds the adhoc transfer operations; each method only writes a verbose log line tagged DoAStub
 * with its own name and returns a fixed result, leaving its arguments unread.
 */
package com.ixvano.device.felica;

import android.util.Log;

import java.io.IOException;
import java.util.Hashtable;

public final class AdhocDataTransfer {

    public void setup(String aid, String name, Hashtable param)
            throws IOException {

        Log.v("DoAStub", "AdhocDataTransfer.setup");
    }

    public void terminateAdhoc() throws IOException {

        Log.v("DoAStub", "AdhocDataTransfer.terminateAdhoc");
    }

    public int getAdhocState() throws FelicaException, IOException {

        Log.v("DoAStub", "AdhocDataTransfer.getAdhocState");
        return 0;
    }

    public byte[] getIDm() {

        Log.v("DoAStub", "AdhocDataTransfer.getIDm");
        // Returns null, so callers must check before using the ID.
        return null;
    }
}
