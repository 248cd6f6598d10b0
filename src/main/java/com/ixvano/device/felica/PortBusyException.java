/*
 * IOException subtype, so IOException handlers around Felica calls also catch it; both
 * constructors log identical text.
 */
package com.ixvano.device.felica;

import android.util.Log;

import java.io.IOException;

public class PortBusyException extends IOException {

    public PortBusyException(){
        super();
        
        Log.v("DoAStub", "PortBusyException.PortBusyException");
    }
    
    public PortBusyException(String msg){
        super();
        
        Log.v("DoAStub", "PortBusyException.PortBusyException");
    }
}
