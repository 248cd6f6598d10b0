/*
 * Fetches GPS fixes from the Android location service, either once per call or periodically for a
 * tracking listener. getLocation registers this object for updates on the UI thread, then waits on
 * its own monitor until onLocationChanged or interrupt wakes it or the time runs out, and falls
 * back to the last known GPS fix. Tracking registers the same way, and a Timer reports the newest
 * fix to the base class's mListener. Whether mListener is null selects the one-shot or the
 * tracking behaviour in every callback. mKnock must grant getKnockDeed before either mode starts,
 * and returnKnockDeed is called when it ends.
 */
package com.ixvano.device.location;

import android.content.Context;
import android.location.LocationListener;
import android.location.LocationManager;
import android.os.Bundle;

import com.ixvano.device.DeviceException;

import java.util.Timer;
import java.util.TimerTask;

import jp.co.pelvedex.doalib.DoAActivity;
import jp.co.pelvedex.doalib.DoAKnock;
import jp.co.pelvedex.doalib.DoARunnable;
import jp.co.pelvedex.doalib.DoAStateNotifier;

public final class GPSLocationProvider extends LocationProvider implements LocationListener {
	private static final int mMinimalInterval = 3_000;
	private static final int mMaximumThreshold = 3 * 60_000;
	/**
	 * Exactly the values that setMeasurementMode accepts; the constructor takes entry 0,
	 * MODE_STANDARD, as the default.
	 */
	private static final int[] mAvailableMode={
			LocationProvider.MODE_STANDARD,
			LocationProvider.MODE_QUALITY_PRIORITY,
			GPSLocationProvider.MODE_STANDALONE};
	/**
	 * Static, so every provider instance shares it; a false getKnockDeed makes getLocation and
	 * startTracking throw BUSY_RESOURCE.
	 */
	private static DoAKnock mKnock = new DoAKnock();
	/**
	 * Newest fix, written by onLocationChanged and read by getLocation and the timer task; both
	 * entry points reset it to null first so a fix from an earlier run is not reported.
	 */
	private android.location.Location mAndroidLocation;
	private android.location.Location mAndroidLocationBefore;
	private LocationManager mLocationManager;
	private Timer mTimer;
	/**
	 * The interval after the 3000 ms floor; onResume restarts tracking with it.
	 */
	private int mInterval;

	public static final int MODE_STANDALONE  = 2;

	public int[] getAvailableMeasurementMode(){
		return mAvailableMode;
	}

	/**
	 * 現在位置を取得
	 * @param timeout 位置情報取得処理のタイムアウトの時間[ミリ秒]
	 * @return 位置情報を返却が行われた際の現在位置
	 * @exception DeviceException 位置情報アプリが起動中である
	 * @exception IllegalArgumentException 0未満が指定された場合
	 * @exception LocationException 時間内に位置情報が取得できない(TIMEOUT)
	 */
	public Location getLocation(int timeout) throws LocationException{
		// 負の値判定
		if(timeout < 0){
			throw new IllegalArgumentException();
		}
		// トラッキングリスナー状態判定
		if(mListener != null){
			throw new DeviceException(DeviceException.BUSY_RESOURCE);
		}
		// 位置情報アプリ起動状態判定
		if(!mKnock.getKnockDeed()){
			throw new DeviceException(DeviceException.BUSY_RESOURCE);
		}

		// The monitor is held from posting the registration until wait releases it, so a notify
		// from onLocationChanged or interrupt cannot arrive before the wait begins.
		synchronized(this){
			mAndroidLocation = null;
			if (mLocationManager == null)
				mLocationManager = (LocationManager)DoAActivity.getInstance().getSystemService(Context.LOCATION_SERVICE);
			if(mLocationManager == null){
				throw new DeviceException(DeviceException.BUSY_RESOURCE);
			}
	
			DoAActivity.getInstance().execOnUI(mRunnable);
	
			// 待ち時間は最短5秒
			long waitTime = timeout;
			// Object.wait(0) would wait forever, so the floor also covers timeout 0:
			// getLocation(0) and getLocation(1000) wait 5000 ms, while the 30000 ms default is
			// kept.
			if(timeout < 5_000){
				waitTime = 5_000;
			}
			try {
				wait(waitTime);
			} catch (InterruptedException e) {
				e.printStackTrace();
			}finally{
				// Runs on a notify, a timeout or an interrupt alike: use the last known GPS fix if
				// no live one came, then stop updates and give the knock back.
				if(mAndroidLocation == null){
					mAndroidLocation = mLocationManager.getLastKnownLocation(LocationManager.GPS_PROVIDER);
				}
				mLocationManager.removeUpdates(this);
				mKnock.returnKnockDeed();
			}
		}
		// Null only when neither a live fix nor a last known fix exists.
		if(mAndroidLocation == null){
			throw new LocationException(LocationException.TIMEOUT);
		}
		
		return new Location(mAndroidLocation);
	}

	public int getMinimalInterval() {
		return mMinimalInterval;			//Androidにおける最小センシングでのintervalの設定値
	}
	
	public void interrupt() {
		// Only acts in one-shot mode and after a manager was obtained; the woken getLocation
		// continues in its finally block.
		if(mListener == null && mLocationManager != null){
			synchronized(this){
				notify();
			}
		}
		/* 現在位置を問い合わせていない状態、簡便のためこのまま処理を終了する */
	}

	public void setMeasurementMode(int measurementMode){
		if(measurementMode == MODE_STANDALONE
		|| measurementMode == LocationProvider.MODE_QUALITY_PRIORITY
		|| measurementMode == LocationProvider.MODE_STANDARD){
			super.setMeasurementMode(measurementMode);
		}else{
			throw new IllegalArgumentException();
		}
	}

	public GPSLocationProvider(){
		mMode = mAvailableMode[0];
	}


	protected void startTracking(int interval, int threshold) {
		if(!mKnock.getKnockDeed()){
			throw new DeviceException(DeviceException.BUSY_RESOURCE);
		}
		
		// The interval is at least 3000 ms. Smaller values become 3000, and larger ones are kept.
		if(interval < mMinimalInterval){
			interval = mMinimalInterval;
		}

		mAndroidLocation = null;
		mAndroidLocationBefore = null;
		if (mLocationManager == null)
			mLocationManager = (LocationManager)DoAActivity.getInstance().getSystemService(Context.LOCATION_SERVICE);
		if(mLocationManager == null){
			throw new DeviceException(DeviceException.BUSY_RESOURCE);
		}
		
		DoAActivity.getInstance().execOnUI(mRunnable);
		
		mInterval = interval;
		mTimer = new Timer();
		// The first report comes after one interval, then one every interval. Each report sends
		// whatever fix mAndroidLocation holds at that moment, or a TIMEOUT while there is none yet.
		mTimer.schedule(new TimerTask(){
								public void run(){
									android.location.Location fix = mAndroidLocation;
									if(fix == null){
										mListener.locationReceived(GPSLocationProvider.this, null, new LocationException(LocationException.TIMEOUT));
									}else{
										mListener.locationReceived(GPSLocationProvider.this, new Location(fix), null);
									}
								}
							},
							interval,
							interval);
		// Pausing the activity stops the tracking and resuming starts it again.
		DoAStateNotifier.addStateNotifySystem(mNotifyListener);
	}

	protected void stopTracking() {
		if(mTimer != null){
			mTimer.cancel();
		}
		
		if(mLocationManager != null){
			mLocationManager.removeUpdates(this);
		}
		
		mKnock.returnKnockDeed();
		// Only setTrackingListener(null) ends the tracking for good; a pause keeps the listener.
		if(mListener == null){
			DoAStateNotifier.removeStateNotifySystem(mNotifyListener);
		}
	}

	@Override
	public void onLocationChanged(android.location.Location location){
		// Every fix is stored, but only a one-shot wait is woken; in tracking mode the timer reads
		// the field.
		mAndroidLocation = location;
		
		if(mListener == null){
			synchronized (this){
				notify();
			}
		}
	}

	@Override
	public void onProviderDisabled(String provider) {
	}

	@Override
	public void onProviderEnabled(String provider) {
	}

	@Override
	public void onStatusChanged(String provider, int status, Bundle extras) {
	}
	
    private DoAStateNotifier.OnNotifyListener mNotifyListener = new DoAStateNotifier.OnNotifyListener(){
        // Tracking stopped by the pause starts again with its interval.
        public void onResume(){
            if(mListener != null){
                startTracking(mInterval, 0);
            }
        }
        public void onPause(){
            // Without a tracking listener a pause just ends a pending getLocation wait early.
            if(mListener == null){
                interrupt();
            }else{
                stopTracking();
            }
        }
    };	

	private DoARunnable mRunnable = new DoARunnable() 
	{
		public Object run(DoAActivity da) 
		{
			// A minimum time and distance of 0 ask for every update; mInstance is passed because
			// inside this anonymous class this is the runnable.
			mLocationManager.requestLocationUpdates(LocationManager.GPS_PROVIDER, 0, 0, mInstance);
			return null;
		}
	};

	private GPSLocationProvider mInstance = this;
}
