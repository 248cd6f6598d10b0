/*
 * A virtual stick covering the whole view. A finger-down sets an anchor point, and while the
 * finger stays down a 100 ms polling task compares the current point with the anchor. It repeats
 * left/right and up/down key presses at a rate that grows with distance. A single tap sends one
 * select key event instead. Touch handling and the polling task share the points, flags and send
 * times under the view's lock, and touches are handled only while the activity uses its surface
 * view type.
 */
package jp.co.pelvedex.doalib;

import android.content.Context;
import android.graphics.Point;
import android.os.SystemClock;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;

import com.ixvano.ui.Display;

import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.ScheduledFuture;
import java.util.concurrent.TimeUnit;

public class DoAAlphaStickView extends View {
	/**
	 * True from a finger-down until lift, cancel or tap. The task does nothing while it is false,
	 * and the ignore-point bypass applies only while it is false.
	 */
	private boolean mShow	 = false;
	/**
	 * Current finger position in view pixels. mBasePoint is where the finger went down.
	 */
	private Point mStickPoint = null;
	private Point mBasePoint		= null;
	private GestureDetector mDetector = null;
	/**
	 * Marks an axis that has pressed a key, so releases are sent only for an axis that pressed
	 * one.
	 */
	private boolean mStickPressX = false;
	private boolean mStickPressY = false;

	private ScheduledExecutorService mScheduler;
	private ScheduledFuture<?> mFuture;
	private StickTask mTask;

	/**
	 * Pixel distances from the anchor, checked from largest down. Past each one a key repeats at
	 * the matching interval below. For example, 60 px to the right exceeds 50 but not 80, so
	 * KEY_RIGHT repeats no more often than every 300 ms. At 10 px nothing is pressed.
	 */
	private final int MOVE_LEVEL1_DISTANCE	= 20;
	private final int MOVE_LEVEL2_DISTANCE	= 50;
	private final int MOVE_LEVEL3_DISTANCE	= 80;

	private final int MOVE_LEVEL1_TIME		= 800;
	private final int MOVE_LEVEL2_TIME		= 300;
	private final int MOVE_LEVEL3_TIME		= 100;

	/**
	 * Uptime of the last press on each axis. A value of 0 makes the next press on that axis due at
	 * once.
	 */
	private long mSendTimeX					= 0;
	private long mSendTimeY					= 0;
	public static final boolean DEBUG =
			false;

	/**
	 * @param context context
	 */
	public DoAAlphaStickView(Context context) {
		super(context);
		init();
	}

	public DoAAlphaStickView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		init();
	}

	public DoAAlphaStickView(Context context, AttributeSet attrs) {
		super(context, attrs);
		init();
	}

	private void init(){
		mBasePoint = new Point();
		mStickPoint = new Point();

		mDetector = new GestureDetector(new StickViewGestureListener());

		mTask = new StickTask();
		mScheduler = Executors.newSingleThreadScheduledExecutor();
		DoAUtil.shutdownOnDetach(this, mScheduler);
	}

	@Override
	public boolean onTouchEvent(MotionEvent event) {
		synchronized (this) {
			// In any other view type the event is returned unconsumed.
			if(DoAActivity.getInstance().getViewType() == DoAActivity.VIEWTYPE_SURFACE){
				boolean ret = false;
				// Before the stick is shown, a point that DoASubView.checkIgnorePoint accepts is
				// left unconsumed. Once the stick is shown, that check no longer applies.
				if(!mShow && DoASubView.checkIgnorePoint((int) event.getX(), (int) event.getY())){
					//bypass
				}else{
					// A detected tap hides the stick and skips the lift handling below. The
					// still-scheduled task then finds mShow false and does nothing.
					if(mDetector.onTouchEvent(event)){
						mShow = false;
						invalidate();
						ret = true;
					}else if(event.getAction() == MotionEvent.ACTION_UP || event.getAction() == MotionEvent.ACTION_CANCEL){
						// Cancelling stops the repeats. Keys are then released only on an axis
						// that had pressed one.
						if(mFuture != null){
							mFuture.cancel(true);
							mFuture = null;
						}
						if(mStickPressX){
							DoADisplayController.keyReleaseState(Display.KEY_LEFT);
							DoADisplayController.keyReleaseState(Display.KEY_RIGHT);
						}
						if(mStickPressY){
							DoADisplayController.keyReleaseState(Display.KEY_DOWN);
							DoADisplayController.keyReleaseState(Display.KEY_UP);
						}
						mStickPressX = false;
						mStickPressY = false;
						mShow = false;
						mSendTimeX = 0;
						mSendTimeY = 0;
						invalidate();
						ret = true;
					}else if(event.getAction() == MotionEvent.ACTION_DOWN){
						// Any earlier task is cancelled so that only one polls at a time.
						if(mFuture != null){
							mFuture.cancel(true);
							mFuture = null;
						}
						mShow = true;
						mBasePoint.x = (int) event.getX();
						mBasePoint.y = (int) event.getY();
						mStickPoint.x = (int) event.getX();
						mStickPoint.y = (int) event.getY();
						mSendTimeX = 0;
						mSendTimeY = 0;
						invalidate();
						mFuture = mScheduler.scheduleAtFixedRate(mTask, MOVE_LEVEL3_TIME, MOVE_LEVEL3_TIME, TimeUnit.MILLISECONDS);
						ret = true;
					}else{
						mStickPoint.x = (int) event.getX();
						mStickPoint.y = (int) event.getY();
					}
				}

				return ret;
			}else{
				return false;
			}
		}
	}

	class StickViewGestureListener extends GestureDetector.SimpleOnGestureListener {


		@Override
		public boolean onSingleTapUp(MotionEvent e) {
			DoADisplayController.doneKeyEvent(Display.KEY_SELECT);
			return true;
		}

	}

	class StickTask implements Runnable{
		public StickTask(){}

		@Override
		public void run() {
			synchronized (DoAAlphaStickView.this) {
				if(mShow){
					// Each axis is handled on its own, so a diagonal drag can repeat a horizontal
					// and a vertical key together.
					final int abx = Math.abs(mStickPoint.x - mBasePoint.x);
					final int aby = Math.abs(mStickPoint.y - mBasePoint.y);


					if(abx > MOVE_LEVEL3_DISTANCE){
						mStickPressX = true;
						if((SystemClock.uptimeMillis() - mSendTimeX) > MOVE_LEVEL3_TIME){
							// Right of the anchor presses KEY_RIGHT, otherwise KEY_LEFT. The far
							// side of the anchor picks the direction at every level.
							if(mStickPoint.x > mBasePoint.x){
								DoADisplayController.keyPressState(Display.KEY_RIGHT);
							}else{
								DoADisplayController.keyPressState(Display.KEY_LEFT);
							}
							mSendTimeX = SystemClock.uptimeMillis();
						}
					}else if(abx > MOVE_LEVEL2_DISTANCE){
						mStickPressX = true;
						if((SystemClock.uptimeMillis() - mSendTimeX) > MOVE_LEVEL2_TIME){
							if(mStickPoint.x > mBasePoint.x){
								DoADisplayController.keyPressState(Display.KEY_RIGHT);
							}else{
								DoADisplayController.keyPressState(Display.KEY_LEFT);
							}
							mSendTimeX = SystemClock.uptimeMillis();
						}
					}else if(abx > MOVE_LEVEL1_DISTANCE){
						mStickPressX = true;
						if((SystemClock.uptimeMillis() - mSendTimeX) > MOVE_LEVEL1_TIME){
							if(mStickPoint.x > mBasePoint.x){
								DoADisplayController.keyPressState(Display.KEY_RIGHT);
							}else{
								DoADisplayController.keyPressState(Display.KEY_LEFT);
							}
							mSendTimeX = SystemClock.uptimeMillis();
						}
					}else{
						if(mStickPressX){
							DoADisplayController.keyReleaseState(Display.KEY_LEFT);
							DoADisplayController.keyReleaseState(Display.KEY_RIGHT);
						}
						mStickPressX = false;
						mSendTimeX = 0;
					}
					if(aby > MOVE_LEVEL3_DISTANCE){
						mStickPressY = true;
						if((SystemClock.uptimeMillis() - mSendTimeY) > MOVE_LEVEL3_TIME){
							// Screen y grows downward, so below the anchor means KEY_DOWN.
							if(mStickPoint.y > mBasePoint.y){
								DoADisplayController.keyPressState(Display.KEY_DOWN);
							}else{
								DoADisplayController.keyPressState(Display.KEY_UP);
							}
							mSendTimeY = SystemClock.uptimeMillis();
						}
					}else if(aby > MOVE_LEVEL2_DISTANCE){
						mStickPressY = true;
						if((SystemClock.uptimeMillis() - mSendTimeY) > MOVE_LEVEL2_TIME){
							if(mStickPoint.y > mBasePoint.y){
								DoADisplayController.keyPressState(Display.KEY_DOWN);
							}else{
								DoADisplayController.keyPressState(Display.KEY_UP);
							}
							mSendTimeY = SystemClock.uptimeMillis();
						}
					}else if(aby > MOVE_LEVEL1_DISTANCE){
						mStickPressY = true;
						if((SystemClock.uptimeMillis() - mSendTimeY) > MOVE_LEVEL1_TIME){
							if(mStickPoint.y > mBasePoint.y){
								DoADisplayController.keyPressState(Display.KEY_DOWN);
							}else{
								DoADisplayController.keyPressState(Display.KEY_UP);
							}
							mSendTimeY = SystemClock.uptimeMillis();
						}
					}else{
						if(mStickPressY){
							DoADisplayController.keyReleaseState(Display.KEY_DOWN);
							DoADisplayController.keyReleaseState(Display.KEY_UP);
						}
						mStickPressY = false;
						mSendTimeY = 0;
					}
					// Redraws from this background thread through postInvalidate.
					postInvalidate();
				}
			}
		}
	}


}
