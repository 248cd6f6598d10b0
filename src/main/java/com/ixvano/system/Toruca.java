/*
 * Toruca record with version, type, URL, three data strings, category, body and string properties
 * reached through getters and setters. The class has no fields, so each setter only logs its name
 * under tag DoAStub and each getter logs and returns null or 0. A value that is set is never read
 * back, and the byte-array constructor ignores its data.
 */
package com.ixvano.system;

import android.util.Log;

import java.util.Date;

public final class Toruca {
	/**
	 * Type names meant for setType, though getType still returns null after setType(TYPE_CARD).
	 */
	public static final String TYPE_SNIP = "snip";
	public static final String TYPE_CARD = "card";
	
	public Toruca() {
		Log.v("DoAStub", "Toruca.Toruca");
	}
	
	public Toruca(byte[] data) {
		Log.v("DoAStub", "Toruca.Toruca");
	}
	
	public void setVersion(byte[] version) {
		Log.v("DoAStub", "Toruca.setVersion");
	}
	
	public byte[] getVersion() {
		Log.v("DoAStub", "Toruca.getVersion");
		return null;
	}
	
	public void setType(String type) {
		Log.v("DoAStub", "Toruca.setType");
	}
	
	public String getType() {
		Log.v("DoAStub", "Toruca.getType");
		return null;
	}
	
	public void setURL(String url) {
		Log.v("DoAStub", "Toruca.setURL");
	}
	
	public String getURL() {
		Log.v("DoAStub", "Toruca.getURL");
		return null;
	}
	
	public void setData1(String data1) {
		Log.v("DoAStub", "Toruca.setData1");
	}
	
	public String getData1() {
		Log.v("DoAStub", "Toruca.getData1");
		return null;
	}
	
	public void setData2(String data2) {
		Log.v("DoAStub", "Toruca.setData2");
	}
	
	public String getData2() {
		Log.v("DoAStub", "Toruca.getData2");
		return null;
	}
	
	public void setData3(String data3) {
		Log.v("DoAStub", "Toruca.setData3");
	}
	
	public String getData3() {
		Log.v("DoAStub", "Toruca.getData3");
		return null;
	}
	
	public void setCategory(byte[] code) {
		Log.v("DoAStub", "Toruca.setCategory");
	}
	
	public byte[] getCategory() {
		Log.v("DoAStub", "Toruca.getCategory");
		return null;
	}
	
	/**
	 * The IPID, color, sort, redistribution and expiration accessors have no setters and always
	 * return null or 0.
	 */
	public String getIPID() {
		Log.v("DoAStub", "Toruca.getIPID");
		return null;
	}
	
	public int getColorID() {
		Log.v("DoAStub", "Toruca.getColorID");
		return 0;
	}
	
	public String getSortID() {
		Log.v("DoAStub", "Toruca.getSortID");
		return null;
	}
	
	public int getRedistributionID() {
		Log.v("DoAStub", "Toruca.getRedistributionID");
		return 0;
	}
	
	public Date getExpirationDate() {
		Log.v("DoAStub", "Toruca.getExpirationDate");
		return null;
	}
	
	/**
	 * The body bytes are not kept, so getBody returns null afterwards.
	 */
	public void setBody(byte[] body) {
		Log.v("DoAStub", "Toruca.setBody");
	}
	
	public byte[] getBody() {
		Log.v("DoAStub", "Toruca.getBody");
		return null;
	}
	
	/**
	 * Keys and values are not stored, so getProperty("k") after setProperty("k", "v") returns
	 * null.
	 */
	public void setProperty(String key, String value) {
		Log.v("DoAStub", "Toruca.setProperty");
	}
	
	public String getProperty(String key) {
		Log.v("DoAStub", "Toruca.getProperty");
		return null;
	}

}
