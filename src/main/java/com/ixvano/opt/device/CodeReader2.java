package com.ixvano.opt.device;

import android.util.Log;

import com.ixvano.device.CodeReader;

/**
 * This class extends <code>CodeReader</code> with additional code types.
 *
 */
public class CodeReader2 extends CodeReader {
    /**
     * Code type ER.
     */
    public static final int CODE_ER = 9;
    /**
     * Code type FP.
     */
    public static final int CODE_FP = 10;
    
    /**
     * Creates <code>CodeReader2</code> model.
     */
	protected CodeReader2() {
        // Protected, so only subclasses and this package can create instances. The constructor
        // only logs the call.
        Log.v("DoAStub", "CodeReader2.CodeReader2");
	}
}
