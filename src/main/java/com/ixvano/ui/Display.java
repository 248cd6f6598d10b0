/*
 * Keeps one static current Frame, forwards paint, key, pointer, touch, component and IME calls to
 * it, and switches frames through a handshake with the UI thread. setCurrent hides the old frame
 * and copies the new frame's soft labels and view type. It then raises mFrameChanging, posts
 * mChangeFrameRunnable to the activity and blocks on mUIWaitLock until setCurrentFrame shows the
 * frame and notifies. setForeground and setCurrentFrame share mForeGround and mFrameChanging, so a
 * switch that starts in the background is shown only once the app is in the foreground. Paint
 * tasks run on a separate thread that the static block starts.
 */
package com.ixvano.ui;

import android.os.Handler;
import android.view.View;

import jp.co.pelvedex.doalib.DoAActivity;
import jp.co.pelvedex.doalib.DoADisplayInfo;
import jp.co.pelvedex.doalib.DoADojaUIThread;

/**
 * Display は画面の描画を制御管理します。
 */
public class Display {

	/**
	 * Direction and select codes; the digit codes below evaluate to 0 through 9, so each digit
	 * key's code equals its digit.
	 */
	public static final int KEY_UP = 17;
    public static final int KEY_DOWN = 19;
    public static final int KEY_RIGHT = 18;
    public static final int KEY_LEFT = 16;
    public static final int KEY_SELECT = 20;
    public static final int KEY_0 = 0x30-0x30;
    public static final int KEY_1 = 0x31-0x30;
    public static final int KEY_2 = 0x32-0x30;
    public static final int KEY_3 = 0x33-0x30;
    public static final int KEY_4 = 0x34-0x30;
    public static final int KEY_5 = 0x35-0x30;
    public static final int KEY_6 = 0x36-0x30;
    public static final int KEY_7 = 0x37-0x30;
    public static final int KEY_8 = 0x38-0x30;
    public static final int KEY_9 = 0x39-0x30;
    public static final int KEY_ASTERISK = 10;
    public static final int KEY_POUND = 11;
    public static final int KEY_SOFT1 = 21;
    public static final int KEY_SOFT2 = 22;
    public static final int KEY_MY_SELECT = 53;
    public static final int KEY_ROLL_LEFT = 48;
    public static final int KEY_ROLL_RIGHT = 49;
    public static final int KEY_SUB1 = 50;
    public static final int KEY_SUB2 = 51;
    public static final int KEY_SUB3 = 52;
    public static final int KEY_VOICE = 39;
    public static final int KEY_GPS = 42;
    public static final int KEY_IAPP = 24;
    public static final int KEY_CAMERA = 56;
    public static final int KEY_CAMERA_ZOOM_IN = 57;
    public static final int KEY_CAMERA_ZOOM_OUT = 58;
    public static final int KEY_CAMERA_SELECT = 59;

    /**
     * These six codes, 26 through 31, fill exactly the MIN_VENDOR_KEY to MAX_VENDOR_KEY range
     * declared below.
     */
    public static final int KEY_UPPER_LEFT = 26;
    public static final int KEY_UPPER_RIGHT = 27;
    public static final int KEY_LOWER_RIGHT = 28;
    public static final int KEY_LOWER_LEFT = 29;
    public static final int KEY_PAGE_UP = 30;
    public static final int KEY_PAGE_DOWN = 31;

	public static final int KEY_CLEAR = 32;
    public static final int KEY_MAIL = 33;
    public static final int KEY_MEMO = 34;

    /**
     * Labels of the frame being shown: setCurrent copies them from the new frame, and
     * updateSoftLabel overwrites them before posting mUpdateSoftLabel.
     */
    protected static String mSoft1Label;
    protected static String mSoft2Label;


    /**
     * Vendor keys span 26 to 31, and option keys start at the same 26 and run to 63, so every
     * vendor key is also an option key.
     */
    protected static final int MAX_VENDOR_KEY = 0x1f;
    protected static final int MIN_VENDOR_KEY = 0x1a;
    protected static final int MIN_OPTION_KEY = MIN_VENDOR_KEY;
    protected static final int MAX_OPTION_KEY = 63;

    /**
     * Vendor events span 64 to 127; POINTER_MOVED_EVENT (64) and FINGER_MOVED_EVENT (65) fall
     * inside it, while the other event codes are 0 to 8.
     */
    protected static final int MIN_VENDOR_EVENT = 0x40;
    protected static final int MAX_VENDOR_EVENT = 127;

	public static final int KEY_PRESSED_EVENT = 0;
	public static final int KEY_RELEASED_EVENT = 1;
	public static final int POINTER_MOVED_EVENT = 0x40;
	public static final int FINGER_MOVED_EVENT = 0x40+1;
	public static final int RESUME_VM_EVENT = 4;
	public static final int RESET_VM_EVENT = 5;
	public static final int UPDATE_VM_EVENT = 6;
	public static final int TIMER_EXPIRED_EVENT = 7;
	public static final int MEDIA_EVENT = 8;


    //////////////////////////////////internal////////////////////////////
    protected static Frame mCurrent = new Frame(){};

    protected static int mCurrentViewType = DoAActivity.VIEWTYPE_SURFACE;
    /**
     * True from the moment setCurrent posts a switch until setCurrentFrame clears it; while it is
     * true, setForeground(true) does not show the frame.
     */
    private static boolean 		mFrameChanging 	= false;
    protected static boolean 		mForeGround		= true;
    /**
     * Frame.setSoftLabel also locks on this, so hiding the old frame cannot interleave with a
     * label change on that frame.
     */
    protected static Object			Lock			= new Object();

    /**
     * Private, so setCurrentFrame is the only code that notifies on it; it also guards the switch
     * fields that setCurrent writes.
     */
    private static Object mUIWaitLock = new Object();

	/**
	 * Paint tasks go to this thread rather than the caller's; it is started once, one step above
	 * normal priority, before its handler is fetched.
	 */
	private static DoADojaUIThread	mPaintThread		= new DoADojaUIThread("DojaPaintThread");
	private static Handler			mPaintThreadHandler;
	static {
		mPaintThread.setPriority(Thread.NORM_PRIORITY +1);
		mPaintThread.start();
		mPaintThreadHandler	= mPaintThread.getHandler();
	}

    /**
     * Display only posts these runnables and never assigns them, so they must be set before
     * setCurrent or updateSoftLabel runs.
     */
    protected static Runnable		mUpdateSoftLabel;
    protected static Runnable		mChangeFrameRunnable;

	/**
     * 表示画面高さを返します。
     *
     * @return 表示画面高さが返されます
     */
	public static final int getHeight()
	{
		return DoADisplayInfo.DOJA_DISPLAY_HEIGHT;
	}

	/**
	 * 表示画面幅を返します。
	 *
	 * <p>cf.) getHeight
	 * @return 表示画面幅が返されます
	 */
	public static final int getWidth()
	{
		return DoADisplayInfo.DOJA_DISPLAY_WIDTH;
	}

	/**
     * @return カラー表示かモノクロ表示かをbooleanで返します。true：カラー表示 false：モノクロ表示
     */
	public static final boolean isColor()
	{
		return true;
	}

	public static final int numColors()
	{
		// 65536 is 2^16 colours.
		return 65536;
	}

	public static final Frame getCurrent()
	{
		// Starts as an empty anonymous Frame and setCurrent rejects null, so this never returns
		// null and the first switch has a frame to hide.
		return mCurrent;
	}

	/**
	 * 引数に与えられたFrameに画面描画を変更し、UIスレッドでの切替完了を待ちます。
	 *
	 * newFrameにDialogを指定した場合にはIllegalArgumentExceptionがスローされます。
	 *
	 * @param newFrame 新たに描画画面設定するFrameを指定します
	 * @exception NullPointerException newFrameにnullが指定された場合に発生します。
	 */
	public static final void setCurrent(Frame newFrame)
	{
		if(newFrame == null) {
			throw new NullPointerException();
		}

		// Passing the frame that is already current returns at once, with no hide, post or wait.
		if(newFrame != mCurrent) {
			if(newFrame instanceof Dialog) {
				throw new IllegalArgumentException();
			}

			Frame oldFrame = mCurrent;
			synchronized(Display.Lock){
				oldFrame.onHide();
			}

			// The fields are written, the runnable is posted and the wait begins under one lock,
			// so setCurrentFrame cannot notify before this thread is waiting.
			synchronized(Display.mUIWaitLock) {
				mCurrent 			= newFrame;
				mSoft1Label			= newFrame.mSoft1Label;
				mSoft2Label			= newFrame.mSoft2Label;
				mCurrentViewType	= newFrame.mViewType;
				mFrameChanging		= true;

				//通知ハンドラ
				DoAActivity activity = DoAActivity.getInstance();
				activity.post(mChangeFrameRunnable, false);

				// setCurrentFrame()からの通知を待つ
				try {
					// Only setCurrentFrame wakes this, and only in the foreground; on interrupt
					// the trace is printed and setCurrent returns with mFrameChanging still true.
					mUIWaitLock.wait();
				} catch (InterruptedException e) {
					e.printStackTrace();
				}
			}

		}
	}

	//----------------------------------------------------------------------------------------------
	//This is doalib interface for only internal call.
	//----------------------------------------------------------------------------------------------

	static void paint(Runnable task)
	{
		mPaintThreadHandler.post(task);
	}

	static void updateSoftLabel(String softLabel1, String softLabel2)
	{
		// The labels are stored before posting so that the runnable reads the new values.
		mSoft1Label	= softLabel1;
		mSoft2Label = softLabel2;

		//通知ハンドラ
		DoAActivity activity = DoAActivity.getInstance();
		activity.post( mUpdateSoftLabel, false);
	}

	//----------------------------------------------------------------------------------------------
	//This is doalib interface for only internal call.
	//----------------------------------------------------------------------------------------------

	protected static final boolean setForeground(boolean foreground, DoAActivity activity, View mainView)
	{
		// mForeGround is stored first so that a later setCurrentFrame knows whether to show and
		// notify; while a switch is pending in the foreground this returns false and leaves the
		// showing to setCurrentFrame.
		mForeGround = foreground;
		if(mFrameChanging && foreground){
			return false;
		} else {
			if(foreground) {
				mCurrent.onShow(activity, mainView);
			}else {
				mCurrent.onHide();
			}
		}
		return true;
	}

	/**
	 * 設定された画面を表示します。
	 */
	protected static final void setCurrentFrame(Frame newFrame, DoAActivity app, View mainView)
	{
		// Shows mCurrent, which setCurrent has already replaced, rather than the newFrame
		// argument; in the background nothing is shown, the flag stays set and the waiter stays
		// blocked.
		if( mForeGround ){
			mCurrent.onShow(app, mainView);

			synchronized( mUIWaitLock ){
				mFrameChanging = false;
				mUIWaitLock.notify();
			}
		}
	}

	/**
	 * These forward each call unchanged to the current frame, whose base versions do nothing
	 * unless a subclass overrides them.
	 */
	protected static final void paint() {
		 mCurrent.onPaint();
	}
	protected static final void keyPressed(int code) {
		mCurrent.onKeyPressed( code);
	}
	protected static final void keyReleased(int code) {
		 mCurrent.onKeyReleased( code);
	}
	protected static final void pointerPressed(int x, int y) {
		 mCurrent.onPointerPressed( x, y);
	}
	protected static final void pointerReleased(int x, int y) {
		 mCurrent.onPointerReleased( x, y);
	}
	protected static final void pointerDragged(int x, int y) {
		 mCurrent.onPointerDragged( x, y);
	}
	protected static final void touchEvent( int eventType,int x, int y) {
		 mCurrent.onTouchEvent( eventType,x,y);
	}
	protected static final void componentAction(Component source, int type, int param) {
		 mCurrent.onComponentAction( source, type, param);
	}
	protected static final void imeEvent(int type, String str) {
		 mCurrent.onIMEEvent( type, str);
	}

	protected static final void touchLayerEvent( int type, int x ) {
		 mCurrent.onTouchLayerEvent( type, x);
	}
}
