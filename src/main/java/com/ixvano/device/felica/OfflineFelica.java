/*
 * Card session handed out by Felica.getOfflineFelica: PIN checks and changes, block reads and
 * writes driven by parameter objects, plus key, issue and identity queries. The class is not final
 * and ThruRWOfflineFelica overrides most of these methods. Here each method logs its own name
 * under the DoAStub tag, ignores its arguments and returns null, 0 or nothing; setTimeout and
 * setNodeCodeLength keep no value, so the matching getters stay at 0.
 */
package com.ixvano.device.felica;

import android.util.Log;

import java.io.IOException;

public class OfflineFelica {

    /**
     * getCard returns 0, which equals CARD_INTERNAL.
     */
    public final static int            CARD_INTERNAL         = 0;
    public final static int            CARD_EXTERNAL         = 1;

    // setParameter
    public final static long           PARAM_NODE_CODE_LEN_2 = 0x00;
    /**
     * 0x10000 is 65536, bit 16; with PARAM_NODE_CODE_LEN_2 at 0 the two differ only in that bit.
     */
    public final static long           PARAM_NODE_CODE_LEN_4 = 0x10000;
    
    public PINAttributeData[] checkPIN(CheckPINParameters param) throws FelicaException, IOException {
    
        Log.v("DoAStub", "OfflineFelica.checkPIN");
        return null;
    }
    
    /**
     * Takes any PINParameters subtype, so change, enable and input PIN sets all go through this
     * one method.
     */
    public void executePIN(PINParameters param) throws FelicaException, IOException {

        Log.v("DoAStub", "OfflineFelica.executePIN");
    }
    
    public FelicaData[] read(ReadParameters param) throws FelicaException, IOException {
    
        Log.v("DoAStub", "OfflineFelica.read");
        return null;
    }
    
    /**
     * Pairs PIN input with the read list; the ThruRWOfflineFelica override drops the throws
     * clause, so callers holding that type need not catch here.
     */
    public FelicaData[] read(InputPINParameters pinParam, ReadParameters readParam) throws FelicaException, IOException {

        Log.v("DoAStub", "OfflineFelica.read");
        return null;
    }
    
    public void write(WriteParameters param) throws FelicaException, IOException {
    
        Log.v("DoAStub", "OfflineFelica.write");
    }
    
    /**
     * Same pairing of PIN input and parameter list as the two-argument read.
     */
    public void write(InputPINParameters pinParam, WriteParameters writeParam)
            throws FelicaException, IOException {
    
        Log.v("DoAStub", "OfflineFelica.write");
    }
    
    public byte[] getKeyVersion(int serviceCode) throws FelicaException, IOException {
    
        Log.v("DoAStub", "OfflineFelica.getKeyVersion");
        return null;
	}

    public byte[] getContainerIssueInfo() throws FelicaException, IOException {
    
        Log.v("DoAStub", "OfflineFelica.getContainerIssueInfo");
        return null;
	}

    public void setParameter(long param) throws FelicaException, IOException {
    
        Log.v("DoAStub", "OfflineFelica.setParameter");        
    }

    public byte[] getIDm() {
    
        Log.v("DoAStub", "OfflineFelica.getIDm");
        return null;
    }
   
    public byte[] getCardVersion() {
    
        Log.v("DoAStub", "OfflineFelica.getCardVersion");
        return null;
    }

    public byte[] getResponseTimeInfo() {
    
        Log.v("DoAStub", "OfflineFelica.getResponseTimeInfo");
        return null;
    }
    
    public int getSystemCode() {
    
        Log.v("DoAStub", "OfflineFelica.getSystemCode");
        return 0;
    }
    
    public int getCard() {
    
        Log.v("DoAStub", "OfflineFelica.getCard");
        return 0;
    }
    
    public int getTimeout() {

        Log.v("DoAStub", "OfflineFelica.getTimeout");
        return 0;
    }
    
    public void setTimeout(int timeout) {
    
        Log.v("DoAStub", "OfflineFelica.setTimeout");
    }
    
    /**
     * Returns 0 whatever setNodeCodeLength or setParameter was given.
     */
    public int getNodeCodeLength() {
    
        Log.v("DoAStub", "OfflineFelica.getNodeCodeLength");
        return 0;
    }
    
    public void setNodeCodeLength(int nodeCodeLen) {
    
        Log.v("DoAStub", "OfflineFelica.setNodeCodeLength");
    }
}
