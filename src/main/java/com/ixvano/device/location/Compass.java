package com.ixvano.device.location;

import android.app.Activity;
import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;

import java.util.List;

import jp.co.pelvedex.doalib.DoAActivity;

/**
 * One shared instance per process, built by getCompass from the first accelerometer and the first
 * magnetic sensor the sensor manager lists.
 */
public class Compass {
	static Compass mCompass; //Compassを格納する変数
	private static boolean mCallflag = false; //コンパスが取られたかのチェック
	private boolean mFlag = false;
	float[] mAzimuth = new float[1];
	private Sensor mAccelerometer;
	private Sensor mMagnetic;
	private List<Sensor> mList;
	private SensorManager mSensorManager; //センサ用のマネージャ
	private sensorActivity mSensorListener; //登録中のセンサリスナー
	private float[] mAccelerometerValues = new float[3];
	private float[] mMagneticValues = new float[3];
	private float[] mOrientationValues = new float[3]; 
	float[] mInR = new float[16];
	float[] mOutR = new float[16];
	float[] mI = new float[16];
	private double mDegree;
	private static final int MATRIX_SIZE = 16; //回転行列数
	private static Object mGetAzimuth = new Object();
	private static final int AZIMUTH_WAIT = 1000; //方位を待つ最長時間(ms)
	private int mReadings; //計算した方位の数
	
	//コンパスを取る
	/**
     * Compassの取得		<br>
     * <br>
     * [説明]			<br>
     * 本メソッドは、Compassを新規生成した場合、Systemのメモリに確保するコンパスインスタンスの指し先をcompassに設定し、
     * 既に生成済みの場合は生成済みのインスタンスを返す。<br>
     * <br>
     * @return		Compass
     */
	public static Compass getCompass(){
		// Once an instance has been built, later calls return it without querying the sensor
		// manager again.
		if(mCallflag){
			return mCompass;
		}
		
		Sensor accelerometer = null;
		Sensor magnetic = null;
		
		SensorManager sensorManager = (SensorManager)(DoAActivity.getInstance().getSystemService(Activity.SENSOR_SERVICE));
		List<Sensor>list = sensorManager.getSensorList(Sensor.TYPE_ACCELEROMETER);
		if(list.size() > 0){
			accelerometer = list.get(0);
		}
		list = sensorManager.getSensorList(Sensor.TYPE_MAGNETIC_FIELD);
		if(list.size() > 0){
			magnetic = list.get(0);
		}
		// An azimuth needs both sensors, so a device lacking either gets
		// UnsupportedOperationException. Nothing is cached in that case, so the next call checks
		// again.
		if(accelerometer == null || magnetic == null){
			throw new UnsupportedOperationException();
		}
		// At this point list holds the magnetic field sensors, because it was reassigned just
		// above.
		mCompass = new Compass(sensorManager, list, accelerometer, magnetic);
		mCallflag = true;
		return mCompass;
	}
	
	
	/**
     * 方位の取得		<br>
     * <br>
     * [説明]			<br>
     * 本メソッドは、次のセンサ更新を待ち、現在の方位を返す。 <br>
     * setEnabled(true)呼び出しが行われていない場合はIllegalStateExceptionをスローする。<br>
     * <br>
     * @return		Degree
     */
	public Degree getAzimuth(){
		if(!mFlag){
			throw new IllegalStateException();
		}
		synchronized(mGetAzimuth){
			try{
				// Waits until the listener computes its next azimuth, at most AZIMUTH_WAIT ms:
				// setEnabled(false) ends the wait, and on the thread that delivers the sensor
				// events none can come. In those cases and on an interrupt, which is only
				// printed, the last computed mDegree is returned.
				int readings = mReadings;
				long end = System.currentTimeMillis() + AZIMUTH_WAIT;
				while(mFlag && readings == mReadings && System.currentTimeMillis() < end){
					mGetAzimuth.wait(Math.max(1, end - System.currentTimeMillis()));
				}
			}catch(InterruptedException e){
				e.printStackTrace();
			}
		}
		Degree azimuth = new Degree(mDegree);
		return azimuth;
	}
	
	/**
     * 方位取得状態の変更		<br>
     * <br>
     * [説明]			<br>
     * 本メソッドは、方位センサを利用して現在の方位を取得することができる状態であるか否かを変更する。<br>
     * 引数flagがtrueの場合、 方位センサを現在の方位が取得可能な状態とし、<br>
     * flagがfalseの場合、方位センサを現在の方位が取得不可能な状態とする。<br>
     * 本メソッドが呼び出されていない状態，もしくは、flagがfalseの状態でgetAzimuthの呼び出しを行った場合はIllegalStateExceptionーをスローする。<br>
     * @param		flag boolean　値	TRUE : 取得可能　FALSE : 取得不可能
     */
	public void setEnabled(boolean flag){
		// 登録と解除で同じリスナーを使う
		if(mSensorListener == null){
			mSensorListener = new sensorActivity();
		}
		sensorActivity compass = mSensorListener;
		// Only a change of state acts. mFlag is set inside Start and Stop, so repeating the same
		// flag does nothing.
		if( flag == true && mFlag == false ){
			compass.Start();
			
		}else if(flag == false && mFlag == true){
			compass.Stop();
		}
	}
	
	
	//コンストラクタ
	public Compass(SensorManager sensorManager, List<Sensor> list,
			Sensor accelerometer, Sensor magnetic){
				
		mSensorManager = sensorManager;
		mAccelerometer = accelerometer;
		mMagnetic = magnetic;
		mList = list;
	}
	

	public class sensorActivity implements SensorEventListener {
		protected void Start(){
			//初期化
			mFlag = true;
			// Both readings are cleared so that no azimuth is computed until each sensor has
			// reported again since this start.
			mAccelerometerValues = null;
			mMagneticValues = null;
			
			if(mAccelerometer != null){
				// リスナーの登録
				mSensorManager.registerListener(this, mAccelerometer, SensorManager.SENSOR_DELAY_NORMAL);
			}
			
			if(mMagnetic != null){
				// リスナーの登録
				mSensorManager.registerListener(this, mMagnetic, SensorManager.SENSOR_DELAY_NORMAL);
			}
			
		}
		@Override
		public void onSensorChanged(SensorEvent event) {
			
			if( mFlag ){
				switch(event.sensor.getType()){
					case Sensor.TYPE_ACCELEROMETER:
						mAccelerometerValues = event.values.clone();
						break;
					case Sensor.TYPE_MAGNETIC_FIELD:
						mMagneticValues = event.values.clone();
						break;
					default:
						break;
				}
				
				if( mMagneticValues != null && mAccelerometerValues != null ){
					
					SensorManager.getRotationMatrix(mInR, mI, mAccelerometerValues, mMagneticValues);
					SensorManager.remapCoordinateSystem(mInR, SensorManager.AXIS_X, SensorManager.AXIS_Z, mOutR);
					
					// センサーのセット
					SensorManager.getOrientation(mOutR, mOrientationValues);
					
					mAzimuth[0] = mOrientationValues[0]; 
				
					mDegree = radianToDegree( mAzimuth[0] );
					
					// getOrientation gives -π..π, so the floored degrees lie in -180..180.
					// Negatives are shifted into 0..360: -90.4 floors to -91, which becomes 269.
					if( mDegree < 0 ){
						mDegree = 360 + mDegree;
					}
					// Wakes every waiting getAzimuth caller for each computed reading.
					synchronized(mGetAzimuth){
						mReadings++;
						mGetAzimuth.notifyAll();
					}
				}
			}
		}
	
		@Override
		public void onAccuracyChanged(Sensor sensor, int accuracy) {
			
		}
		protected void Stop() {
			mFlag = false;
			mSensorManager.unregisterListener(this, mAccelerometer);
			mSensorManager.unregisterListener(this, mMagnetic);
			// A getAzimuth caller still waiting gets the last azimuth.
			synchronized(mGetAzimuth){
				mGetAzimuth.notifyAll();
			}
		}
	}
	
	
	double radianToDegree(float radian) {
		// Floors rather than rounds, so 12.9 gives 12 and -0.2 gives -1.
		return Math.floor(Math.toDegrees(radian));
	}
}
