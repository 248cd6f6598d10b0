/*
 * Turns drags on this view into held direction keys, and taps into a select key press. A
 * touch-down records the start point and schedules StickTask, which first runs after 100 ms and
 * then every 50 ms. Each run compares the latest touch point with the point from the previous run
 * and presses or releases the left/right and up/down keys through DoADisplayController. A lift, a
 * cancel or a tap stops the task and releases the held keys. The touch handler and the scheduler
 * thread share the points, key codes, mShow and mFuture, and both lock on mTask.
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

public class DoADirectionMoveView2 extends View {

	public static final boolean DEBUG = true;

	/**
	 * Only a single tap-up answers true, so a true result from mDetector marks a completed tap;
	 * every other callback keeps the default false.
	 */
	static class StickViewGestureListener extends GestureDetector.SimpleOnGestureListener {
		@Override
		public boolean onSingleTapUp(MotionEvent e) {
			return true;
		}

	};
	private GestureDetector mDetector = null;

	public DoADirectionMoveView2(Context context) {
		super(context);
		init();
	}

	public DoADirectionMoveView2(Context context, AttributeSet attrs) {
		super(context, attrs);
		init();
	}

	public DoADirectionMoveView2(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		init();
	}

	/**
	 * Left/right and up/down key codes currently held through DoADisplayController; 0 means no key
	 * is held on that axis.
	 */
	private int mKeyCodeLR = 0;
	private int mKeyCodeUD = 0;

	/**
	 * True while a drag is tracked; StickTask returns at once when it is false, and it decides
	 * whether ignored points are skipped.
	 */
	private boolean mShow;

	private int mTime;
	/**
	 * Latest touch position, written by move events outside the lock and read on the next tick.
	 */
	private Point mPoint;
	/**
	 * Position at the previous tick; movement is measured against it, so keys follow per-tick
	 * speed rather than the total distance from the start.
	 */
	private Point mPrevPoint;
	private Point mBasePoint;
	private int mDistance;
	private int mDirectionX;
	private int mDirectionY;

	/**
	 * A move in one tick must exceed 4 px on an axis to press that axis's key; a smaller move only
	 * sets the direction.
	 */
	private final int MOVE_DISTANCE_THRESHOLD = 4;
	private final int DECISION_INTERVAL = 50;		// 判定間隔(msec)

	private ScheduledExecutorService mScheduler;

	private void init() {
		this.mPoint			= new Point();
		this.mPrevPoint		= new Point();
		this.mBasePoint		= new Point();
		this.mDetector		= new GestureDetector(new StickViewGestureListener());
		this.mTask			= new StickTask();
		this.mScheduler		= Executors.newSingleThreadScheduledExecutor();
		// The scheduler is passed to DoAUtil.shutdownOnDetach together with this view.
		DoAUtil.shutdownOnDetach(this, mScheduler);
	}

	@Override
	public boolean onTouchEvent(MotionEvent event) {
		boolean consumed = false;

		// Touch is handled only when the activity shows the surface view; otherwise the event is left
		// unconsumed.
		if (DoAActivity.getInstance().getViewType() != DoAActivity.VIEWTYPE_SURFACE) {
			return consumed;
		}

		int x = (int)event.getX();
		int y = (int)event.getY();
		// Points reported by DoASubView.checkIgnorePoint are skipped only when no drag is tracked,
		// so a drag that passes over such a point keeps being followed.
		if (!this.mShow && DoASubView.checkIgnorePoint(x, y)) {
			return consumed;
		}

		// A tap ends tracking the same way a lift does and then sends KEY_SELECT; doneKeyEvent
		// sleeps 100 ms on this thread between the press and the release.
		if (this.mDetector.onTouchEvent(event)) {
			synchronized (this.mTask) {
				mShow = false;
				if (this.mFuture != null) {
					this.mFuture.cancel(true);
					this.mFuture = null;
				}
				if (this.mKeyCodeLR != 0) {
					DoADisplayController.keyReleaseState(this.mKeyCodeLR);
					mKeyCodeLR = 0;
				}
				if (this.mKeyCodeUD != 0) {
					DoADisplayController.keyReleaseState(this.mKeyCodeUD);
					mKeyCodeUD = 0;
				}
			}
			DoADisplayController.doneKeyEvent(Display.KEY_SELECT);
			consumed = true;
		}
		else {
			switch (event.getAction()) {
			// Lifting or cancelling stops the periodic task and releases the held keys; the event
			// is consumed even if no drag was running.
			case MotionEvent.ACTION_CANCEL:
			case MotionEvent.ACTION_UP:
				synchronized(this.mTask) {
					if (this.mFuture != null) {
						this.mFuture.cancel(true);
						this.mFuture = null;
						mShow = false;
					}
					if (this.mKeyCodeLR != 0) {
						DoADisplayController.keyReleaseState(mKeyCodeLR);
						mKeyCodeLR = 0;
					}
					if (this.mKeyCodeUD != 0) {
						DoADisplayController.keyReleaseState(mKeyCodeUD);
						mKeyCodeUD = 0;
					}
					consumed = true;
				}
				break;

			// A new touch cancels any task still running and sets all three points to the touch
			// position, so the first tick sees zero movement; it then schedules StickTask to start
			// after 100 ms and repeat every 50 ms.
			case MotionEvent.ACTION_DOWN:
				synchronized (this.mTask) {
					if (this.mFuture != null) {
						synchronized (this.mTask) {
							this.mFuture.cancel(true);
						}
						this.mFuture = null;
					}
					this.mShow = true;
					this.mTime = 0;
					this.mPrevPoint.x = this.mPoint.x = this.mBasePoint.x = x;
					this.mPrevPoint.y = this.mPoint.y = this.mBasePoint.y = y;
					this.mDirectionX = 0;
					this.mDirectionY = 0;
					this.mFuture = this.mScheduler.scheduleAtFixedRate(this.mTask, 100, DECISION_INTERVAL, TimeUnit.MILLISECONDS);
					consumed = true;
				}
				break;

			// Move and other actions only record the newest position; key decisions wait for the
			// next tick.
			default:
				this.mPoint.x = x;
				this.mPoint.y = y;
				break;
			}
		}
		return consumed;
	}

	private ScheduledFuture<?> mFuture;
	private StickTask mTask;
	class StickTask implements Runnable {

		@Override
		public void run() {

			// this is the same object as mTask, so a tick never interleaves with the touch
			// handler's cancel, reset or key release.
			synchronized (this) {
				if (!mShow) return;

				int x;
				int y;
				int prev_x;
				int prev_y;
				int val1;
				int val2;
				int dx;
				int dy;
				int keyCodeLR = 0;
				int directionX = 0;
				int keyCodeUD = 0;
				int directionY = 0;

				mTime += DECISION_INTERVAL;

				x = mPoint.x;
				y = mPoint.y;
				prev_x = mPrevPoint.x;
				prev_y = mPrevPoint.y;

				val1 = val2 = 0;
				// Example: previous (100,100) and now (110,103) give dx 10, which exceeds 4, so
				// keyCodeLR is KEY_RIGHT; dy 3 sets directionY to KEY_DOWN but presses no up/down
				// key.
				dx = x - prev_x;
				dy = y - prev_y;
				if (0 < dx) {
					val1 = dx;
					directionX = Display.KEY_RIGHT;
					if (MOVE_DISTANCE_THRESHOLD < val1) {
						keyCodeLR = Display.KEY_RIGHT;
					}
				}
				else if (dx < 0) {
					val1 = -dx;
					directionX = Display.KEY_LEFT;
					if (MOVE_DISTANCE_THRESHOLD < val1) {
						keyCodeLR = Display.KEY_LEFT;
					}
				}

				if (0 < dy) {
					val2 = dy;
					directionY = Display.KEY_DOWN;
					if (MOVE_DISTANCE_THRESHOLD < val2) {
						keyCodeUD = Display.KEY_DOWN;
					}
				}
				else if (dy < 0) {
					val2 = -dy;
					directionY = Display.KEY_UP;
					if (MOVE_DISTANCE_THRESHOLD < val2) {
						keyCodeUD = Display.KEY_UP;
					}
				}

				// Drops the weaker axis when the other moved more than twice as far. With dx 11
				// and dy 5, 10 < 11, so the up/down key is cleared. With dx 10 and dy 5, both keys
				// are kept and the move is diagonal.
				if ((val1 << 1) < val2) {
					keyCodeLR = 0;
				}
				else if ((val2 << 1) < val1) {
					keyCodeUD = 0;
				}

				int currentKeyCodeLR = mKeyCodeLR;
				int currentKeyCodeUD = mKeyCodeUD;
				Point pt = mBasePoint;
				// When nothing is held yet, a purely vertical move only moves the base point here,
				// and the final block below presses its key; any other move presses its keys now
				// and records them.
				if (currentKeyCodeLR == 0 && currentKeyCodeUD == 0) {
					if (keyCodeLR == 0 && keyCodeUD != 0) {
						pt.x = x;
						pt.y = y;
					}
					else {
						if (keyCodeLR != 0 && keyCodeUD != 0) {
							if ((keyCodeLR << 1) < keyCodeUD) {
								keyCodeLR = 0;
							}
							else if ((keyCodeUD << 1) < keyCodeLR){
								keyCodeUD = 0;
							}
						}
						if (keyCodeLR != 0) {
							DoADisplayController.keyPressState(keyCodeLR);
						}
						if (keyCodeUD != 0) {
							DoADisplayController.keyPressState(keyCodeUD);
						}
						mKeyCodeLR = keyCodeLR;
						mKeyCodeUD = keyCodeUD;
						mDirectionX = directionX;
						mDirectionY = directionY;
					}
				}
				else {
					if (keyCodeLR == 0 && keyCodeUD == 0) {
						pt.x = x;
						pt.y = y;
					}
					else {
						// When both axes are held and this tick gives a different combination,
						// each axis is released and, if it has a new key, pressed again; the base
						// point goes back to the previous sample.
						if (currentKeyCodeLR != 0 && currentKeyCodeUD != 0) {
							if (keyCodeLR != currentKeyCodeLR || keyCodeUD != currentKeyCodeUD) {
								if (keyCodeLR != 0 || keyCodeUD != 0) {
									if (keyCodeLR == 0) {
										DoADisplayController.keyReleaseState(currentKeyCodeLR);
									}
									else if (keyCodeLR != 0) {
										DoADisplayController.keyReleaseState(currentKeyCodeLR);
										DoADisplayController.keyPressState(keyCodeLR);
									}

									if (keyCodeUD == 0) {
										DoADisplayController.keyReleaseState(currentKeyCodeUD);
									}
									else if (keyCodeUD != 0) {
										DoADisplayController.keyReleaseState(currentKeyCodeUD);
										DoADisplayController.keyPressState(keyCodeUD);
									}

									pt.x = prev_x;
									pt.y = prev_y;
									mDirectionX = directionX;
									mDirectionY = directionY;
									mKeyCodeLR = keyCodeLR;
									mKeyCodeUD = keyCodeUD;
								}
							}
						}
					}
				}
				// Runs whenever this tick found any key. On each axis that changed, the old key is
				// released and the new one pressed, and an axis that now has 0 is released. Calls
				// that repeat ones made above post nothing, because sendKeyPressed and
				// sendKeyReleased skip keys whose bit in mPressKeyBit already matches.
				if (keyCodeLR != 0 || keyCodeUD != 0) {
					if (keyCodeLR != currentKeyCodeLR) {
						if (currentKeyCodeLR != 0) {
							DoADisplayController.keyReleaseState(currentKeyCodeLR);
						}
						if (keyCodeLR != 0) {
							DoADisplayController.keyPressState(keyCodeLR);
						}
						mKeyCodeLR = keyCodeLR;
					}
					if (keyCodeUD != currentKeyCodeUD) {
						if (currentKeyCodeUD != 0) {
							DoADisplayController.keyReleaseState(currentKeyCodeUD);
						}
						if (keyCodeUD != 0) {
							DoADisplayController.keyPressState(keyCodeUD);
						}
						mKeyCodeUD = keyCodeUD;
					}
				}
				// Updated on every tick, so a slow drag of 3 px per tick never presses a key,
				// however far it goes.
				mPrevPoint.x = x;
				mPrevPoint.y = y;
			}
		}
	}
}
