/*
 * Static access to handset features, driven by DEV_ attribute codes with ATTR_ values, SOUND_ tone
 * codes and THEME_ targets. setAttribute and getAttribute switch on the code. The backlight is
 * held in window layout params, which mBackLightRunnable applies to the window. Vibrator state is
 * recorded in mVibrator. Battery and ringer state are read by registering a broadcast receiver,
 * waiting on a lock object until that receiver's onReceive notifies it, and then unregistering.
 * playSound maps tone codes onto one ToneGenerator that is created on first use. The theme and
 * menu-icon setters only log the call.
 */
package com.ixvano.ui;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.media.AudioManager;
import android.media.ToneGenerator;
import android.os.BatteryManager;
import android.util.Log;
import android.view.Window;
import android.view.WindowManager;

import com.ixvano.system.StoreException;

import jp.co.pelvedex.doalib.DoAActivity;
import jp.co.pelvedex.doalib.DoARunnable;

public class PhoneSystem {
	/**
	 * バックライトを設定する。
	 */
	public static final int DEV_BACKLIGHT = 0; 
	/**
	 * バイブレータを設定する。
	 */
	public static final int DEV_VIBRATOR = 1;
	/**
	 * 閉じて、開くに設定する。
	 */
	public static final int DEV_FOLDING = 2; 
	/**
	 * メールボックスの状態を設定する。
	 */
	public static final int DEV_MAILBOX = 3;
	/**
	 * メッセージボックスの状態を設定する。
	 */
	public static final int DEV_MESSAGEBOX = 4; 
	/**
	 * バッテリの充電状況を設定する。
	 */
	public static final int DEV_BATTERY = 5;
	/**
	 * サービスエリア（圏外）か否かを設定する。
	 */
	public static final int DEV_SERVICEAREA = 6;
	/**
	 * マナーモードのON／OFFを設定する。
	 */
	public static final int DEV_MANNER = 7;
	/**
	 * キーパッドを設定する。
	 */
	public static final int DEV_KEYPAD = 8; 
	/**
	 * 画面の可視性(表示／非表示)を設定する。
	 */
	public static final int DEV_SCREEN_VISIBLE = 9; 
	/**
	 * サラウンドのON／OFFを設定する。
	 */
	public static final int DEV_AUDIO_SURROUND = 10;
	/**
	 * 現在の稼動域(サービスエリア)を設定する。
	 */
	public static final int DEV_AREAINFO = 11;

	/**
	 * OFFに設定する。DEV_BACKLIGHTで設定可。
	 */
	public static final int ATTR_BACKLIGHT_OFF = 0;
	/**
	 * ONに設定する。DEV_BACKLIGHTで設定可。
	 */
	public static final int ATTR_BACKLIGHT_ON = 1; 
	/**
	 * OFFに設定する。DEV_VIBRATORで設定可。
	 */
	public static final int ATTR_VIBRATOR_OFF = 0;
	/**
	 * ONに設定する。DEV_VIBRATORで設定可。
	 */
	public static final int ATTR_VIBRATOR_ON = 1;
	/**
	 * 閉じている場合に設定する。
	 */
	public static final int ATTR_FOLDING_CLOSE = 0; 
	/**
	 * 開いている場合に設定する。
	 */
	public static final int ATTR_FOLDING_OPEN = 1; 
	/**
	 * メールが存在しない場合に設定する。
	 */
	public static final int ATTR_MAIL_NONE = 0; 
	/**
	 * メールを受信している場合に設定する。
	 */
	public static final int ATTR_MAIL_RECEIVED = 1; 
	/**
	 * メールがセンターにある場合に設定する。
	 */
	public static final int ATTR_MAIL_AT_CENTER = 2; 
	/**
	 * メッセージが存在しない場合に設定する。
	 */
	public static final int ATTR_MESSAGE_NONE = 0; 
	/**
	 * メッセージを受信している場合に設定する。
	 */
	public static final int ATTR_MESSAGE_RECEIVED = 1; 
	/**
	 * メッセージがセンターにある場合に設定する。
	 */
	public static final int ATTR_MESSAGE_AT_CENTER = 2; 
	/**
	 * 電池が満充電でも充電中でもない状態であることを表す。
	 */
	public static final int ATTR_BATTERY_PARTIAL = 0; 
	/**
	 * 電池が満（フル充電）の状態であることを表す。
	 */
	public static final int ATTR_BATTERY_FULL = 1; 
	/**
	 * 電池が充電中であることを表す。
	 */
	public static final int ATTR_BATTERY_CHARGING = 2; 
	/**
	 * サービスエリア外である場合に設定する。
	 */
	public static final int ATTR_SERVICEAREA_OUTSIDE = 0; 
	/**
	 * サービスエリア内である場合に設定する。
	 */
	public static final int ATTR_SERVICEAREA_INSIDE = 1; 
	/**
	 * マナーモードがOFFであることを表す。
	 */
	public static final int ATTR_MANNER_OFF = 0;
	/**
	 * マナーモードがONであることを表す。
	 */
	public static final int ATTR_MANNER_ON = 1;
	/**
	 * サラウンドをOFFに設定する。DEV_AUDIO_SURROUNDを設定する時のみ。
	 */
	public static final int ATTR_SURROUND_OFF = 0; 
	/**
	 * サラウンドをONに設定する。DEV_AUDIO_SURROUNDを設定する時のみ。
	 */
	public static final int ATTR_SURROUND_ON = 1; 
	/**
	 * 画面の可視性をOFFに設定する。DEV_SCREEN_VISIBLEを設定する時のみ。
	 */
	public static final int ATTR_SCREEN_INVISIBLE = 0; 
	/**
	 * 画面の可視性をONに設定する。DEV_SCREEN_VISIBLEを設定する時のみ。
	 */
	public static final int ATTR_SCREEN_VISIBLE = 1; 
	/**
	 * FOMAエリアの場合に設定する。
	 */
	public static final int ATTR_AREAINFO_FOMA = 0;
	/**
	 * HSDPAエリアの場合に設定する。
	 */
	public static final int ATTR_AREAINFO_HSDPA = 1;
	/**
	 * サービスエリア外の場合に設定する。
	 */
	public static final int ATTR_AREAINFO_OUTSIDE = 2;
	/**
	 * ローミングエリア外の場合に設定する。
	 */
	public static final int ATTR_AREAINFO_ROAMINGOUT = 3;
	/**
	 * セルフモード中の場合に設定する。
	 */
	public static final int ATTR_AREAINFO_SELFMODE = 4;
	/**
	 * 通信中の場合に設定する。
	 */
	public static final int ATTR_AREAINFO_COMMUNICATING = 5;
	/**
	 * 不明（取得できなかった）場合に設定する。
	 */
	public static final int ATTR_AREAINFO_UNKNOWN = 99;
	/**
	 * 情報音を鳴動する場合に指定する。
	 */
	public static final int SOUND_INFO = 0; 
	/**
	 * 警告音を鳴動する場合に指定する。
	 */
	public static final int SOUND_WARNING = 1;  
	/**
	 * エラー音を鳴動する場合に指定する。
	 */
	public static final int SOUND_ERROR = 2; 
	/**
	 * アラーム音を表す。
	 */
	public static final int SOUND_ALARM = 3; 
	/**
	 * 確認音を鳴動する場合に指定する。
	 */
	public static final int SOUND_CONFIRM = 4; 
	/**
	 * 待受時テーマを表す。
	 */
	public static final int THEME_STANDBY = 0; 
	/**
	 * 発信時テーマを表す。
	 */
	public static final int THEME_CALL_OUT = 1; 
	/**
	 * 着信時テーマを表す。
	 */
	public static final int THEME_CALL_IN = 2; 
	/**
	 * メッセージ送信テーマを表す。
	 */
	public static final int THEME_MESSAGE_SEND = 3; 
	/**
	 * メッセージ受信テーマを表す。
	 */
	public static final int THEME_MESSAGE_RECEIVE = 4; 
	/**
	 * ビデオ電話着信時テーマを表す。
	 */
	public static final int THEME_AV_CALL_IN = 5; 
	/**
	 * チャット受信テーマを表す。
	 */
	public static final int THEME_CHAT_RECEIVED = 6; 
	/**
	 * ビデオ電話発着信中テーマを表す。
	 */
	public static final int THEME_AV_CALLING = 7; 
	/**
	 * ベンダ属性種別の下限値を表す。
	 */
	public static final int MIN_VENDOR_ATTR = 0x0040; 
	/**
	 * ベンダ属性種別の上限値を表す。
	 */
	public static final int MAX_VENDOR_ATTR = 0x007F; 
	/**
	 * オプション属性種別の下限値を表す。
	 */
	public static final int MIN_OPTION_ATTR = 0x0080;

	/**
	 * オプション属性種別の上限値を表す。
	 */
	public static final int MAX_OPTION_ATTR = 0x00FF;
	
	
/***********For Device***********/
	
	static WindowManager.LayoutParams mLp = DoAActivity.getInstance().getWindow().getAttributes();
	/**
	 * mLp and mMyWin are read once, when the class loads, from the activity instance present at
	 * that moment. setAttribute edits the brightness field of mLp, and mBackLightRunnable hands
	 * mLp back to mMyWin.
	 */
	static Window mMyWin = DoAActivity.getInstance().getWindow();	
	/**
	 * Snapshot of the last battery broadcast, written by BatteryGetReceiver and read by
	 * getAttribute(DEV_BATTERY); mStatusString stays "" until a recognized status arrives.
	 */
	static String mStatusString = "";
	static  int mLevel;
	static int mScale;
	
	/**
	 * mVibrator holds the last value passed to setAttribute, so getAttribute reports it without
	 * querying the device. mManner is written by ModechangeReceiver.
	 */
	static boolean mVibrator = false;
	static boolean mManner  = false;
	
	/**
	 * Monitors for the two blocking reads: getAttribute waits on each one, and the matching
	 * receiver's onReceive notifies it.
	 */
	private static Object mGetBattery = new Object();
	private static Object mModeChange = new Object();
	
	/**
	 * Every member is static, so this constructor only logs.
	 */
	protected PhoneSystem(){
		Log.v("DoAStub", "PhoneSystem.PhoneSystem");
	}

	/**
	 * 端末属性(装置)の属性値を設定する。
	 * @param attr 属性種別(DEV_で始まる整数値)
	 * @param value 設定する属性値
	 */

	public static final void setAttribute( int attr, int value ){
		// Only the backlight and vibrator cases check value and throw IllegalArgumentException.
		// Codes with no case, outside 0 to 11, do nothing.
		switch(attr){
		//BackLight Setting
		case DEV_BACKLIGHT:
			if(value == ATTR_BACKLIGHT_ON){				
				// A screenBrightness of -1.0f means no override, so the window follows the system
				// brightness, while 0.0f sets it to the darkest level.
				mLp.screenBrightness = -1.0f;
				// The change only reaches the window once mBackLightRunnable passes mLp to mMyWin
				// through execOnUI. Editing mLp alone changes nothing on screen.
				DoAActivity.getInstance().execOnUI(mBackLightRunnable);				
			}else if(value == ATTR_BACKLIGHT_OFF){
				mLp.screenBrightness = 0.0f;
				DoAActivity.getInstance().execOnUI(mBackLightRunnable);
			}else{
				throw new IllegalArgumentException();
			}
			break;
			
		//Vibrator Setting	
		case DEV_VIBRATOR:
			if( value == ATTR_VIBRATOR_ON ){
				// The flag is set after the vibrate call, so it records what was requested, not a
				// reading from the hardware.
				DoAActivity.vibrate(true);
				mVibrator = true;
			}else if( value == ATTR_VIBRATOR_OFF){
				DoAActivity.vibrate(false);
				mVibrator = false;
			}else{
				throw new IllegalArgumentException();		
			}
			break;
			
		case DEV_FOLDING:
			//TODO Folding Function
	    	Log.v("DoAStub", "PhoneSystem.setAttribute: DEV_FOLDING " + value);
			break;
			
		case DEV_MAILBOX:
			//TODO MailBox Function
	    	Log.v("DoAStub", "PhoneSystem.setAttribute: DEV_MAILBOX " + value);			
			break;
			
		case DEV_MESSAGEBOX:
			//TODO MessageBox Function
	    	Log.v("DoAStub", "PhoneSystem.setAttribute: DEV_MESSAGEBOX " + value);
			break;
			
		// DEV_BATTERY can be read through getAttribute, but setting it only logs the value.
		case DEV_BATTERY:
	    	Log.v("DoAStub", "PhoneSystem.setAttribute: DEV_BATTERY " + value);
			break;
			
		case DEV_SERVICEAREA:
			//TODO ServiceArea Function
	    	Log.v("DoAStub", "PhoneSystem.setAttribute: DEV_SERVICEAREA " + value);
			break;
			
		case DEV_MANNER:
			//TODO MannerMode Function
	    	Log.v("DoAStub", "PhoneSystem.setAttribute: DEV_MANNER " + value);
			break;
			
		case DEV_KEYPAD:
			//TODO KeyPad  Function
	    	Log.v("DoAStub", "PhoneSystem.setAttribute: DEV_KEYPAD " + value);			
			break;
			
		case DEV_SCREEN_VISIBLE:
			//TODO ScreenVisible Function
	    	Log.v("DoAStub", "PhoneSystem.setAttribute: DEV_SCREEN_VISIBLE " + value);			
			break;
			
		case DEV_AUDIO_SURROUND:
			//TODO AudioSurround Function
	    	Log.v("DoAStub", "PhoneSystem.setAttribute: DEV_AUDIO_SURROUND " + value);	
			break;
			
		case DEV_AREAINFO:
			//TODO AreaInfo Function
	    	Log.v("DoAStub", "PhoneSystem.setAttribute: DEV_AREAINFO " + value);				
			break;
			
		default:
			break;
		}
	}
	

	
	/***
	 *  Device Update Handle
	 */
	private static DoARunnable mBackLightRunnable = new DoARunnable(){

		// Pushes the edited mLp to the window and returns null, since there is no result.
		@Override
		public Object run(DoAActivity doaActivity) {
			mMyWin.setAttributes(mLp);
			return null;
		}		
	};
	
	/**
	 * 端末属性(装置)の属性値を取得する。
	 * @param attr 属性種別(DEV_で始まる整数値)
	 * @return 属性値
	 */
	public static final int getAttribute( int attr ){

		// Returns -1 for unknown codes and for every case that breaks out of the switch.
		switch(attr){
		//BackLight
		case DEV_BACKLIGHT:
			// Only an exact 0.0f counts as OFF. The -1.0f written for ON, and any other value,
			// reports ON.
			if(mLp.screenBrightness == 0.0f){
				return ATTR_BACKLIGHT_OFF;
			}
			else
			{
				return ATTR_BACKLIGHT_ON;
			}
		//Vibrator
		case DEV_VIBRATOR:
			// Answered from mVibrator, so it reflects only calls made through setAttribute.
			if(mVibrator){
				return ATTR_VIBRATOR_ON;
			}else{
				return ATTR_VIBRATOR_OFF;
			}
			
		case DEV_FOLDING:
			//TODO Folding Function
			break;
		case DEV_MAILBOX:
			//TODO MailBox Function
	    	Log.v("DoAStub", "PhoneSystem.getAttribute: DEV_MAILBOX ");			
			break;
		case DEV_MESSAGEBOX:
			//TODO MessageBox Function
	    	Log.v("DoAStub", "PhoneSystem.getAttribute: DEV_MESSAGEBOX ");
			break;
			
		case DEV_BATTERY:
			// wait for the battery broadcast delivered on registration
			synchronized(mGetBattery){
				BatteryGetReceiver.getStart();
				try{
					mGetBattery.wait();
				}catch(InterruptedException e){
					e.printStackTrace();
				}	
			}
			// Unregistering after each read means the next call registers again and receives a
			// fresh broadcast.
			BatteryGetReceiver.getStop();
		
			// Example: level 100 and scale 100 with status "full" gives FULL; level 57 and scale
			// 100 gives PARTIAL; status "charging" gives CHARGING whatever the level. The == and
			// != tests compare references, which match because the receiver assigns this same
			// interned literal.
			if((mScale == mLevel)&&(mStatusString != "charging")){
				return ATTR_BATTERY_FULL;				
			}
			else if( (mScale > mLevel) && (mStatusString != "charging") ){
				return ATTR_BATTERY_PARTIAL;				
			}
			else if ( mStatusString == "charging" ){
				return ATTR_BATTERY_CHARGING;		
			}
					
			
		// Always reports outside the service area.
		case DEV_SERVICEAREA:
			//TODO ServiceArea Function
			return ATTR_SERVICEAREA_OUTSIDE;
			
		case DEV_MANNER:
			// wait for the ringer mode broadcast delivered on registration
			synchronized(mModeChange){
				ModechangeReceiver.Start();
				try{
					mModeChange.wait();
				}catch(InterruptedException e){
					e.printStackTrace();
				}	
			}
			ModechangeReceiver.Stop();
			
			// The receiver sets mManner only for RINGER_MODE_VIBRATE, so the silent and normal
			// ringer modes both read as OFF.
			if(mManner){
				return ATTR_MANNER_ON;
			}else if ( !mManner ){
				return ATTR_MANNER_OFF;
			}			
			
		case DEV_KEYPAD:
			//TODO KeyPad  Function
			Log.v("DoAStub", "PhoneSystem.getAttribute: DEV_KEYPAD ");	
			// Returns -1 even though isAvailable reports DEV_KEYPAD as available.
			return -1;

		case DEV_SCREEN_VISIBLE:
			//TODO ScreenVisible Function
			return ATTR_SCREEN_VISIBLE;

		case DEV_AUDIO_SURROUND:
			//TODO AudioSurround Function
	    	Log.v("DoAStub", "PhoneSystem.getAttribute: DEV_AUDIO_SURROUND ");	
			break;
		case DEV_AREAINFO:
			//TODO AreaInfo Function
	    	Log.v("DoAStub", "PhoneSystem.getAttribute: DEV_AREAINFO ");	
			break;
		default:
			return -1;
		}
		// Reached by every case that breaks out of the switch.
		return -1;
	}
	
	/**
	 * Returns true only for backlight, vibrator and keypad. Battery and manner also return false,
	 * although getAttribute can read them.
	 */
	public static final boolean isAvailable( int attr ){
		switch(attr){
		case DEV_BACKLIGHT:
			return true;
		
		case DEV_VIBRATOR:
			return true;
		
		case DEV_KEYPAD:
			return true;
			
		default:
			break;
		}
		return false;
	}
	
	private static ToneGenerator mToneGenerator;

	public static final void playSound( int type ){
		// One generator, made on the first call, serves every call: on the system stream at full
		// volume.
		if (mToneGenerator == null) {
			mToneGenerator = new ToneGenerator(AudioManager.STREAM_SYSTEM, ToneGenerator.MAX_VOLUME);
		}
		ToneGenerator tg = mToneGenerator;

		switch(type){
		case SOUND_INFO:
			// Maps INFO, WARNING, CONFIRM and ERROR to platform tones, one each. SOUND_ALARM only
			// logs.
			tg.startTone( ToneGenerator.TONE_PROP_ACK );
			break;
		case SOUND_WARNING:
			tg.startTone( ToneGenerator.TONE_CDMA_ABBR_ALERT );
			break;
			
		case SOUND_CONFIRM:
			tg.startTone( ToneGenerator.TONE_CDMA_CONFIRM );
			break;
			
		case SOUND_ERROR:
			tg.startTone( ToneGenerator.TONE_CDMA_SOFT_ERROR_LITE );	
			break;
			
		case SOUND_ALARM:
			//TODO Bind Implementation
	    	Log.v("DoAStub", "PhoneSystem.playSound: SOUND_ALARM ");
			break;
		// An unknown type throws only after the generator exists.
		default:
			throw new IllegalArgumentException();
		}

	}
	
	
	/**
	 * Start and Stop must be called as a pair. Android throws IllegalArgumentException when
	 * unregistering a receiver that is not registered.
	 */
	public static class ModechangeReceiver {

		static BroadcastReceiver mModechangeReceiver = new BroadcastReceiver(){
			@Override
			public void onReceive(Context context, Intent intent){
				
				// A missing ringer extra reads as -1 and therefore sets OFF. An intent with
				// another action leaves mManner unchanged but still wakes the waiter.
				if(intent.getAction().equals(AudioManager.RINGER_MODE_CHANGED_ACTION)){
					if(intent.getIntExtra(AudioManager.EXTRA_RINGER_MODE,-1) == AudioManager.RINGER_MODE_VIBRATE){
						mManner  = true;
						Log.v("Mode","ON");
					}else{
						mManner = false;
						Log.v("Mode","OFF");
					}					
				}
				// notify wakes one thread waiting on mModeChange, which is the one blocked in
				// getAttribute(DEV_MANNER).
				synchronized(mModeChange){
					mModeChange.notify();
				}				
			}
		};
		
		protected static void Start(){
			IntentFilter filter = new IntentFilter();
			filter.addAction(AudioManager.RINGER_MODE_CHANGED_ACTION);
			DoAActivity.getInstance().registerReceiver(mModechangeReceiver, filter);
		}
		protected static void Stop(){
			DoAActivity.getInstance().unregisterReceiver(mModechangeReceiver);
		}		
	}
	/**
	 * Same register, notify and unregister pattern as ModechangeReceiver, here for battery state.
	 */
	public static class BatteryGetReceiver {

		static BroadcastReceiver mGetBatteryReceiver = new BroadcastReceiver(){
			@Override
			public void onReceive(Context context, Intent intent){
				//Battery Info got from ACTION_BATTERY_CHANGED
				if(intent.getAction().equals(Intent.ACTION_BATTERY_CHANGED)){
					// Missing extras read as 0. A status outside the listed five leaves
					// mStatusString as it was.
					int status = intent.getIntExtra(BatteryManager.EXTRA_STATUS, 0 );
					int level = intent.getIntExtra(BatteryManager.EXTRA_LEVEL, 0 );
					int scale = intent.getIntExtra(BatteryManager.EXTRA_SCALE, 0 );
					
					switch(status){
					case BatteryManager.BATTERY_STATUS_CHARGING:
						mStatusString = "charging";
						break;
					case BatteryManager.BATTERY_STATUS_FULL:
						mStatusString = "full";
						break;
					case BatteryManager.BATTERY_STATUS_DISCHARGING:
						mStatusString = "discharging";
						break;
					case BatteryManager.BATTERY_STATUS_NOT_CHARGING:
						mStatusString = "not charging";
					break;
					case BatteryManager.BATTERY_STATUS_UNKNOWN:
						mStatusString = "unknown";
					break;
					default:
						break;
					}					
					// Level and scale are stored raw, not as a percentage; for example, level 45
					// with scale 100 is stored as those two numbers.
					mLevel = level;
					mScale = scale;
					Log.v("status",mStatusString);
					Log.v("level",String.valueOf(level));
					Log.v("scale",String.valueOf(scale));
				}
				//Wakeup Waiting
				synchronized(mGetBattery){
					mGetBattery.notify();
				}				
			}
		};
		
		/**
		 * getStart and getStop must be paired around each read, as getAttribute does.
		 */
		protected static void getStart(){
			IntentFilter filter = new IntentFilter();
			filter.addAction(Intent.ACTION_BATTERY_CHANGED);
			DoAActivity.getInstance().registerReceiver(mGetBatteryReceiver, filter);
		}
		protected static void getStop(){
			DoAActivity.getInstance().unregisterReceiver(mGetBatteryReceiver);
		}
	}
	
	/**
	 * iアプリのメニューアイコンを変更する。
	 * @param path メニューアイコンを表示する領域を表すインデックス
	 * @param ids メニューアイコンを表す画像のID
	 */
	public static void setMenuIcons(int[] path, int[] ids)
	    throws StoreException
	{
		// Only logs the call. The arrays are not read and no StoreException is thrown here.
		Log.v("DoAStub", "PhoneSystem.setMenuIcons");
	}
	
	
	/**
	 * 画像テーマを設定する。
	 * @param target THEME_で始まる整数値（テーマを適用する対象を表す)
	 * @param id 適用する画像のID
	 */
	 public static void setImageTheme( int target, int id )
	    throws StoreException
	 {
	    	// Only logs the call, like the other theme setters below.
	    	Log.v("DoAStub", "PhoneSystem.setImageTheme");
	 }	
	
	/**
	 * サウンドテーマを設定する。
	 * @param target THEME_で始まる整数値（テーマを適用する対象を表す)
	 * @param id 適用するサウンドのID
	 */
	
	 public static void setSoundTheme( int target, int id )
	    throws StoreException
	{
    	Log.v("DoAStub", "PhoneSystem.setSoundTheme");
	}
	/**
	 * 動画テーマを設定する。
	 * @param target THEME_で始まる整数値（テーマを適用する対象を表す)
	 * @param id 適用する動画のID
	 */
	 public static void setMovieTheme( int target, int id )
	    throws StoreException
	{
    	Log.v("DoAStub", "PhoneSystem.setMovieTheme");
	}
	
}
