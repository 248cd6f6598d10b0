/*
 * One callback that hands a LocationProvider's tracking result as a Location or as a
 * LocationException.
 */
package com.ixvano.device.location;

/**
 * 測位の追跡結果を受け取るリスナー
 */
public interface TrackingListener {
	public void locationReceived(LocationProvider provider, Location location, LocationException exception);
}
