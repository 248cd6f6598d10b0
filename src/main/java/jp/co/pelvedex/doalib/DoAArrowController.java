/*
 * Turns touches on a three-by-three on-screen arrow pad into key press and release calls on
 * DoADisplayController, and swaps the pad's bitmap to show the pressed direction. onTouch handles
 * the first press and the lift itself; for other events it only records the finger position in
 * mPoint. ArrowTask runs every MOVE_LEVEL3_TIME ms on a single scheduler thread, reads that
 * position and moves the held keys as the finger slides between cells. Both sides share mIsTouch,
 * mPoint, mNowArrowUD, mNowArrowLR and mClearCenter under the controller's monitor. A single tap
 * on the centre cell is caught by ArrowGestureListener and sent as KEY_SELECT.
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

/**
 * A class to control on screen arrows
 */
public class DoAArrowController implements View.OnTouchListener
{
    /** On screen arrow touch areas in DP */
    private static final Rect AREA_UP = new Rect(40, 0, 80, 40);
    /**
     * These starting values describe a 120 dp square of 40 dp cells. Being static, they are
     * overwritten by the first onTouch of any controller, and the new sizes then hold for every
     * instance.
     */
    private static final Rect AREA_LEFT = new Rect(0, 40, 40, 80);
    private static final Rect AREA_RIGHT = new Rect(80, 40, 120, 80);
    private static final Rect AREA_DOWN = new Rect(40, 80, 80, 120);
    /**
     * AREA_TAP is the centre cell. The direction chains in onTouch and ArrowTask never test it, so
     * a finger there lands in their fallback branches, and only onSingleTapUp uses it.
     */
    private static final Rect AREA_TAP = new Rect(40, 40, 80, 80);
    private static final Rect AREA_UPLEFT = new Rect(0, 0, 40, 40);
    private static final Rect AREA_UPRIGHT = new Rect(80, 0, 120, 40);
    private static final Rect AREA_DOWNLEFT = new Rect(0, 80, 40, 120);
    private static final Rect AREA_DOWNRIGHT = new Rect(80, 80, 120, 120);
	
	// Debug switch
    private static final boolean DEBUG = false;

    /** Img object on which on screen arrow is drawed */
    private ImageView mArrow = null;

    /** Bitmaps for on screen arrow */
    private Bitmap mBase = null;
    /**
     * The nine bitmaps are decoded once in the constructor and reused on every swap: mCenter marks
     * a centre tap and mBase the idle pad.
     */
    private Bitmap mUp = null;
    private Bitmap mLeft = null;
    private Bitmap mRight = null;
    private Bitmap mDown = null;
    private Bitmap mUpLeft = null;
    private Bitmap mUpRight = null;
    private Bitmap mDownLeft = null;
    private Bitmap mDownRight = null;
    private Bitmap mCenter = null;

    /**
     * Current using on screen arrow
     * (key codes: 16 left, 17 up, 18 right, 19 down, 20 center; -1 none)
     */
    private int mNowArrowUD = -1;
    /**
     * mNowArrowUD only ever holds KEY_UP, KEY_DOWN or -1, and mNowArrowLR only KEY_LEFT, KEY_RIGHT
     * or -1, so a diagonal sets both. ArrowTask compares them with the cell under the finger to
     * change only the axis that differs.
     */
    private int mNowArrowLR = -1;

    /** Gesture detection */
    private GestureDetector mDetector = null;

	/**
	 * Time interval in ms between successive calls of ArrowTask.run method
	 */
	private final int MOVE_LEVEL3_TIME = 100;

    /** To save touch or not */
    private boolean mIsTouch = false;

    /** To save center re-painting request */
    private boolean mClearCenter = false;

    /** Point data for current touched location */
    private Point mPoint = null;

    /**
     * "true" until the touch areas have been scaled to the view size.
     */
    private boolean mInit = true;

    /** Current picture drawing task handler and executor */
    private ArrowTask mTask;
    /**
     * Single-threaded, so ticks of mTask never overlap one another.
     */
    private ScheduledExecutorService mScheduler;
    private ScheduledFuture<?> mFuture;

    /**
     * Initialization of on screen arrow controlling.
     * @param context Context
     * @param arrow On screen arrow ImageView
     */
    public DoAArrowController(Context context, ImageView arrow) {
        mArrow = arrow;

        Resources resources = context.getResources();
        mBase = BitmapFactory.decodeResource(resources, R.drawable.doalib_arrow_base);
        mUp = BitmapFactory.decodeResource(resources, R.drawable.doalib_arrow_up);
        mLeft = BitmapFactory.decodeResource(resources, R.drawable.doalib_arrow_left);
        mRight = BitmapFactory.decodeResource(resources, R.drawable.doalib_arrow_right);
        mDown = BitmapFactory.decodeResource(resources, R.drawable.doalib_arrow_down);
        mUpLeft = BitmapFactory.decodeResource(resources, R.drawable.doalib_arrow_upleft);
        mUpRight = BitmapFactory.decodeResource(resources, R.drawable.doalib_arrow_upright);
        mDownLeft = BitmapFactory.decodeResource(resources, R.drawable.doalib_arrow_downleft);
        mDownRight = BitmapFactory.decodeResource(resources, R.drawable.doalib_arrow_downright);
        mCenter = BitmapFactory.decodeResource(resources, R.drawable.doalib_arrow_center);

        // Allocated once and mutated in place by onTouch; ArrowTask reads x and y under the same
        // lock.
        mPoint = new Point();

        // Built here, so ArrowTask's constructor captures DoAActivity.getInstance() at the moment
        // this controller is created.
        mTask = new ArrowTask();
        mScheduler = Executors.newSingleThreadScheduledExecutor();
        // The detector's onTouchEvent returns true only when onSingleTapUp accepts a tap in
        // AREA_TAP, since every other callback keeps its inherited false result.
        mDetector = new GestureDetector(new ArrowGestureListener());

    	mArrow.setImageBitmap(mBase);
    	// The first tick fires after MOVE_LEVEL3_TIME ms and then once per period, so a slide
    	// reaches the keys roughly one period late.
    	mFuture = mScheduler.scheduleAtFixedRate(mTask, MOVE_LEVEL3_TIME,
    	        MOVE_LEVEL3_TIME, TimeUnit.MILLISECONDS);
    	// Hands the view and the scheduler to DoAUtil.shutdownOnDetach.
    	DoAUtil.shutdownOnDetach(mArrow, mScheduler);
    }

    /**
     * Implementation of OnTouchListener interface, subscribed to arrow image view touch events.
     */
    @Override
    public synchronized boolean onTouch(View v, MotionEvent event) {
        // Done on the first touch rather than in the constructor, so the view height read at touch
        // time is used. The height is converted by PXtoDP and split into thirds: 150 dp gives unit
        // 50, making AREA_UP (50,0,100,50). Integer division means 125 dp gives unit 41 and leaves
        // a 2 dp strip on the right and bottom that matches no cell.
        if (mInit) {
            int unit = DoADisplayInfo.PXtoDP(mArrow.getHeight())/3;
        	
        	AREA_UP.set(unit,0,unit*2,unit);
        	AREA_LEFT.set(0,unit,unit,unit*2);
            AREA_RIGHT.set(unit*2,unit,unit*3,unit*2);
            AREA_DOWN.set(unit,unit*2,unit*2,unit*3);
            AREA_TAP.set(unit,unit,unit*2,unit*2);
            AREA_UPLEFT.set(0,0,unit,unit);
            AREA_UPRIGHT.set(unit*2,0,unit*3,unit);
            AREA_DOWNLEFT.set(0,unit*2,unit,unit*3);
            AREA_DOWNRIGHT.set(unit*2,unit*2,unit*3,unit*3);

            // The areas keep these sizes from now on.
            mInit = false;
        }

    	// onSingleTapUp runs inside this call, so its write to mIsTouch is under this method's
    	// lock. When it returns true, the else path is skipped on that lift and no keys are
    	// released here.
    	if(mDetector.onTouchEvent(event)) {
    		mArrow.setImageBitmap(mCenter);
    		// The next tick that finds mIsTouch false posts mBase, so the centre image stays for
    		// about one period.
    		mClearCenter = true;
    	} else {
        	// Converted to dp to match the scaled areas. The position is stored for every event,
        	// including ACTION_MOVE, which this method does not otherwise handle; the task reads
        	// it on its next tick.
        	int px = DoADisplayInfo.PXtoDP(event.getX());
	        int py = DoADisplayInfo.PXtoDP(event.getY());
	        mPoint.x = px;
	        mPoint.y = py;
	    	
			// Lifting, or a cancelled gesture, releases all five keys whichever were pressed, so
			// nothing stays held after the finger leaves.
			if (event.getAction() == MotionEvent.ACTION_UP || event.getAction() == MotionEvent.ACTION_CANCEL) {
				// Stops later ticks from pressing keys again from the last stored point.
				mIsTouch = false;

				mArrow.setImageBitmap(mBase);
				DoADisplayController.keyReleaseState(Display.KEY_UP);
				DoADisplayController.keyReleaseState(Display.KEY_LEFT);
				DoADisplayController.keyReleaseState(Display.KEY_RIGHT);
				DoADisplayController.keyReleaseState(Display.KEY_DOWN);
				DoADisplayController.keyReleaseState(Display.KEY_SELECT);

				// Reset so the next press starts with nothing held on either axis.
				mNowArrowUD = -1;
				mNowArrowLR = -1;
			} else if (event.getAction() == MotionEvent.ACTION_DOWN) {
				// Lets the task track slides starting from the next tick.
				mIsTouch = true;

				// The first matching area wins, tested as up, left, right, down, then the corners.
				// Rect.contains excludes the right and bottom edges, so with unit 40 the point
				// (40,39) is up and (39,40) is left. The point (40,40) lies in the centre cell and
				// reaches the final else.
				if (AREA_UP.contains(px, py)) {
					mArrow.setImageBitmap(mUp);
					DoADisplayController.keyPressState(Display.KEY_UP);
					// For a straight direction the other axis is set to -1, so the task knows
					// nothing is held there.
					mNowArrowUD = Display.KEY_UP;
					mNowArrowLR = -1;
				} else if (AREA_LEFT.contains(px, py)) {
					mArrow.setImageBitmap(mLeft);
					DoADisplayController.keyPressState(Display.KEY_LEFT);
					mNowArrowUD = -1;
					mNowArrowLR = Display.KEY_LEFT;
				} else if (AREA_RIGHT.contains(px, py)) {
					mArrow.setImageBitmap(mRight);
					DoADisplayController.keyPressState(Display.KEY_RIGHT);
					mNowArrowUD = -1;
					mNowArrowLR = Display.KEY_RIGHT;
				} else if (AREA_DOWN.contains(px, py)) {
					mArrow.setImageBitmap(mDown);
					DoADisplayController.keyPressState(Display.KEY_DOWN);
					mNowArrowUD = Display.KEY_DOWN;
					mNowArrowLR = -1;
				} else if (AREA_UPLEFT.contains(px, py)) {
					mArrow.setImageBitmap(mUpLeft);
					DoADisplayController.keyPressState(Display.KEY_UP);
					DoADisplayController.keyPressState(Display.KEY_LEFT);
					mNowArrowUD = Display.KEY_UP;
					mNowArrowLR = Display.KEY_LEFT;
					// Only on the two up diagonals, and only when the app name equals this string,
					// is KEY_SELECT pressed too. ArrowTask never presses it; it is released on
					// lift, or when the finger rests outside all eight direction cells.
					if (DoAActivity.getInstance().APP.equals("血液型")) {
						DoADisplayController.keyPressState(Display.KEY_SELECT);
					}
				} else if (AREA_UPRIGHT.contains(px, py)) {
					mArrow.setImageBitmap(mUpRight);
					DoADisplayController.keyPressState(Display.KEY_UP);
					DoADisplayController.keyPressState(Display.KEY_RIGHT);
					mNowArrowUD = Display.KEY_UP;
					mNowArrowLR = Display.KEY_RIGHT;
					if (DoAActivity.getInstance().APP.equals("血液型")) {
						DoADisplayController.keyPressState(Display.KEY_SELECT);
					}
				} else if (AREA_DOWNLEFT.contains(px, py)) {
					mArrow.setImageBitmap(mDownLeft);
					DoADisplayController.keyPressState(Display.KEY_DOWN);
					DoADisplayController.keyPressState(Display.KEY_LEFT);
					mNowArrowUD = Display.KEY_DOWN;
					mNowArrowLR = Display.KEY_LEFT;
				} else if (AREA_DOWNRIGHT.contains(px, py)) {
					mArrow.setImageBitmap(mDownRight);
					DoADisplayController.keyPressState(Display.KEY_DOWN);
					DoADisplayController.keyPressState(Display.KEY_RIGHT);
					mNowArrowUD = Display.KEY_DOWN;
					mNowArrowLR = Display.KEY_RIGHT;
				} else {
					/* roughly set base */
					mArrow.setImageBitmap(mBase);
					// A press in the centre or outside every cell presses no key. A centre tap is
					// handled by the gesture detector instead.
					mNowArrowUD = -1;
					mNowArrowLR = -1;
				}
			}
    	}
		// Always true, so the view keeps delivering the rest of the gesture, its moves and the
		// lift, to this listener.
		return true;
    }

    /**
	 * The ArrowTask class is responsible for updating the arrow graphics every MOVE_LEVEL3_TIME, 
	 * with respect to the mIsTouch, mClearCenter, mPoint states. 
	 * It is scheduled by the mScheduler, setup during construction of the containing class.
	 */
	class ArrowTask implements Runnable
	{
        /**
         * Each image change is a Runnable built once and reused on every tick, passed to
         * mDoaActivity.post. run executes on the scheduler thread, not the thread that owns the
         * view, so it does not call setImageBitmap directly.
         */
        private Runnable mSetBaseRunnable = new Runnable() {
            public void run() {
                mArrow.setImageBitmap(mBase);
            }
        };

        private Runnable mSetUpRunnable = new Runnable() {
            public void run() {
                mArrow.setImageBitmap(mUp);
            }
        };

        private Runnable mSetDownRunnable = new Runnable() {
            public void run() {
                mArrow.setImageBitmap(mDown);
            }
        };

        private Runnable mSetRightRunnable = new Runnable() {
            public void run() {
                mArrow.setImageBitmap(mRight);
            }
        };

        private Runnable mSetLeftRunnable = new Runnable() {
            public void run() {
                mArrow.setImageBitmap(mLeft);
            }
        };

        private Runnable mSetUpLeftRunnable = new Runnable() {
            public void run() {
                mArrow.setImageBitmap(mUpLeft);
            }
        };

        private Runnable mSetUpRightRunnable = new Runnable() {
            public void run() {
                mArrow.setImageBitmap(mUpRight);
            }
        };

        private Runnable mSetDownLeftRunnable = new Runnable() {
            public void run() {
                mArrow.setImageBitmap(mDownLeft);
            }
        };

        private Runnable mSetDownRightRunnable = new Runnable() {
            public void run() {
                mArrow.setImageBitmap(mDownRight);
            }
        };

        /**
         * Captured once in the constructor and used for every post.
         */
        private DoAActivity mDoaActivity;

        public ArrowTask() {
            mDoaActivity = DoAActivity.getInstance();
        }

		public void run()
		{
			// Holds the lock that onTouch takes, so a lift never falls in the middle of a tick.
			synchronized (DoAArrowController.this) {
				// With no finger down, the only work is the one-time return from the centre image
				// to the base image.
				if(!mIsTouch) {
					if (mClearCenter) {
						mClearCenter = false;
	    		        mDoaActivity.post(mSetBaseRunnable, false);
	    			}
				}
				else {
					// The point last stored by onTouch picks the target cell. In the eight
					// direction cells a branch acts only when the held keys differ, so a finger
					// resting in one cell costs no calls after the first tick.
					int px = mPoint.x;
					int py = mPoint.y;
				
					if(AREA_UP.contains(px,py)) {
						/* roughly set top */
						if (mNowArrowUD != Display.KEY_UP) {
							DoADisplayController.keyReleaseState(mNowArrowUD);
							DoADisplayController.keyPressState(Display.KEY_UP);
							mDoaActivity.post(mSetUpRunnable, false);
							mNowArrowUD = Display.KEY_UP;
						}
						// Sliding from a diagonal into a straight cell keeps the shared key and
						// releases the other one, posting the image here because the first block
						// was skipped. For example, going from up-left to up with mNowArrowUD
						// already KEY_UP releases only KEY_LEFT and shows mUp.
						if (mNowArrowLR != -1) {
							DoADisplayController.keyReleaseState(mNowArrowLR);
							mDoaActivity.post(mSetUpRunnable, false);
							mNowArrowLR = -1;
						}
					}
					else if(AREA_LEFT.contains(px,py)) {
						/* roughly set left */
						if (mNowArrowLR != Display.KEY_LEFT) {
							DoADisplayController.keyReleaseState(mNowArrowLR);
							DoADisplayController.keyPressState(Display.KEY_LEFT);
							mDoaActivity.post(mSetLeftRunnable, false);
							mNowArrowLR = Display.KEY_LEFT;
						}
						if (mNowArrowUD != -1) {
							DoADisplayController.keyReleaseState(mNowArrowUD);
							mDoaActivity.post(mSetLeftRunnable, false);
							mNowArrowUD = -1;
						}
					}
					else if(AREA_RIGHT.contains(px,py)) {
						/* roughly set right */
						if (mNowArrowLR != Display.KEY_RIGHT) {
							DoADisplayController.keyReleaseState(mNowArrowLR);
							DoADisplayController.keyPressState(Display.KEY_RIGHT);
							mDoaActivity.post(mSetRightRunnable, false);
							mNowArrowLR = Display.KEY_RIGHT;
						}
						if (mNowArrowUD != -1) {
							DoADisplayController.keyReleaseState(mNowArrowUD);
							mDoaActivity.post(mSetRightRunnable, false);
							mNowArrowUD = -1;
						}
					}
					else if(AREA_DOWN.contains(px,py)) {
						/* roughly set bottom */
						if (mNowArrowUD != Display.KEY_DOWN) {
							DoADisplayController.keyReleaseState(mNowArrowUD);
							DoADisplayController.keyPressState(Display.KEY_DOWN);
							mDoaActivity.post(mSetDownRunnable, false);
							mNowArrowUD = Display.KEY_DOWN;
						}
						if (mNowArrowLR != -1) {
							DoADisplayController.keyReleaseState(mNowArrowLR);
							mDoaActivity.post(mSetDownRunnable, false);
							mNowArrowLR = -1;
						}
					}
					else if(AREA_UPLEFT.contains(px,py)) {
						/* roughly set top left */
						if (mNowArrowUD != Display.KEY_UP) {
							// Each axis is checked on its own. Moving from up to up-left presses
							// only KEY_LEFT and posts the diagonal image; from down-right both
							// axes change and both blocks run.
							DoADisplayController.keyReleaseState(mNowArrowUD);
							DoADisplayController.keyPressState(Display.KEY_UP);
							mDoaActivity.post(mSetUpLeftRunnable, false);
							mNowArrowUD = Display.KEY_UP;
						}
						if (mNowArrowLR != Display.KEY_LEFT) {
							DoADisplayController.keyReleaseState(mNowArrowLR);
							DoADisplayController.keyPressState(Display.KEY_LEFT);
							mDoaActivity.post(mSetUpLeftRunnable, false);
							mNowArrowLR = Display.KEY_LEFT;
						}
					}
					else if(AREA_UPRIGHT.contains(px,py)) {
						/* roughly set top right */
						if (mNowArrowUD != Display.KEY_UP) {
							DoADisplayController.keyReleaseState(mNowArrowUD);
							DoADisplayController.keyPressState(Display.KEY_UP);
							mDoaActivity.post(mSetUpRightRunnable, false);
							mNowArrowUD = Display.KEY_UP;
						}
						if (mNowArrowLR != Display.KEY_RIGHT) {
							DoADisplayController.keyReleaseState(mNowArrowLR);
							DoADisplayController.keyPressState(Display.KEY_RIGHT);
							mDoaActivity.post(mSetUpRightRunnable, false);
							mNowArrowLR = Display.KEY_RIGHT;
						}
					}
					else if(AREA_DOWNLEFT.contains(px,py)) {
						/* roughly set bottom left */
						if (mNowArrowUD != Display.KEY_DOWN) {
							DoADisplayController.keyReleaseState(mNowArrowUD);
							DoADisplayController.keyPressState(Display.KEY_DOWN);
							mDoaActivity.post(mSetDownLeftRunnable, false);
							mNowArrowUD = Display.KEY_DOWN;
						}
						if (mNowArrowLR != Display.KEY_LEFT) {
							DoADisplayController.keyReleaseState(mNowArrowLR);
							DoADisplayController.keyPressState(Display.KEY_LEFT);
							mDoaActivity.post(mSetDownLeftRunnable, false);
							mNowArrowLR = Display.KEY_LEFT;
						}
					}
					else if(AREA_DOWNRIGHT.contains(px,py)) {
						/* roughly set bottom right */
						if (mNowArrowUD != Display.KEY_DOWN) {
							DoADisplayController.keyReleaseState(mNowArrowUD);
							DoADisplayController.keyPressState(Display.KEY_DOWN);
							mDoaActivity.post(mSetDownRightRunnable, false);
							mNowArrowUD = Display.KEY_DOWN;
						}
						if (mNowArrowLR != Display.KEY_RIGHT) {
							DoADisplayController.keyReleaseState(mNowArrowLR);
							DoADisplayController.keyPressState(Display.KEY_RIGHT);
							mDoaActivity.post(mSetDownRightRunnable, false);
							mNowArrowLR = Display.KEY_RIGHT;
						}
					}
					else {
						/* roughly set base */
						DoADisplayController.keyReleaseState(Display.KEY_UP);
						// Covers the centre cell and any strip left by rounding. All five keys are
						// released and mBase is posted on every tick while the finger stays here,
						// not just when it enters.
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
    };

    /**
     * A class to handle gesture on central part of on screen arrows
     */
    class ArrowGestureListener extends GestureDetector.SimpleOnGestureListener {
        /**
         * Runs from mDetector.onTouchEvent inside the synchronized onTouch, so it holds the same
         * lock as ArrowTask.run.
         */
        @Override
        public boolean onSingleTapUp(MotionEvent event) {
            boolean detected = false;
            int px = DoADisplayInfo.PXtoDP(event.getX());
            int py = DoADisplayInfo.PXtoDP(event.getY());
            
            // Cleared on any single tap-up, even outside AREA_TAP. A tap outside returns false, so
            // onTouch's ACTION_UP branch still runs and releases the keys.
            mIsTouch = false;

            if (AREA_TAP.contains(px, py)) {
        		// Uses doneKeyEvent rather than the press and release pair used for the arrows.
        		DoADisplayController.doneKeyEvent(Display.KEY_SELECT);
                detected = true;
            }
            // A true result makes onTouch show the centre image and skip its lift handling.
            return detected;
        }
    }

}
