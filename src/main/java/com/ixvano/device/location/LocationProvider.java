package com.ixvano.device.location;

public abstract class	LocationProvider {
	public static final int METHOD_GPS	=	0;
	public static final int CAPABILITY_TRACKING_MODE	=	0;
	public static final int MODE_STANDARD	=	0;
	public static final int MODE_QUALITY_PRIORITY = 1;
	public static final int UNIT_DMS	=	0;
	public static final int UNIT_DEGREE	=	1;
	public static final int UNIT_DMS_2	=	2;
	public static final int DATUM_WGS84	=	0;
	public static final int DATUM_TOKYO	=	1;
	private static final int[] mAvailableMethod={METHOD_GPS};
	private static final int mTimeOutDefault = 30 * 1000;
	protected TrackingListener mListener;
	protected int mMode;
	
	/**
	 * 利用可能な自己位置取得方式を取得
	 * @return 利用可能な自己位置取得方式
	 */
	public static int[] getAvailableLocationMethod(){
		// Returns the shared array itself, so changes a caller makes to it show in later calls.
		return mAvailableMethod;
	}
	
	/**
	 * 利用可能機能が合致するものを抽出する
	 * @param capability 抽出対象の利用可能機能
	 * @return 抽出対象の利用可能機能が合致した自己位置取得方式のリスト
	 */
	public static int[] getAvailableLocationMethod(int capability){
		// Only capability 0 (CAPABILITY_TRACKING_MODE) matches. Any other value returns null, not
		// an empty array.
		if(capability != 0)
			return null;
		return mAvailableMethod;
	}
	
	/**
	 * 自己位置取得方式からLocationProviderオブジェクトを取得する
	 * @param method 自己位置取得方式
	 * @return 自己位置取得オブジェクトのLocationProvider
	 * @exception UnsupportedOperationException method が未対応の取得方式に対して生成された
	 */
	public static LocationProvider getLocationProvider(int method){
		if(method != 0){
			throw new UnsupportedOperationException();
		}
		// Each call creates a new provider, so the listener and mode are never shared between
		// callers.
		return new GPSLocationProvider();
	}
	
	/**
	 * デフォルトのLocationProviderオブジェクトを作成する
	 * @return デフォルトの LocationProvider
	 */
	public static LocationProvider getLocationProvider(){
		return new GPSLocationProvider();
	}
	
	/**
	 * 自己位置取得メソッド<br>
	 * 呼び出し契機で現在地を取得する.<br>
	 * タイムアウトは30秒とする.<br>
	 * @return 取得した測位情報を表すLocationのオブジェクト<br>
	 * @exception LocationException TIMEOUT：既定の時間内に位置情報が取得できない場合
	 */
	public Location getLocation() throws LocationException{
		// The default timeout is 30000 ms.
		return this.getLocation(mTimeOutDefault);
	}
	
	/**
	 * 自己位置取得メソッド<br>
	 * 呼び出し契機で現在地を取得する.<br>
	 * 時間内に位置情報が取れない場合は中断とする.<br>
	 * @param timeout 位置情報取得処理のタイムアウトの時間[ミリ秒]<br>
	 * @return 位置情報を返却が行われた際の現在位置<br>
	 * @exception LocationException 時間内に位置情報が取得できない(TIMEOUT)<br>
	 * @exception IllegalArgumentException 0未満が指定された場合
	 */
	public abstract Location getLocation(int timeout) throws LocationException;
	
	/**
	 * TrackingListenerを設定する.<br>
	 * 指定間隔で自己位置情報の取得とコールバックへの通知を行う.<br>
	 * listenerにnullを指定するとトラッキングを停止する.
	 * @param listener TrackingListener<br>
	 * @param interval tracking間隔<br>
	 * @param threshold 位置変化のしきい値（-1=常に動作）<br>
	 * @exception IllegalArgumentException 下記のいずれかに該当する場合<br>
	 * interval＜=0が指定された<br>
	 * threshold＜-1が指定された
	 */
	public void setTrackingListener(TrackingListener listener, int interval, int	threshold){
		// Arguments are checked even when listener is null, so stopping also needs a positive
		// interval and a threshold of -1 or more.
		if(interval <= 0 || threshold < -1){
			throw new IllegalArgumentException();
		}
		
		if(listener != null){
			// The listener is stored before startTracking so that the subclass timer can reach it.
			mListener = listener;
			this.startTracking(interval, threshold);
		}else{
			// Stops only while tracking. Passing null a second time does nothing.
			if(mListener != null){
				mListener = null;
				this.stopTracking();
			}
		}
	}
	
	protected abstract void startTracking(int interval, int	threshold);
	protected abstract void stopTracking();
	
	/**
	 * サポートできる測位モードの配列を取得する.<br>
	 * @return 測位モードの配列
	 */
	public abstract int[] getAvailableMeasurementMode();
	
	/**
	 * この自己位置測定方式に設定可能な最小インターバル（ミリ秒）を返す.<br>
	 * @return この自己位置測定方式の最小インターバル（ミリ秒）
	 */
	public abstract int getMinimalInterval();
	
	/**
	 * 自己位置測定モードを設定する.<br>
	 * @param mode　自己位置測定モード MODE_STANDARD,MODE_QUALITY_PRIORITY
	 * 
	 */
	public void setMeasurementMode(int	mode){
		mMode = mode;
	}
	
	/**
	 * 自己測定位置モードの取得.<br>
	 * @return 自己測定位置モード<br> MODE_STANDARD,MODE_QUALITY_PRIORITY
	 */
	public int getMeasurementMode(){
		return mMode;
	}
	
	/**
	 * 現在位置を問い合わせ状態を中断する (自己位置取得の中断).<br>
	 * 自己位置測定が行われていない場合は、何もしない.
	 */
	public abstract void interrupt();
}
