/*
 * Every member writes one verbose log line under tag DoAStub naming itself, and otherwise ignores
 * its arguments.
 */
package com.ixvano.opt.ui.j3d;

import android.util.Log;

import java.io.IOException;
import java.io.InputStream;

public class ActionTable {
	public ActionTable(byte data[])
    {
		Log.v("DoAStub", "ActionTable.ActionTable");
    }

    /**
     * The stream is never read, so it stays where the caller left it and no IOException comes from
     * here.
     */
    public ActionTable(InputStream input) throws IOException
    {
    	Log.v("DoAStub", "ActionTable.ActionTable");
    }

    public int getNumAction()
    {
    	Log.v("DoAStub", "ActionTable.getNumAction");
    	return 0;
    }

    /**
     * Returns 0 for any action index.
     */
    public int getMaxFrame(int action)
    {
    	Log.v("DoAStub", "ActionTable.getMaxFrame");
    	return 0;
    }
}
