/*
 * Turns touches on a four-way arrow image into key press and release states, and redraws the image
 * to show the pressed direction. onTouch handles finger-down and lift, records the latest touch
 * point and presses the first key. ArrowTask polls every 100 ms on its own scheduler thread and
 * re-reads that point to switch keys as the finger slides. Both take the controller's lock, since
 * they share the point, the touch flag and the keys currently held on each axis. When center taps
 * are enabled, a GestureDetector turns a tap on the middle cell into one select key event.
 */
package jp.co.pelvedex.doalib;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Point;
import android.graphics.Rect;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;

import com.ixvano.ui.Display;

import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.ScheduledFuture;
import java.util.concurrent.TimeUnit;

public class DoA4ArrowController implements View.OnTouchListener{
	/**
	 * Polling period in milliseconds for ArrowTask, used as both the first delay and the rate.
	 */
	private final int MOVE_LEVEL3_TIME = 100;
	/**
	 * Hit areas in dp start as a 3x3 grid of 40-dp cells and are resized by onTouch on its first
	 * event. They are static, so every controller shares them.
	 */
	private final static Rect AREA_UP = new Rect(40, 0, 80, 40);
	private final static Rect AREA_LEFT = new Rect(0, 40, 40, 80);;
	private final static Rect AREA_RIGHT = new Rect(80, 40, 120, 80);
	private final static Rect AREA_DOWN = new Rect(40, 80, 80, 120);
	private final static Rect AREA_TAP = new Rect(40, 40, 80, 80);
	/**
	 * Stays true until the first touch, when the hit areas are sized from the view's height.
	 */
	private boolean mInit	= true;;
	private ImageView mArrow = null;
	private Bitmap	mBase = null;
	private Bitmap mUp = null;
	private Bitmap mLeft= null;
	private Bitmap mRight = null;
	private Bitmap mDown = null;
	private Bitmap mCenter = null;
	private ScheduledExecutorService mScheduler = null;
	private ScheduledFuture<?> mFuture;
	/**
	 * Key held on the vertical axis (KEY_UP or KEY_DOWN), or -1 for none. mNowArrowLR does the
	 * same for left and right. Every branch below that sets one of them clears the other.
	 */
	private int mNowArrowUD = -1;
	private int mNowArrowLR = -1;
	private DoAActivity mActivity = null;
	private ArrowTask mTask = null;
	private GestureDetector mDetector = null;
	/**
	 * True between a finger-down and its lift, cancel or tap. ArrowTask only tracks the point
	 * while it is set.
	 */
	private boolean mIsTouch = false;
	/**
	 * Set after a center tap so the next idle tick restores the base image.
	 */
	private boolean mClearCenter = false;
	/**
	 * Last touch position in dp, written by onTouch and read by ArrowTask.
	 */
	private Point mPoint = null;
	private static final boolean DEBUG =
			false;




	/**
	 * Starts polling at once, so ArrowTask runs every 100 ms until the arrow view leaves its window.
	 */
	public DoA4ArrowController(Context context, ImageView arrow){
		// The context must be the DoAActivity itself, or this cast throws ClassCastException.
		mActivity = (DoAActivity)context;
		mArrow = arrow;
		final Resources res = context.getResources();

			if(mActivity.getEnableArrowCenter()){
				mBase = BitmapFactory.decodeResource(res, R.drawable.doalib_4arrow_base);
			}else{
				mBase = BitmapFactory.decodeResource(res, R.drawable.doalib_4arrow_base);
			}

			mUp = BitmapFactory.decodeResource(res, R.drawable.doalib_4arrow_up);
			mLeft = BitmapFactory.decodeResource(res, R.drawable.doalib_4arrow_left);
			mRight = BitmapFactory.decodeResource(res, R.drawable.doalib_4arrow_right);
			mDown = BitmapFactory.decodeResource(res, R.drawable.doalib_4arrow_down);
			mCenter = BitmapFactory.decodeResource(res, R.drawable.doalib_4arrow_base);
		mArrow.setImageBitmap(mBase);
		mPoint = new Point();

		mTask = new ArrowTask();
		mScheduler = Executors.newSingleThreadScheduledExecutor();

		mDetector = new GestureDetector(new ArrowGestureListener());


		mFuture = mScheduler.scheduleAtFixedRate(mTask, MOVE_LEVEL3_TIME, MOVE_LEVEL3_TIME, TimeUnit.MILLISECONDS);
		DoAUtil.shutdownOnDetach(mArrow, mScheduler);

	}


	@Override
	public synchronized boolean onTouch(View v, MotionEvent m) {
		if(mInit){
			// split the arrow image into a 3x3 grid (in dp)
			final int rect = DoADisplayInfo.PXtoDP(mArrow.getHeight()) / 3;
			// A 150-dp tall image gives rect 50, so UP covers x 50 to 99 and y 0 to 49, because
			// Rect.contains excludes the right and bottom edges.
			AREA_UP.set(rect, 0, rect * 2, rect);
			AREA_LEFT.set(0, rect, rect, rect * 2);
			AREA_RIGHT.set(rect*2, rect, rect * 3, rect * 2);
			AREA_DOWN.set(rect, rect * 2, rect * 2, rect * 3);
			AREA_TAP.set(rect, rect, rect * 2, rect * 2);


			mInit = false;
		}

		// The detector reports an event handled only when the listener below sees a single tap
		// inside the center cell. That shows the center image and skips the direction handling.
		// The flag lets ArrowTask restore the base image later.
		if(mActivity.getEnableArrowCenter() && mDetector.onTouchEvent(m)){
			mArrow.setImageBitmap(mCenter);
			mClearCenter = true;
		}else{
			// Positions are converted to dp to match the hit areas.
			final int x = DoADisplayInfo.PXtoDP(m.getX());
			final int y = DoADisplayInfo.PXtoDP(m.getY());

			mPoint.x = x;
			mPoint.y = y;

			// Everything is released, not just the pressed key, so nothing stays held after the
			// finger lifts or the gesture is cancelled.
			if(m.getAction() == MotionEvent.ACTION_UP || m.getAction() == MotionEvent.ACTION_CANCEL){
				mIsTouch = false;
				mArrow.setImageBitmap(mBase);
				DoADisplayController.keyReleaseState(Display.KEY_UP);
				DoADisplayController.keyReleaseState(Display.KEY_LEFT);
				DoADisplayController.keyReleaseState(Display.KEY_RIGHT);
				DoADisplayController.keyReleaseState(Display.KEY_DOWN);
				DoADisplayController.keyReleaseState(Display.KEY_SELECT);
				mNowArrowUD = -1;
				mNowArrowLR = -1;
			}else if(m.getAction() == MotionEvent.ACTION_DOWN){
				mIsTouch = true;
				if(AREA_UP.contains(x, y)){
					mArrow.setImageBitmap(mUp);
					DoADisplayController.keyPressState(Display.KEY_UP);
					mNowArrowUD = Display.KEY_UP;
					mNowArrowLR = -1;
				}else if(AREA_LEFT.contains(x, y)){
					mArrow.setImageBitmap(mLeft);
					DoADisplayController.keyPressState(Display.KEY_LEFT);
					mNowArrowUD = -1;
					mNowArrowLR = Display.KEY_LEFT;
				}else if(AREA_RIGHT.contains(x, y)){
					mArrow.setImageBitmap(mRight);
					DoADisplayController.keyPressState(Display.KEY_RIGHT);
					mNowArrowUD = -1;
					mNowArrowLR = Display.KEY_RIGHT;
				}else if(AREA_DOWN.contains(x, y)){
					mArrow.setImageBitmap(mDown);
					DoADisplayController.keyPressState(Display.KEY_DOWN);
					mNowArrowUD = Display.KEY_DOWN;
					mNowArrowLR = -1;
				}else{
					mArrow.setImageBitmap(mBase);
					mNowArrowUD = -1;
					mNowArrowLR = -1;
				}
			}
		}
		return true;
	}



	/**
	 * Runs on the scheduler thread. It changes key states directly, but hands every image change
	 * to mDoaActivity.post rather than touching the ImageView itself.
	 */
	class ArrowTask implements Runnable{

		/**
		 * Prebuilt runnables, one per image, so each tick posts an existing object instead of
		 * allocating one.
		 */
		private Runnable mSetBaseRunnable = new Runnable(){
			@Override
			public void run(){
				mArrow.setImageBitmap(mBase);
			}
		};
		private Runnable mSetUpRunnable = new Runnable(){
			@Override
			public void run(){
				mArrow.setImageBitmap(mUp);
			}
		};
		private Runnable mSetDownRunnable = new Runnable(){
			@Override
			public void run(){
				mArrow.setImageBitmap(mDown);
			}
		};
		private Runnable mSetRightRunnable = new Runnable(){
			@Override
			public void run(){
				mArrow.setImageBitmap(mRight);
			}
		};
		private Runnable mSetLeftRunnable = new Runnable(){
			@Override
			public void run(){
				mArrow.setImageBitmap(mLeft);
			}
		};

		private DoAActivity mDoaActivity = DoAActivity.getInstance();

		public ArrowTask() {
		}

		@Override
		public void run() {
			// Holds the lock that onTouch takes, so a lift never falls in the middle of a tick.
			synchronized (DoA4ArrowController.this) {
				// While idle, only a pending center tap needs undoing.
				if(!mIsTouch){
					if(mClearCenter){
						mClearCenter = false;
						mDoaActivity.post(mSetBaseRunnable, false);
					}
				}else{
					final int x = mPoint.x;
					final int y = mPoint.y;
					// Each branch first makes its own key the one held on its axis, then releases
					// any key on the other axis. For example, sliding from LEFT into UP presses
					// UP, then releases LEFT and clears mNowArrowLR. Staying in the same cell
					// changes nothing.
					if(AREA_UP.contains(x, y)){
						if(mNowArrowUD != Display.KEY_UP){
							DoADisplayController.keyReleaseState(mNowArrowUD);
							DoADisplayController.keyPressState(Display.KEY_UP);
								mDoaActivity.post(mSetUpRunnable, false);
							mNowArrowUD = Display.KEY_UP;
						}
						if(mNowArrowLR != -1){
							DoADisplayController.keyReleaseState(mNowArrowLR);
							mDoaActivity.post(mSetUpRunnable, false);
							mNowArrowLR = -1;
						}
					}else if(AREA_LEFT.contains(x, y)){
						if(mNowArrowLR != Display.KEY_LEFT){
							DoADisplayController.keyReleaseState(mNowArrowLR);
							DoADisplayController.keyPressState(Display.KEY_LEFT);
								mDoaActivity.post(mSetLeftRunnable, false);
							mNowArrowLR = Display.KEY_LEFT;
						}
						if(mNowArrowUD != -1){
							DoADisplayController.keyReleaseState(mNowArrowUD);
							mDoaActivity.post(mSetLeftRunnable, false);
							mNowArrowUD = -1;
						}
					}else if(AREA_RIGHT.contains(x, y)){
						if(mNowArrowLR != Display.KEY_RIGHT){
							DoADisplayController.keyReleaseState(mNowArrowLR);
							DoADisplayController.keyPressState(Display.KEY_RIGHT);
								mDoaActivity.post(mSetRightRunnable, false);
							mNowArrowLR = Display.KEY_RIGHT;
						}
						if(mNowArrowUD != -1){
							DoADisplayController.keyReleaseState(mNowArrowUD);
							mDoaActivity.post(mSetRightRunnable, false);
							mNowArrowUD = -1;
						}
					}else if(AREA_DOWN.contains(x, y)){
						if(mNowArrowUD != Display.KEY_DOWN){
							DoADisplayController.keyReleaseState(mNowArrowUD);
							DoADisplayController.keyPressState(Display.KEY_DOWN);
								mDoaActivity.post(mSetDownRunnable, false);
							mNowArrowUD = Display.KEY_DOWN;
						}
						if(mNowArrowLR != -1){
							DoADisplayController.keyReleaseState(mNowArrowLR);
							mDoaActivity.post(mSetDownRunnable, false);
							mNowArrowLR = -1;
						}
					}else{
						DoADisplayController.keyReleaseState(Display.KEY_UP);
						DoADisplayController.keyReleaseState(Display.KEY_LEFT);
						DoADisplayController.keyReleaseState(Display.KEY_RIGHT);
						DoADisplayController.keyReleaseState(Display.KEY_DOWN);
						DoADisplayController.keyReleaseState(Display.KEY_SELECT);
						mDoaActivity.post(mSetBaseRunnable, false);
						mNowArrowUD = -1;
						mNowArrowLR = -1;
					}
				}
			}
		}
	}

	/**
	 * Runs inside onTouch through the detector, so it already holds the controller's lock.
	 */
	class ArrowGestureListener extends GestureDetector.SimpleOnGestureListener {

		@Override
		public boolean onSingleTapUp(MotionEvent e) {

			boolean ret = false;
			final int x = DoADisplayInfo.PXtoDP(e.getX());
			final int y = DoADisplayInfo.PXtoDP(e.getY());

			mIsTouch = false;

			if(AREA_TAP.contains(x, y)){
				DoADisplayController.doneKeyEvent(Display.KEY_SELECT);
				ret = true;
			}
			return ret;
		}

	}
}
