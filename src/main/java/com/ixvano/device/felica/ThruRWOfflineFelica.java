/*
 * OfflineFelica variant that overrides the PIN, read, write, key, issue-info, parameter and
 * timeout methods to log under its own class name, and adds baud rate negotiation. Methods it does
 * not override, such as getTimeout and getIDm, still log as OfflineFelica, which matters when
 * tracing logs. Every override returns null, 0 or nothing, like the parent.
 */
package com.ixvano.device.felica;

import android.util.Log;

import java.io.IOException;

public final class ThruRWOfflineFelica extends OfflineFelica {

    public static final int BAUDRATE_212_KBPS = 212;

    public static final int BAUDRATE_424_KBPS = 424;
    
    public PINAttributeData[] checkPIN(CheckPINParameters param)
                                  throws FelicaException, IOException {

Log.v("DoAStub", "ThruRWOfflineFelica.checkPIN");
        return null;
    }

    public void executePIN(PINParameters param) throws FelicaException, IOException {

Log.v("DoAStub", "ThruRWOfflineFelica.executePIN");
    }

    public FelicaData[] read(ReadParameters param) throws FelicaException, IOException {

Log.v("DoAStub", "ThruRWOfflineFelica.read");
        return null;
    }

    /**
     * Declares no checked exceptions, narrowing the parent's throws clause, so code holding this
     * type needs no try block for this overload.
     */
    public FelicaData[] read(InputPINParameters pinParam, ReadParameters readParam) {

Log.v("DoAStub", "ThruRWOfflineFelica.read");
        return null;
    }

    public void write(WriteParameters param) throws FelicaException, IOException {

Log.v("DoAStub", "ThruRWOfflineFelica.write");
    }

    /**
     * Same narrowing as the two-argument read: no checked exceptions declared.
     */
    public void write(InputPINParameters pinParam, WriteParameters writeParam) {

Log.v("DoAStub", "ThruRWOfflineFelica.write");
    }

    public byte[] getKeyVersion(int param) throws FelicaException, IOException {

Log.v("DoAStub", "ThruRWOfflineFelica.getKeyVersion");
        return null;
    }

    public byte[] getContainerIssueInfo() throws FelicaException, IOException {

Log.v("DoAStub", "ThruRWOfflineFelica.getContainerIssueInfo");
        return null;
    }

    public void setParameter(long param) throws FelicaException, IOException {

Log.v("DoAStub", "ThruRWOfflineFelica.setParameter");
    }

    public int negotiateBaudRate(int param)throws FelicaException, IOException {

Log.v("DoAStub", "ThruRWOfflineFelica.negotiateBaudRate");
        return 0;
    }

    /**
     * Only the setter is overridden; getTimeout is inherited and returns 0.
     */
    public void setTimeout(int param) {

Log.v("DoAStub", "ThruRWOfflineFelica.setTimeout");
    }

}
