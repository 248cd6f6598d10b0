/*
 * Turns a drag on this view into held direction key states. A touch down starts a task every 50 ms
 * that compares the latest point with the point at the previous tick. On each axis it presses the
 * direction when movement exceeds 4 pixels and releases it when movement drops to 4 or below.
 * Lifting or cancelling stops the task and releases any held keys, and a single tap sends select.
 * onTouchEvent and the task lock the view, so touch handling and ticks never run at the same time.
 */
package jp.co.pelvedex.doalib;

import android.content.Context;
import android.graphics.Point;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;

import com.ixvano.ui.Display;

import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.ScheduledFuture;
import java.util.concurrent.TimeUnit;

@SuppressWarnings("unused")
public class DoADirectionMoveView extends View {

	public static final boolean DEBUG = false;
	
	/** 表示するかどうか **/
	private boolean mShow = false;

	/** 移動後の位置 **/
	private Point mAfterPoint = null;
	/** 移動前の位置 **/
	private Point mBeforePoint = null;

	private GestureDetector      mDetector = null;
	private ScheduledFuture<?>   mFuture;
	private ScheduledExecutorService mScheduler;
	private StickTask            mTask;

	/**
	 * Whether an axis currently has a direction held, so releases are sent only when something was
	 * pressed.
	 */
	private boolean mStickPressX = false;
	private boolean mStickPressY = false;

	/**
	 * Pixels the finger must move within one tick for a direction to count.
	 */
	private final int MOVE_DISTANCE_THRESHOLD = 4;

	private final int DECISION_INTERVAL       = 50; //miliseconds

	public DoADirectionMoveView(Context context) {
		super(context);
		init();
	}

	public DoADirectionMoveView(Context context, AttributeSet attrs) {
		super(context, attrs);
		init();
	}

	public DoADirectionMoveView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		init();
	}
	
	private void init(){

		mBeforePoint = new Point();
		mAfterPoint  = new Point();

		mDetector    = new GestureDetector(new StickViewGestureListener());
		mTask        = new StickTask();
		// A single thread, so ticks never overlap each other.
		mScheduler   = Executors.newSingleThreadScheduledExecutor();
		DoAUtil.shutdownOnDetach(this, mScheduler);
	}
	
	@Override
	public synchronized boolean onTouchEvent(MotionEvent ev) {
		
		boolean rv = false;

		// Only the surface view type uses this view. Before a drag starts, points flagged by
		// checkIgnorePoint are passed on.
		if(DoAActivity.getInstance().getViewType() == DoAActivity.VIEWTYPE_SURFACE){

			if(!mShow){
				if(DoASubView.checkIgnorePoint((int)ev.getX(), (int)ev.getY())){
					return false;
				}
			}
		}else{
			return false;
		}

		// A tap is sent as select by the listener; its lift still ends the gesture below.
		if(mDetector.onTouchEvent(ev)){
			mShow = false;
		}
		
		if (ev.getAction() == MotionEvent.ACTION_UP || ev.getAction() == MotionEvent.ACTION_CANCEL) {

			if(mFuture != null){
				mFuture.cancel(true);
				mFuture = null;
			}

			// 押下中の方向キーを離す
			if(mStickPressX){
				// Both directions are released because the flag does not record which one was
				// pressed.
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
			rv = true;
		}
		else if (ev.getAction() == MotionEvent.ACTION_DOWN) {

			// Stops a task left from a gesture that did not end with a lift, so only one task runs
			// at a time.
			if(mFuture != null){
				mFuture.cancel(true);
				mFuture = null;
			}

			// 移動開始
			mShow = true;
			// Both points start at the touch, so the first tick sees zero movement.
			mBeforePoint.set((int) ev.getX(), (int) ev.getY());
			mAfterPoint.set( (int) ev.getX(), (int) ev.getY());

			mFuture = mScheduler.scheduleAtFixedRate(mTask,
					DECISION_INTERVAL,
					DECISION_INTERVAL,
					TimeUnit.MILLISECONDS);

			rv = true;
		}
		else {
			// 移動中
			mAfterPoint.set((int) ev.getX(), (int) ev.getY());
		}

		// Move events only update mAfterPoint and return false; the direction is judged on the
		// next tick.
		return rv;
	}

	/**
	 * Judges speed, not offset from the start: with before x 100 and after x 106 the difference 6
	 * presses KEY_RIGHT, and if the next tick sees x 108 the difference 2 releases both.
	 */
	class StickTask implements Runnable{

		@Override
		public void run(){
			// Holds the lock that onTouchEvent takes, so a lift never falls in the middle of a tick.
			synchronized (DoADirectionMoveView.this) {
				// False after a lift or tap, so ticks that run before cancellation takes effect do
				// nothing.
				if(mShow){

					final Point beforePoint = mBeforePoint;
					final Point afterPoint  = mAfterPoint;

					final int diffX = Math.abs(afterPoint.x - beforePoint.x);
					final int diffY = Math.abs(afterPoint.y - beforePoint.y);

					if(diffX > MOVE_DISTANCE_THRESHOLD){
						mStickPressX = true;

						if(afterPoint.x > beforePoint.x){
							DoADisplayController.keyPressState(Display.KEY_RIGHT);
						}else{
							DoADisplayController.keyPressState(Display.KEY_LEFT);
						}
					}else{
						if(mStickPressX){
							DoADisplayController.keyReleaseState(Display.KEY_LEFT);
							DoADisplayController.keyReleaseState(Display.KEY_RIGHT);
						}
						mStickPressX = false;
					}

					if(diffY > MOVE_DISTANCE_THRESHOLD){
						mStickPressY = true;
						if(afterPoint.y > beforePoint.y){
							DoADisplayController.keyPressState(Display.KEY_DOWN);
						}else{
							DoADisplayController.keyPressState(Display.KEY_UP);
						}
					}else{
						if(mStickPressY){
							DoADisplayController.keyReleaseState(Display.KEY_DOWN);
							DoADisplayController.keyReleaseState(Display.KEY_UP);
						}
						mStickPressY = false;
					}

					// The baseline moves every tick, so a key stays held only while the finger
					// keeps moving more than 4 pixels per 50 ms.
					beforePoint.x = afterPoint.x;
					beforePoint.y = afterPoint.y;
				}
			}
		}
	}

	/**
	 * A tap sends select as one key event, not as a held state.
	 */
	class StickViewGestureListener extends GestureDetector.SimpleOnGestureListener{

		@Override
		public boolean onSingleTapUp (MotionEvent e) {

			DoADisplayController.doneKeyEvent(Display.KEY_SELECT);
			return true;
		}
	}
}
