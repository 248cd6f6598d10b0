/*
 * Reads the accelerometer and magnetic field sensor through one cached instance and turns each
 * pair of readings into six integers: X, Y and Z acceleration scaled by 9.80665 × 1000, pitch and
 * roll in whole degrees, and a screen direction. getCurrentData takes one reading with its own
 * listener and waits on a monitor for it. start and stop fill 100-slot ring buffers that getData
 * drains and peekLatestData reads, while startEventDetection sends the direction to the listener
 * from setEventListener. The sensor callback shares the buffers, write slot and count under the
 * instance lock, and the mode flags decide what each callback does and when the shared listener is
 * unregistered.
 */
package com.ixvano.device.location;

import android.content.Context;
import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;

import com.ixvano.device.DeviceException;

import java.util.List;

import jp.co.pelvedex.doalib.DoAActivity;

public class AccelerationSensor {
	public static final int DOUBLE_TAP_LEFT = 0;
	public static final int DOUBLE_TAP_RIGHT = 1;
	public static final int DOUBLE_TAP_FRONT = 2;
	public static final int DOUBLE_TAP_BACK = 3;
	/**
	 * Data type IDs 1 to 6, as listed by getAvailableData; getMinDataValue and getMaxDataValue
	 * throw IllegalArgumentException for any other ID.
	 */
	public static final int ACCELERATION_X = 1;
	public static final int ACCELERATION_Y = 2;
	public static final int ACCELERATION_Z = 3;
	public static final int ROLL = 4;
	public static final int PITCH = 5;
	public static final int SCREEN_ORIENTATION = 6;
	/**
	 * getAvailableEvent lists only EVENT_SCREEN_ORIENTATION, and startEventDetection rejects
	 * EVENT_DOUBLE_TAP after its first check lets it through.
	 */
	public static final int EVENT_SCREEN_ORIENTATION = 1;
	public static final int EVENT_DOUBLE_TAP = 2;
	/**
	 * Interval bounds in ms used by start: up to 20 selects SENSOR_DELAY_FASTEST, 21 to 40 GAME,
	 * 41 to 80 UI, anything above NORMAL.
	 */
	private static final int mUi = 80;
	private static final int mFastest = 20;
	private static final int mGame = 40;
	private static final int mNormal = 220;
	private static final int mMaxbuf = 100;
	/**
	 * Longest wait of getCurrentData for its readings, in ms.
	 */
	private static final int ONESHOT_WAIT = 1000;
	/**
	 * True from start until stop; together with mEventflag it picks the onSensorChanged branch and
	 * keeps the shared listener registered in Stop.
	 */
	private boolean mStartflag;
	private boolean mEventflag;
	private static boolean mCallflag = false;
	static AccelerationSensor mAccelerationSensor;
	private AccelerationEventListener mListener;
	private static final int MIN_ORIENTATION = -180;
	private static final int MAX_ORIENTATION = 180;
	private static final int MIN_SCREEN = -1;
	private static final int MAX_SCREEN = 270;
	/**
	 * getDirection and getDirectionOne index this: entries 0 to 3 are the four directions, entry 4
	 * is -1 for no clear direction.
	 */
	private static final int[] SCREEN_DIRECTION = { 0, 90, 180, 270,
			MIN_SCREEN };
	private SensorManager mSensorManager;
	private Sensor mAccelerometer, mMagnetic;
	private List<Sensor> mList;
	private static final int MATRIX_SIZE = 16;
	/**
	 * Monitor on which getCurrentData waits and onSensorChanged notifies once the one-shot reading
	 * is stored.
	 */
	private static Object mOneShot = new Object();
	private AccelerationData mAlldata, mNewdata, mOneshot;
	/**
	 * True while a one-shot reading is pending; onSensorChanged then computes into mCurrentData
	 * instead of the ring buffers and does not allocate them.
	 */
	private boolean mOneshotflag;
	/**
	 * Ring buffers, one per data type, all indexed by mPosition; null until the first event after
	 * disposeData allocates them.
	 */
	private int[] mValueX = null;
	private int[] mValueY = null;
	private int[] mValueZ = null;
	private int[] mValuePitch = null;
	private int[] mValueRoll = null;
	private int[] mValueScreen = null;
	/**
	 * One-shot result in the order X, Y, Z, screen, pitch, roll; it keeps the previous reading if
	 * no new pair arrives in time.
	 */
	private int[] mCurrentData = new int[6];
	/**
	 * Latest raw values per sensor; Start resets both to null, so a result needs fresh readings
	 * from both sensors.
	 */
	private float[] mAccelerometerValues = new float[3];
	private float[] mMagneticValues = new float[3];
	private float[] mOrientationValues = new float[3];
	/**
	 * Delay chosen by start; before any start it is 0, SENSOR_DELAY_FASTEST, and getCurrentData
	 * and event detection reuse whatever start last set.
	 */
	private int mRate = 0;
	private final int[] mSpData = new int[] { 1, 2, 3, 4, 5, 6 };
	private final int[] mSpEvent = new int[] { 1, 2 };
	/**
	 * Next slot to write; the newest sample sits one slot before it, wrapping from 0 to 99.
	 */
	private int mPosition = 0;
	/**
	 * Samples counted since the last disposal; it keeps growing past mMaxbuf, which is how getData
	 * knows the buffer has wrapped.
	 */
	private int mCount = 0;
	// 計測とイベント検出で共有するリスナ（登録と解除を同じインスタンスで行う）
	private final sensorActivity mSensorListener = new sensorActivity();

	float[] mInR = new float[MATRIX_SIZE];
	float[] mOutR = new float[MATRIX_SIZE];
	float[] mI = new float[MATRIX_SIZE];

	/**
	 * 加速度センサを取得します
	 * 
	 * @return AccelerationSensor 加速度センサ
	 * @exception UnsupportedOperationException
	 *                加速度センサの取得に失敗した場合
	 */
	public static final AccelerationSensor getAccelerationSensor() {
		// センササービスの取得
		if (mCallflag) {
			return mAccelerationSensor;
		} else {
			SensorManager sensorManager = (SensorManager) DoAActivity
					.getInstance().getSystemService(Context.SENSOR_SERVICE);
			Sensor accelerometer = null;
			Sensor magnetic = null;
			List<Sensor> sensors = sensorManager
					.getSensorList(Sensor.TYPE_ACCELEROMETER);
			if (sensors.size() > 0)
				accelerometer = sensors.get(0);
			// sensors now holds the magnetic field list, and this is the list the constructor
			// stores.
			sensors = sensorManager.getSensorList(Sensor.TYPE_MAGNETIC_FIELD);
			if (sensors.size() > 0)
				magnetic = sensors.get(0);
			// Both sensors are required; when either is missing nothing is cached, so the next
			// call tries again.
			if (accelerometer == null || magnetic == null)
				throw new UnsupportedOperationException();
			mAccelerationSensor = new AccelerationSensor(sensorManager, sensors,
					accelerometer, magnetic);
			mCallflag = true;
			return mAccelerationSensor;
		}
	}

	/**
	 * データ種別の一覧を取得します。
	 * 
	 * @return int[] 取得可能なデータ種別の一覧
	 */
	public int[] getAvailableData() {
		int[] availableData = new int[mSpData.length];
		for (int i = 0; i < mSpData.length; i++) {
			availableData[i] = mSpData[i];
		}
		return availableData;
	}

	/**
	 * 指定されたデータ種別の最小値全範囲を取得します。
	 * 
	 * @param int id データ種別
	 * @return int 指定されたデータ種別の最小値
	 * @exception IllegalArgumentException
	 *                指定されたデータ種別が無効な場合
	 */
	public int getMinDataValue(int id) {
		int mindatavalue = 0;
		switch (id) {
		case ACCELERATION_X:
		case ACCELERATION_Y:
		case ACCELERATION_Z:
			// Same scaling as the stored samples: with a maximum range of 19.6 the bound is
			// (int)(-19.6 × 9.80665 × 1000) = -192210, and getMaxDataValue gives 192210.
			mindatavalue = (int) (-1
					* mAccelerometer.getMaximumRange() * 9.80665F * 1000);
			break;
		case ROLL:
		case PITCH:
			mindatavalue = MIN_ORIENTATION;
			break;
		case SCREEN_ORIENTATION:
			mindatavalue = MIN_SCREEN;
			break;
		default:
			throw new IllegalArgumentException();
		}
		return mindatavalue;
	}

	/**
	 * 指定されたデータ種別の最大値全範囲を取得します。
	 * 
	 * @param int id データ種別
	 * @return int 指定されたデータ種別の最大値
	 * @exception IllegalArgumentException
	 *                指定されたデータ種別が無効な場合
	 */
	public int getMaxDataValue(int id) {
		int maxdatavalue = 0;
		switch (id) {
		case ACCELERATION_X:
		case ACCELERATION_Y:
		case ACCELERATION_Z:
			maxdatavalue = (int) (mAccelerometer.getMaximumRange()
					* 9.80665F * 1000);
			break;
		case ROLL:
		case PITCH:
			maxdatavalue = MAX_ORIENTATION;
			break;
		case SCREEN_ORIENTATION:
			maxdatavalue = MAX_SCREEN;
			break;

		default:
			throw new IllegalArgumentException();
		}
		return maxdatavalue;
	}

	/**
	 * 現在の加速度データを取得します。 戻り値のデータは全ての種類についての合計6個のデータを含みます。
	 * 要求された時点ですぐにデータが返されます。
	 * 
	 * @return AccelerationData
	 * @exception DeviceException
	 *                既にセンサが計測開始されている場合
	 */
	// 加速度センサからセンサ情報を取得しAccelerationDataに返す
	public AccelerationData getCurrentData() {
		// Not allowed during a measurement, since this method ends with disposeData, which would
		// clear the running measurement's buffers.
		if (mStartflag) {
			throw new DeviceException(DeviceException.ILLEGAL_STATE);
		}
		mCount = 0;
		mPosition = 0;
		// A listener separate from mSensorListener, so its Stop always unregisters it and leaves
		// measurement and event detection alone.
		sensorActivity mSensor = new sensorActivity();
		// Set before Start so the first complete pair of readings goes to the one-shot branch of
		// onSensorChanged.
		mOneshotflag = true;
		mSensor.Start();

		// Waits until onSensorChanged has both readings, fills mCurrentData and clears
		// mOneshotflag, which it may do before this wait starts. The wait is bounded, because on
		// the thread that delivers the events none can arrive; the last data is then returned.
		synchronized (mOneShot) {
			try {
				long end = System.currentTimeMillis() + ONESHOT_WAIT;
				while (mOneshotflag && System.currentTimeMillis() < end) {
					// At least 1 ms, because wait(0) would wait with no time limit and a negative
					// timeout throws.
					mOneShot.wait(Math.max(1, end - System.currentTimeMillis()));
				}
			} catch (InterruptedException e) {
				e.printStackTrace();
			}
		}
		// Needed when the wait timed out or was interrupted, since onSensorChanged then never
		// reached its own Stop call.
		mSensor.Stop();
		int resDataX[] = new int[1];
		int resDataY[] = new int[1];
		int resDataZ[] = new int[1];
		int resDataS[] = new int[1];
		int resDataP[] = new int[1];
		int resDataR[] = new int[1];
		resDataX[0] = mCurrentData[0];
		resDataY[0] = mCurrentData[1];
		resDataZ[0] = mCurrentData[2];
		resDataS[0] = mCurrentData[3];
		resDataP[0] = mCurrentData[4];
		resDataR[0] = mCurrentData[5];

		mOneshot = new AccelerationData(resDataX, resDataY, resDataZ, resDataS,
				resDataP, resDataR);
		// Cleared here too for the timeout case, so later events are not taken as one-shot
		// readings.
		mOneshotflag = false;
		disposeData();
		return mOneshot;
	}

	/**
	 * 計測開始
	 * 
	 * @param int interval 要求間隔
	 * @exception IllegalArgumentException
	 *                要求間隔が負の値の場合
	 * @exception DeviceException
	 *                既にセンサが計測開始されている場合
	 */
	public void start(int interval) {
		if (mStartflag) {
			throw new DeviceException(DeviceException.ILLEGAL_STATE);
		}
		// Example: 30 ms is above 20 and at most 40, so it selects SENSOR_DELAY_GAME; 0 selects
		// FASTEST and 100 NORMAL.
		if (interval < 0) {
			throw new IllegalArgumentException();
		} else if (interval <= mFastest) {
			mRate = SensorManager.SENSOR_DELAY_FASTEST;
		} else if (interval <= mGame && interval > mFastest) {
			mRate = SensorManager.SENSOR_DELAY_GAME;
		} else if (interval <= mUi && interval > mGame) {
			mRate = SensorManager.SENSOR_DELAY_UI;
		} else {
			mRate = SensorManager.SENSOR_DELAY_NORMAL;
		}
		// Set only after the checks, so a rejected call changes nothing, and before registering,
		// so the first events are recorded.
		mStartflag = true;
		// Drops samples from any earlier run; onSensorChanged allocates fresh buffers on the first
		// event.
		disposeData();
		mSensorListener.Start();
	}

	/**
	 * データ取得を終了する。
	 */
	public void stop() {
		// Cleared before Stop, whose check reads it; the shared listener stays registered while
		// event detection is still on.
		mStartflag = false;
		mSensorListener.Stop();
	}

	/**
	 * 加速度センサの取得間隔の最小値を取得する。 単位はms とする。
	 * 
	 * @return int 加速度センサの取得間隔の最小値
	 */
	public int getIntervalResolution() {
		return mFastest;
	}

	/**
	 * センサデータの内部データの最大取得数を取得する。
	 * 
	 * @return int センサデータの内部データの最大取得数
	 */
	public int getMaxDataSize() {
		return mMaxbuf;
	}

	/**
	 * センサデータの総数を取得する。
	 * 
	 * @return int センサデータの総数
	 */
	public int getDataSize() {
		// mCount keeps growing past the buffer size, so the result is capped: 7 samples give 42,
		// 250 samples give 600.
		if (mCount < mMaxbuf) {
			return (mCount * 6);
		} else {
			return (mMaxbuf * 6);
		}
	}

	/**
	 * 取得されたデータを取得する。
	 * 
	 * @return AccelerationData 要求されたデータ
	 */
	public synchronized AccelerationData getData() {
		// Nothing recorded yet: all six arrays are null and size() of the result is 0.
		if (mPosition == 0 && mCount == 0) {
			int resDataX[] = null;
			int resDataY[] = null;
			int resDataZ[] = null;
			int resDataS[] = null;
			int resDataP[] = null;
			int resDataR[] = null;
			mAlldata = new AccelerationData(resDataX, resDataY, resDataZ,
					resDataS, resDataP, resDataR);
			disposeData();
			return mAlldata;
		} else if (mCount < mMaxbuf) {
			int resDataX[] = new int[mCount];
			int resDataY[] = new int[mCount];
			int resDataZ[] = new int[mCount];
			int resDataS[] = new int[mCount];
			int resDataP[] = new int[mCount];
			int resDataR[] = new int[mCount];
			for (int i = 0; i < mCount; i++) {
				resDataX[i] = mValueX[i];
			}
			for (int i = 0; i < mCount; i++) {
				resDataY[i] = mValueY[i];
			}
			for (int i = 0; i < mCount; i++) {
				resDataZ[i] = mValueZ[i];
			}
			for (int i = 0; i < mCount; i++) {
				resDataS[i] = mValueScreen[i];
			}
			for (int i = 0; i < mCount; i++) {
				resDataP[i] = mValuePitch[i];
			}
			for (int i = 0; i < mCount; i++) {
				resDataR[i] = mValueRoll[i];
			}
			mAlldata = new AccelerationData(resDataX, resDataY, resDataZ,
					resDataS, resDataP, resDataR);
			disposeData();
			return mAlldata;
		} else {
			int resDataX[] = new int[mMaxbuf];
			int resDataY[] = new int[mMaxbuf];
			int resDataZ[] = new int[mMaxbuf];
			int resDataS[] = new int[mMaxbuf];
			int resDataP[] = new int[mMaxbuf];
			int resDataR[] = new int[mMaxbuf];
			// The buffer has wrapped: mPosition is the oldest slot, so the copies run oldest first.
			for (int i = 0; i < mMaxbuf; i++) {
				// Example: mCount 130 leaves mPosition at 30, so index 0 reads slot 30 and index
				// 99 reads slot 29, the newest.
				resDataX[i] = mValueX[(mPosition + i) % mMaxbuf];
			}
			for (int i = 0; i < mMaxbuf; i++) {
				resDataY[i] = mValueY[(mPosition + i) % mMaxbuf];
			}
			for (int i = 0; i < mMaxbuf; i++) {
				resDataZ[i] = mValueZ[(mPosition + i) % mMaxbuf];
			}
			for (int i = 0; i < mMaxbuf; i++) {
				resDataS[i] = mValueScreen[(mPosition + i) % mMaxbuf];
			}
			for (int i = 0; i < mMaxbuf; i++) {
				resDataP[i] = mValuePitch[(mPosition + i) % mMaxbuf];
			}
			for (int i = 0; i < mMaxbuf; i++) {
				resDataR[i] = mValueRoll[(mPosition + i) % mMaxbuf];
			}
			mAlldata = new AccelerationData(resDataX, resDataY, resDataZ,
					resDataS, resDataP, resDataR);
			// Every branch ends in disposeData, so each call drains the buffers and the next one
			// returns only samples taken after it.
			disposeData();
			return mAlldata;
		}
	}

	/**
	 * 最も新しいデータを取得する。
	 * 
	 * @return AccelerationData
	 */
	public synchronized AccelerationData peekLatestData() {
		int resDataX[] = new int[1];
		int resDataY[] = new int[1];
		int resDataZ[] = new int[1];
		int resDataS[] = new int[1];
		int resDataP[] = new int[1];
		int resDataR[] = new int[1];
		if (mPosition == 0 && mCount == 0) {
			resDataX = null;
			resDataY = null;
			resDataZ = null;
			resDataS = null;
			resDataP = null;
			resDataR = null;
		} else {
			// mPosition は次の書き込み位置なので、最新データはその一つ前
			int latest = (mPosition == 0) ? mMaxbuf - 1 : mPosition - 1;
			resDataX[0] = mValueX[latest];
			resDataY[0] = mValueY[latest];
			resDataZ[0] = mValueZ[latest];
			resDataS[0] = mValueScreen[latest];
			resDataP[0] = mValuePitch[latest];
			resDataR[0] = mValueRoll[latest];
		}
		// Unlike getData, this leaves the buffers and counters as they are.
		mNewdata = new AccelerationData(resDataX, resDataY, resDataZ,
				resDataS, resDataP, resDataR);
			return mNewdata;
	}

	/**
	 * センサデータを破棄する。
	 */
	public synchronized void disposeData() {
		// Null buffers are the signal for onSensorChanged to allocate new ones on the next event.
		// Synchronized with onSensorChanged, so no sample is written into buffers being cleared.
		mValueX = null;
		mValueY = null;
		mValueZ = null;
		mValuePitch = null;
		mValueRoll = null;
		mValueScreen = null;
		mPosition = 0;
		mCount = 0;
	}

	/**
	 * サポートしているイベントの一覧を取得する。
	 * 
	 * @return int[] サポートしているイベントのID
	 */
	public int[] getAvailableEvent() {
		int[] eventIDs = new int[1];
		eventIDs[0] = mSpEvent[0];
		return eventIDs;
	}

	/**
	 * 引数で指定されたイベントの検出を開始する。検出されたイベントは setEventListener
	 * で設定されたループナーに対してcall backされる。 現在はEVENT_SCREEN_ORIENTATION以外は未対応です
	 * 
	 * @param int id 開始させるイベントのID
	 * @exception IllegalArgumentException
	 *                getAvailableEvent
	 *                で通知されていない無効なイベントが指定された場合
	 */
	public void startEventDetection(int id) {
	    if( mStartflag || mEventflag) throw new DeviceException(DeviceException.ILLEGAL_STATE);
		if (id != EVENT_SCREEN_ORIENTATION && id != EVENT_DOUBLE_TAP)
			throw new IllegalArgumentException();
		if (id == EVENT_SCREEN_ORIENTATION) {
			// Flag set before Start so the first complete pair of readings reaches getEvent.
			mEventflag = true;
			mSensorListener.Start();
		}
		if (id == EVENT_DOUBLE_TAP) {
			throw new IllegalArgumentException();
		}
	}

	/**
	 * イベント検出を停止する。
	 */
	public void stopEventDetection() {
	    // Cleared before Stop, so the shared listener is unregistered unless a measurement is
	    // still running.
	    mEventflag = false;
		mSensorListener.Stop();
	}

	/**
	 * イベント通知先となるコールバックオブジェクトを登録する。 例
	 * accelerationSensor.setEventListener(new accelerationListener());
	 * 
	 * @param listener
	 * @see com.ixvano.device.location.AccelerationEventListener#actionPerformed
	 */
	public void setEventListener(AccelerationEventListener listener) {
		// A listener must be set before detection starts, because getEvent calls it without
		// checking for null.
		if (mEventflag) {
			throw new DeviceException(DeviceException.ILLEGAL_STATE);
		}
		mListener = listener;
	}

	/**
	 * Public, so instances can exist besides the cached one, yet getEvent always reports
	 * mAccelerationSensor as the event source.
	 */
	public AccelerationSensor(SensorManager sensorManager, List<Sensor> sensors,
			Sensor accelerometer, Sensor magnetic) {
		super();
		this.mSensorManager = sensorManager;
		this.mAccelerometer = accelerometer;
		this.mMagnetic = magnetic;
		this.mList = sensors;
	}

	/**
	 * Sensor callback for both sensors; measurement and event detection share one instance, and
	 * getCurrentData makes its own.
	 */
	public class sensorActivity implements SensorEventListener {
		protected void Start() {

			mAccelerometerValues = null;
			mMagneticValues = null;

			if (mAccelerometer != null)
				mSensorManager.registerListener(this, mAccelerometer, mRate);
			if (mMagnetic != null)
				mSensorManager.registerListener(this, mMagnetic, mRate);
		}

		protected void Stop() {
			// A one-shot listener always goes; the shared one only when nothing uses it any more.
			if (this != mSensorListener || (!mStartflag && !mEventflag)) {
				mSensorManager.unregisterListener(this, mAccelerometer);
				mSensorManager.unregisterListener(this, mMagnetic);
			}
		}

		@Override
		public void onAccuracyChanged(Sensor sensor, int accuracy) {

		}

		@Override
		public void onSensorChanged(SensorEvent event) {

			// Measurement, getData and disposeData share the buffers, so they take turns on this lock.
			synchronized (AccelerationSensor.this) {
				// Allocates empty ring buffers on the first event after disposeData unless a
				// one-shot reading is pending; event detection needs them too, since calculation
				// writes them and getDirection reads them.
				if (!mOneshotflag && mValueX == null && mValueY == null
						&& mValueZ == null && mValuePitch == null
						&& mValueRoll == null && mValueScreen == null) {
					mValueX = new int[mMaxbuf];
					mValueY = new int[mMaxbuf];
					mValueZ = new int[mMaxbuf];
					mValuePitch = new int[mMaxbuf];
					mValueRoll = new int[mMaxbuf];
					mValueScreen = new int[mMaxbuf];
				}
				if (mStartflag || mEventflag || mOneshotflag) {
					switch (event.sensor.getType()) {
					case Sensor.TYPE_ACCELEROMETER:
						// Copied, so the stored values stay fixed whatever later happens to the
						// event's array.
						mAccelerometerValues = event.values.clone();
						break;
					case Sensor.TYPE_MAGNETIC_FIELD:
						mMagneticValues = event.values.clone();
						break;
					}

					// Nothing is computed until both sensors have reported since the last Start.
					if (mMagneticValues != null && mAccelerometerValues != null) {
						if (mOneshotflag) {
							getOneshot();
							// This removes a one-shot listener at once; the shared listener stays
							// registered while either mode flag is set.
							Stop();
							// The flag is cleared and notify sent under the monitor, and
							// getCurrentData checks the flag under that monitor too, so the wakeup
							// cannot be missed.
							synchronized (mOneShot) {
								mOneshotflag = false;
								mOneShot.notify();
							}
						} else if (mStartflag && !mEventflag) {
							calculation();
							count();
						} else if (!mStartflag && mEventflag) {
							// Without count, mPosition does not move, so each reading overwrites
							// the same slot that getDirection then reads.
							calculation();
							getEvent();
						} else if (mStartflag && mEventflag) {
							// calculation writes slot mPosition, getEvent reads it, and only then
							// does count move on to the next slot.
							calculation();
							getEvent();
							count();
						}
					}
				}
			}
		}
	}

	/**
	 * Floors rather than truncates: 0.5 rad is 28.6 degrees and gives 28, while -0.5 rad gives
	 * -29.
	 */
	int radianToDegree(float radian) {
		return (int) Math.floor(Math.toDegrees(radian));
	}

	void getOneshot() {
		SensorManager.getRotationMatrix(mInR, mI, mAccelerometerValues,
				mMagneticValues);
		final int X = 1;
		final int Y = 3;
		// The values 1 and 3 are SensorManager.AXIS_X and AXIS_Z; getOrientation then yields
		// azimuth, pitch and roll in radians, and indices 1 and 2 are used.
		SensorManager.remapCoordinateSystem(mInR, X, Y, mOutR);
		SensorManager.getOrientation(mOutR, mOrientationValues);
		// Example: a raw 9.81 becomes (int)(9.81 × 9.80665 × 1000) = 96203.
		mCurrentData[0] = (int) (mAccelerometerValues[0] * 9.80665f * 1000);
		mCurrentData[1] = (int) (mAccelerometerValues[1] * 9.80665f * 1000);
		mCurrentData[2] = (int) (mAccelerometerValues[2] * 9.80665f * 1000);
		// Must come after indices 0 and 1, which getDirectionOne reads.
		mCurrentData[3] = getDirectionOne();
		mCurrentData[4] = radianToDegree(mOrientationValues[1]);
		mCurrentData[5] = radianToDegree(mOrientationValues[2]);
	}

	/**
	 * Same computation as getOneshot, but it writes slot mPosition of the ring buffers without
	 * moving it; count does that when the caller keeps the sample.
	 */
	void calculation() {
		SensorManager.getRotationMatrix(mInR, mI, mAccelerometerValues,
				mMagneticValues);
		final int X = 1;
		final int Y = 3;
		SensorManager.remapCoordinateSystem(mInR, X, Y, mOutR);
		SensorManager.getOrientation(mOutR, mOrientationValues);
		mValueX[mPosition] = (int) (mAccelerometerValues[0] * 9.80665f * 1000);
		mValueY[mPosition] = (int) (mAccelerometerValues[1] * 9.80665f * 1000);
		mValueZ[mPosition] = (int) (mAccelerometerValues[2] * 9.80665f * 1000);
		// Must follow the X and Y writes above, since getDirection reads this same slot.
		mValueScreen[mPosition] = getDirection();
		mValuePitch[mPosition] = radianToDegree(mOrientationValues[1]);
		mValueRoll[mPosition] = radianToDegree(mOrientationValues[2]);
	}

	/**
	 * Advances the write slot, wrapping 99 to 0, and counts the sample; mCount has no cap.
	 */
	void count() {
		if (mPosition == mMaxbuf - 1) {
			mPosition = 0;
		} else {
			mPosition++;
		}
		mCount++;
	}

	/**
	 * Called on every computed reading while detection runs, so the listener hears the direction
	 * each time, whether it changed or not.
	 */
	void getEvent() {
		int esvalue = getDirection();
		mListener.actionPerformed(mAccelerationSensor,
				AccelerationSensor.EVENT_SCREEN_ORIENTATION, esvalue);
	}

	/**
	 * Thresholds of ±10000 in the scaled units, checked in this order: Y below -10000 gives 0, X
	 * above 10000 gives 90, Y above 10000 gives 180, X below -10000 gives 270, otherwise -1.
	 * Example: X 12000 with Y -15000 gives 0, because Y is checked first.
	 */
	int getDirection() {
		if (mValueY[mPosition] < -10000) {
			return SCREEN_DIRECTION[0];
		} else if (mValueX[mPosition] > 10000) {
			return SCREEN_DIRECTION[1];
		} else if (mValueY[mPosition] > 10000) {
			return SCREEN_DIRECTION[2];
		} else if (mValueX[mPosition] < -10000) {
			return SCREEN_DIRECTION[3];
		} else {
			return SCREEN_DIRECTION[4];
		}
	}

	int getDirectionOne() {
		// Same rule as getDirection, but it reads the one-shot values in mCurrentData.
		if (mCurrentData[1] < -10000) {
			return SCREEN_DIRECTION[0];
		} else if (mCurrentData[0] > 10000) {
			return SCREEN_DIRECTION[1];
		} else if (mCurrentData[1] > 10000) {
			return SCREEN_DIRECTION[2];
		} else if (mCurrentData[0] < -10000) {
			return SCREEN_DIRECTION[3];
		} else {
			return SCREEN_DIRECTION[4];
		}
	}

	/*
	 * 加速度センサイベントループナーからのSCREEN_ORIENTATIONイベントについて、回転中と思われる際には複数回通知される。
	 * 
	 * Android端末の場合 センサの物理的制約上、加速度センサのみで高精度の方向検出が難しいため、
	 * 縦と横、または上下の切り替わりの検知は難しい。（例：やや斜め程度の加速度では縦は正しく検出されるが、 横にしたとき（縦向きと横向きの中間）に正しく検出されない）
	 * 端末が回転中などで画面の向きを切り替えている最中でも正しく検出されない可能性がある。
	 * また磁場の多い環境においては、回転していなくても回転を誤検出する場合があるが、これは物理的な問題のためAPIとしては対応できない。故障ではありません。
	 */
}
