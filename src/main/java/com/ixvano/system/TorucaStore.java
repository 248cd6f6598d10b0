/*
 * Static selection, lookup, search and adding of Toruca entries, plus per-entry accessors, each of
 * which logs under DoAStub and returns null or 0.
 */
package com.ixvano.system;

import android.util.Log;

public final class TorucaStore {

    public static TorucaStore selectEntry() throws InterruptedOperationException {
        Log.v("DoAStub", "TorucaStore.selectEntry");
        return null;
    }

    public static TorucaStore getEntry(int id) throws StoreException {
        Log.v("DoAStub", "TorucaStore.getEntry");
        return null;
    }

    /**
     * Returns null, not an empty array, for any host and ipid, so callers must check for null
     * before looping.
     */
    public static int[] findByHostAndIpid(String host, String ipid) throws InterruptedOperationException {
        Log.v("DoAStub", "TorucaStore.findByHostAndIpid");
        return null;
    }

    /**
     * The toruca is not read, and 0 is returned as the id.
     */
    public static int addEntry(Toruca toruca) throws InterruptedOperationException {
        Log.v("DoAStub", "TorucaStore.addEntry");
        return 0;
    }

    public int getId() {
        Log.v("DoAStub", "TorucaStore.getId");
        return 0;
    }

    public Toruca getToruca() {
        Log.v("DoAStub", "TorucaStore.getToruca");
        return null;
    }

    /**
     * Returns 0 for any argument, including null.
     */
    public static int getRemainingBytes(Toruca toruca) {
        Log.v("DoAStub", "TorucaStore.getRemainingBytes");
        return 0;
    }

}
