/*
 * Holds a position as an android.location.Location whose coordinates are stored in WGS84, with
 * mDatum recording the datum the caller works in. Coordinates come from Degree values or from a
 * Joint RFI query string, and Tokyo input is converted by tokyo2wgs before it is stored. The
 * latitude and longitude getters and setters convert the whole pair through wgs2tokyo whenever
 * mDatum is Tokyo, because each formula uses both coordinates. getJointRFIURL writes the same
 * query format that the string constructor parses, and distance and azimuth are computed by the
 * Android location on the stored WGS84 values.
 */
package com.ixvano.device.location;

import java.net.URLDecoder;
import java.net.URLEncoder;
import java.util.HashMap;

public class Location {
	public static final int PREFIX_DIRECTION = 0;
	public static final int PREFIX_SIGN = 1;
	/**
	 * Accuracy values are stored in metres; the URL constructor maps x-acc 3, 2 and 1 to FINE,
	 * NORMAL and COARSE.
	 */
	public static final int ACCURACY_FINE = 49;
	public static final int ACCURACY_NORMAL = 299;
	public static final int ACCURACY_COARSE = Integer.MAX_VALUE;
	public static final int ACCURACY_UNKNOWN = -1;
	public static final int ALTITUDE_UNKNOWN = Integer.MIN_VALUE;
	private android.location.Location mLocation;
	private int mDatum = 0;

	/**
	 * latitude 緯度
	 * longitude 経度
	 */
	public Location(Degree latitude, Degree longitude){
		// Defaults: unknown altitude, WGS84, the current time and accuracy 0.
		this(latitude, longitude, ALTITUDE_UNKNOWN, 0, System.currentTimeMillis(), 0);
	}

	/**
	 * url Joint RFI形式
	 */
	public Location(String url){
		this(url, ALTITUDE_UNKNOWN, System.currentTimeMillis());
	}

	/**
	 * latitude 緯度
	 * longitude 経度
	 * altitude 高度, ALTITUDE_UNKNOWNの場合は未設定
	 * datum 測位系, WGS84:0、東京:1
	 * timestamp 1970年1月1日からの差分（msec）
	 * accuracy 測位精度, ACCURACY_FINE、ACCURACY_NORMAL、ACCURACY_COARSE、ACCURACY_UNKNOWNの場合は未設定
	 * @exception NullPointerException 緯度または経度がnullの場合
	 * @exception IllegalArgumentException 下記のいずれかに該当する場合
	 * 測位系が設定不正な場合
	 * 精度が設定不正な場合
	 */
	public Location(Degree latitude, Degree longitude, int altitude, int datum, long timestamp, int accuracy) {
		if(latitude == null || longitude == null) {
			throw new NullPointerException();
		}

		if(datum != LocationProvider.DATUM_TOKYO && datum != LocationProvider.DATUM_WGS84) {
			throw new IllegalArgumentException();
		}

		// -1 (ACCURACY_UNKNOWN) and anything larger pass; only smaller values are rejected.
		if(accuracy < ACCURACY_UNKNOWN) {
			throw new IllegalArgumentException();
		}

		double lat = latitude.getFloatingPointNumber();
		double lng = longitude.getFloatingPointNumber();

		// Tokyo input is converted to WGS84 before storing. mDatum keeps the datum, so the getters
		// convert back to it.
		mDatum = datum;
		if(datum == LocationProvider.DATUM_TOKYO) {
			double dat[] = tokyo2wgs(lat, lng);

			lat = dat[0];
			lng = dat[1];
		}

		mLocation = new android.location.Location("doalocation");
		mLocation.setLatitude(lat);
		mLocation.setLongitude(lng);
		mLocation.setAltitude(altitude);
		mLocation.setTime(timestamp);
		mLocation.setAccuracy(accuracy);
	}

	/**
	 * 
	 * @param latitude 緯度
	 * @param longitude 経度
	 * @param altitude 高度, ALTITUDE_UNKNOWNの場合は未設定
	 * @param datum 測位系, WGS84:0、東京:1
	 * @param timestamp 1970年1月1日からの差分（msec）
	 * @param accuracy 測位精度, ACCURACY_FINE、ACCURACY_NORMAL、ACCURACY_COARSE、ACCURACY_UNKNOWNの場合は未設定
	 */
	public Location(String latitude, String longitude, int altitude, int datum, long timestamp, int accuracy) {}

	/**
	 * 
	 * @param url JointRFIの書式
	 * @param altitude 高度、ALTITUDE_UNKNOWN=不明
	 * @param timestamp 1970年1月1日からの差分（msec）
	 * @exception NullPointerException urlがnullの場合
	 * @exception IllegalArgumentException 必須パラメータが不足している場合
	 */
	public Location(String url, int altitude, long timestamp){
		if(url == null){
			throw new NullPointerException();
		}

		// The single-argument decode uses the platform default encoding.
		String s = URLDecoder.decode(url);
		// Keeps the text after the first '?'; with no '?', indexOf gives -1 and the whole string
		// is kept.
		s = s.substring(s.indexOf('?') + 1);

		String[] params = s.split("&");

		if(params == null) {
			throw new IllegalArgumentException();
		}

		HashMap<String, String> paramMap = new HashMap<String, String>();

		for(int i = 0; i < params.length; i++) {
			String s2 = params[i];
			String dat[] = s2.split("=");
			// A key that appears twice keeps its last value.
			paramMap.put(dat[0], dat[1]);
		}

		String slat = paramMap.get("lat");
		String slon = paramMap.get("lon");
		String sgeo = paramMap.get("geo");

		// lat, lon and geo are required; alt and x-acc are optional.
		if(slat == null || slon == null || sgeo == null) {
			throw new IllegalArgumentException();
		}

		double lat = Double.valueOf(slat);
		double lon = Double.valueOf(slon);
		// Any geo value other than exactly "tokyo" is treated as WGS84.
		int geo = "tokyo".equals(sgeo) ? LocationProvider.DATUM_TOKYO : LocationProvider.DATUM_WGS84;

		if(geo == LocationProvider.DATUM_TOKYO) {
			double dat[] = tokyo2wgs(lat, lon);
			lat = dat[0];
			lon = dat[1];
		}

		mDatum = geo;

		String saltitude = paramMap.get("alt");
		if(saltitude != null) {
			// An alt parameter overrides the altitude argument.
			altitude = Integer.valueOf(saltitude);
		}

		// Example: x-acc=2 stores 299.0, x-acc=1 stores Integer.MAX_VALUE as a float, and an
		// absent or other value leaves -1.
		float accuracy = -1.0f;

		String sacc = paramMap.get("x-acc");
		if(sacc != null) {
			int acc = Integer.valueOf(sacc);

			if(acc == 1) {
				accuracy = ACCURACY_COARSE;
			} else if(acc == 2) {
				accuracy = ACCURACY_NORMAL;
			} else if(acc == 3) {
				accuracy = ACCURACY_FINE;
			}
		}

		mLocation = new android.location.Location("doalocation");
		mLocation.setLatitude(lat);
		mLocation.setLongitude(lon);
		mLocation.setAltitude(altitude);
		mLocation.setTime(timestamp);
		mLocation.setAccuracy(accuracy);

	}

	public long getTimestamp(){
		return mLocation.getTime();
	}

	public int getDatum(){
		return mDatum;
	}

	/**
	 * Returns this when it is already in the requested datum, otherwise a new Location with the
	 * same altitude, time and accuracy.
	 */
	public Location transform(int datum){
		if(datum != LocationProvider.DATUM_TOKYO && datum != LocationProvider.DATUM_WGS84) {
			throw new IllegalArgumentException();
		}

		Location ret = this;

		if(mDatum != datum) {
			android.location.Location location = mLocation;
			double dat[];

			if(datum == LocationProvider.DATUM_TOKYO) {
				dat = wgs2tokyo(location.getLatitude(), location.getLongitude());
			} else {
				// The android location already holds WGS84.
				dat = new double[] {location.getLatitude(), location.getLongitude()};
			}

			ret = new Location(new Degree(dat[0]), new Degree(dat[1]), (int)location.getAltitude(),
					datum, location.getTime(), (int)location.getAccuracy());
		}

		return ret;
	}

	public Degree getLatitude(){
		double lat = mLocation.getLatitude();

		// Both stored coordinates are needed because wgs2tokyo's latitude depends on longitude as
		// well.
		if(mDatum == LocationProvider.DATUM_TOKYO) {
			double lng = mLocation.getLongitude();

			double dat[] = wgs2tokyo(lat, lng);

			lat = dat[0];
		}

		return new Degree(lat);

	}

	public void setLatitude(Degree latitude){
		// Rebuilds the Tokyo pair, replaces its latitude, converts back and stores only the new
		// latitude; the stored longitude is left as it was.
		if(mDatum == LocationProvider.DATUM_TOKYO) {
			double lat = mLocation.getLatitude();
			double lng = mLocation.getLongitude();

			double dat[] = wgs2tokyo(lat, lng);
			dat = tokyo2wgs(latitude.getFloatingPointNumber(), dat[1]);

			mLocation.setLatitude(dat[0]);
		} else {
			mLocation.setLatitude(latitude.getFloatingPointNumber());
		}

	}

	public String getLatitudeString(int prefix, int unit){
		return null;
	}

	public Degree getLongitude(){
		double lng = mLocation.getLongitude();

		if(mDatum == LocationProvider.DATUM_TOKYO) {
			double lat = mLocation.getLatitude();

			double dat[] = wgs2tokyo(lat, lng);

			lng = dat[1];
		}

		return new Degree(lng);
	}

	public void setLongitude(Degree longitude){
		// Mirror of setLatitude: only the converted longitude is stored.
		if(mDatum == LocationProvider.DATUM_TOKYO) {
			double lat = mLocation.getLatitude();
			double lng = mLocation.getLongitude();

			double dat[] = wgs2tokyo(lat, lng);
			dat = tokyo2wgs(dat[0], longitude.getFloatingPointNumber());

			mLocation.setLongitude(dat[1]);
		} else {
			mLocation.setLongitude(longitude.getFloatingPointNumber());
		}

	}

	public String getLongitudeString(int prefix, int unit){
		return null;
	}

	public int getAltitude(){
		return (int)mLocation.getAltitude();
	}

	public void setAltitude(int altitude){
		mLocation.setAltitude(altitude);
	}

	public int getAccuracy(){
		return (int)mLocation.getAccuracy();
	}

	public double calculateDistance(Location ds){
		// Uses the stored WGS84 values whatever either datum is; the result is in metres.
		return mLocation.distanceTo(ds.getAndroidLocation());
	}

	public Degree calculateAzimuth(Location dst){
		// bearingTo yields degrees in -180 to 180, inside the range the Degree constructor
		// accepts.
		return new Degree(mLocation.bearingTo(dst.getAndroidLocation()));
	}

	public String getPointOfInterestURL(){
		return this.getJointRFIURL();
	}

	public String getJointRFIURL(){
		android.location.Location location = mLocation;

		StringBuffer str = new StringBuffer();
		str.append("lat");
		str.append("=");
		// Coordinates come through the getters, so they are in mDatum and agree with the geo value
		// written below.
		str.append(getLatitude().getFloatingPointNumber());
		str.append("&");
		str.append("lon");
		str.append("=");
		str.append(getLongitude().getFloatingPointNumber());
		str.append("&");
		str.append("alt");
		str.append("=");
		str.append(getAltitude());
		str.append("&");
		str.append("geo");
		str.append("=");
		if(mDatum == 0) {
			str.append("wgs84");
		} else {
			str.append("tokyo");
		}
		str.append("&");
		str.append("x-acc");
		str.append("=");

		float acc = location.getAccuracy();

		// Inverse of the constructor's mapping: COARSE gives 1, NORMAL (299) gives 2, FINE (49)
		// and unknown (-1) give 3.
		if(acc >= 300.0f) {
			str.append("1");
		} else if(acc > 50.0f && acc < 300.0f) {
			str.append("2");
		} else {
			str.append("3");
		}

		// The whole string is encoded, so '=' and '&' are escaped as well; the string constructor
		// decodes before splitting.
		return URLEncoder.encode(str.toString());
	}
	
	/**
	 * Wraps the Android fix by reference; mDatum keeps its default WGS84.
	 */
	Location(android.location.Location location){
		mLocation = location;
	}
	
	android.location.Location getAndroidLocation(){
		return mLocation;
	}
	
	/**
	 * Linear shift: Tokyo (35.0, 139.0) becomes latitude 35 - 0.00374325 + 0.002427496 + 0.0046017
	 * = 35.003285946 and longitude 139 - 0.00161133 - 0.011542977 + 0.01004 = 138.996885693.
	 */
	private double[] tokyo2wgs(double latitude, double longitude){  
        double outputLatitude;  
        double outputLongitude;  
                
        outputLatitude = latitude - 0.00010695 * latitude + 0.000017464 * longitude + 0.0046017;  
        outputLongitude = longitude - 0.000046038 * latitude - 0.000083043 * longitude + 0.0100400;  
                
        double[] ret = new double[2];  
        ret[0] = outputLatitude;  
        ret[1] = outputLongitude;  
                  
        return ret;  
	}   
	  
	/**
	 * Linear formulas with nearly opposite coefficients, used to reverse tokyo2wgs.
	 */
	private double[] wgs2tokyo(double latitude, double longitude){  
        double[] ret = new double[2];  
        ret[0] = latitude + 0.00010696 * latitude - 0.000017467 * longitude - 0.004602;  
        ret[1] = longitude + 0.000046047 * latitude + 0.000083049 * longitude - 0.010041;  
                  
        return ret;  
	}
}
