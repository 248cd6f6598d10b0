/*
 * Turns a touch-and-drag into a virtual joystick. A touch-down fixes a base point, and later moves
 * update a stick point. A scheduled task polls the offset between them every 100 ms and sends
 * repeated left/right and up/down key presses through DoADisplayController. The further the stick
 * is from the base, the shorter the interval between presses. The touch handler and the task share
 * the points, flags and send times, and both lock on the view instance. A single tap is turned
 * into a select key event by the gesture detector.
 */
package jp.co.pelvedex.doalib;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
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

public class DoAStickView extends View {

    //----- FIELD --------------------------------------------------------------------------------

    public static final boolean DEBUG = false;

    /**
     * True from touch-down until the stick is hidden again. The task exits early while it is
     * false, and onDraw draws nothing.
     */
    private boolean mShow = false;
    private Point mStickPoint = null;
    private Point mBasePoint = null;
    private Bitmap mBase = null;
    private Bitmap mStick = null;

    private GestureDetector mDetector = null;
    private ScheduledFuture<?> mFuture;
    private StickTask mTask;

    private Paint mLinePaint = null;

    /**
     * Set once a horizontal offset passes the first threshold. Left/right releases are sent only
     * while it is true, so an untouched axis gets no release calls.
     */
    private boolean mStickPressX = false;
    private boolean mStickPressY = false;

    /**
     * Absolute per-axis offset thresholds between the base and stick points, compared strictly.
     * For example, an offset of exactly 80 counts as level 2, not level 3.
     */
    private final int MOVE_LEVEL1_DISTANCE = 20;
    private final int MOVE_LEVEL2_DISTANCE = 50;
    private final int MOVE_LEVEL3_DISTANCE = 80;

    /**
     * Minimum milliseconds between repeated presses at each level. With exact 100 ms ticks, level
     * 3 presses every 200 ms, level 2 every 400 ms and level 1 every 900 ms, because the elapsed
     * time must exceed the limit.
     */
    private final int MOVE_LEVEL1_TIME = 800;
    private final int MOVE_LEVEL2_TIME = 300;
    private final int MOVE_LEVEL3_TIME = 100;

    /**
     * Uptime of the last press per axis, where 0 means none yet. A fresh axis therefore presses on
     * its first tick past a threshold.
     */
    private long mSendTimeX = 0;
    private long mSendTimeY = 0;

    private ScheduledExecutorService mScheduler;

    //----- FUNCTION -----------------------------------------------------------------------------

    public DoAStickView(Context context) {
        super(context);
        init();
    }

    public DoAStickView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public DoAStickView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init();
    }

    /**
     * Runs from every constructor, because onDraw and the touch path dereference these fields
     * without null checks.
     */
    private void init() {
        Resources res = getResources();
        mBase = BitmapFactory.decodeResource(res, R.drawable.doalib_base);
        mStick = BitmapFactory.decodeResource(res, R.drawable.doalib_stick);
        mBasePoint = new Point();
        mStickPoint = new Point();

        mLinePaint = new Paint();
        mLinePaint.setColor(Color.RED);
        mLinePaint.setStrokeWidth(2);
        mLinePaint.setDither(true);

        mDetector = new GestureDetector(new StickViewGestureListener());

        mTask = new StickTask();

        // A single thread, so ticks of the stick task never overlap each other.
        mScheduler = Executors.newSingleThreadScheduledExecutor();
        DoAUtil.shutdownOnDetach(this, mScheduler);
    }

    // Key codes: 16 = left, 18 = right, 17 = up, 19 = down
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        synchronized(this) {
            // Touches are ignored unless the activity is in its surface view type. Returning false
            // leaves the event unconsumed.
            if(DoAActivity.getInstance().getViewType() != DoAActivity.VIEWTYPE_SURFACE) { return false; }
            // The ignore-point check is applied only when no stick is showing. Moves during an
            // active drag are not filtered.
            if (mShow == false) {
                if(DoASubView.checkIgnorePoint((int)event.getX(), (int)event.getY())) {
                    return false;
                }
            }

            // The detector sees each event first. When it consumes one, such as the up of a single
            // tap, the stick is hidden and the up branch below is skipped.
            if (mDetector.onTouchEvent(event)) {
                mShow = false;
                invalidate();
                return true;
            } else if (event.getAction() == MotionEvent.ACTION_UP || event.getAction() == MotionEvent.ACTION_CANCEL) {
                // The task also locks on this view, so it cannot be mid-run here. Cancelling stops
                // further ticks from pressing keys again after the release below.
                if (mFuture != null) {
                    mFuture.cancel(true);
                    mFuture = null;
                }
                // Both directions of an axis are released, since either one may be the key held.
                if (mStickPressX == true) {
                    DoADisplayController.keyReleaseState(Display.KEY_LEFT);
                    DoADisplayController.keyReleaseState(Display.KEY_RIGHT);
                }
                if (mStickPressY == true) {
                    DoADisplayController.keyReleaseState(Display.KEY_DOWN);
                    DoADisplayController.keyReleaseState(Display.KEY_UP);
                }
                mStickPressX = false;
                mStickPressY = false;
                mShow = false;
                // Resetting the send times lets the next touch press immediately.
                mSendTimeX = 0;
                mSendTimeY = 0;
                invalidate();
                return true;
            } else if (event.getAction() == MotionEvent.ACTION_DOWN) {
                // Cancels a task left over from an earlier touch whose up event never reached the
                // branch above.
                if (mFuture != null) {
                    mFuture.cancel(true);
                    mFuture = null;
                }
                mShow = true;
                // The base and stick start at the same point, so the offset begins at zero and no
                // key fires until the finger moves.
                mBasePoint.x = (int) event.getX();
                mBasePoint.y = (int) event.getY();
                mStickPoint.x = (int) event.getX();
                mStickPoint.y = (int) event.getY();
                mSendTimeX = 0;
                mSendTimeY = 0;

                invalidate();

                // The first tick comes 100 ms after touch-down, then one every 100 ms until
                // cancelled.
                mFuture = mScheduler.scheduleAtFixedRate(mTask, 100, 100, TimeUnit.MILLISECONDS);
                return true;
            } else {
                // Moves only update the stick point. The redraw comes from the task's
                // postInvalidate, and the event is reported unconsumed.
                mStickPoint.x = (int) event.getX();
                mStickPoint.y = (int) event.getY();
            }
            return false;
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (mShow == true) {
            // Reads the shared fields without taking the lock that the touch handler and the task
            // hold.
            Bitmap base = mBase;
            Bitmap stick = mStick;
            Point basePoint = mBasePoint;
            Point stickPoint = mStickPoint;

            int baseWidth = base.getWidth();
            int baseHeight = base.getHeight();
            int stickWidth = stick.getWidth();
            int stickHeight = stick.getHeight();

            // Centres each bitmap on its point. For example, a base 100 pixels wide at x = 300 is
            // drawn from x = 250.
            canvas.drawBitmap(base, basePoint.x - baseWidth / 2, basePoint.y - baseHeight / 2, null);
            // The line is drawn before the stick bitmap, so the stick covers the line's end.
            canvas.drawLine(basePoint.x, basePoint.y, stickPoint.x, stickPoint.y, mLinePaint);
            canvas.drawBitmap(stick, stickPoint.x - stickWidth / 2, stickPoint.y - stickHeight / 2, null);
        }
    }

    // Repeats key presses while the stick is held; the farther from the base, the shorter the interval
    class StickTask implements Runnable {

        @Override
        public void run() {
            // Takes the same monitor as onTouchEvent, so the points and flags are not changed
            // mid-tick.
            synchronized(DoAStickView.this) {
                if(mShow == false) { return; }

                // The axes are evaluated independently, so a diagonal drag can press a horizontal
                // and a vertical key on the same tick.
                int difX = Math.abs(mStickPoint.x - mBasePoint.x);
                int difY = Math.abs(mStickPoint.y - mBasePoint.y);
                // Thresholds are checked from farthest to nearest, so the largest one exceeded
                // picks the interval.
                if(difX > MOVE_LEVEL3_DISTANCE) {
                    mStickPressX = true;
                    if(SystemClock.uptimeMillis() - mSendTimeX > MOVE_LEVEL3_TIME) {
                        // The direction comes from the sign of the offset. Screen y grows
                        // downward, so a larger y means down.
                        if(mStickPoint.x > mBasePoint.x) {
                            DoADisplayController.keyPressState(Display.KEY_RIGHT);
                        } else {
                            DoADisplayController.keyPressState(Display.KEY_LEFT);
                        }
                        mSendTimeX = SystemClock.uptimeMillis();
                    }
                } else if(difX > MOVE_LEVEL2_DISTANCE) {
                    mStickPressX = true;
                    if(SystemClock.uptimeMillis() - mSendTimeX > MOVE_LEVEL2_TIME) {
                        if(mStickPoint.x > mBasePoint.x) {
                            DoADisplayController.keyPressState(Display.KEY_RIGHT);
                        } else {
                            DoADisplayController.keyPressState(Display.KEY_LEFT);
                        }
                        mSendTimeX = SystemClock.uptimeMillis();
                    }
                } else if(difX > MOVE_LEVEL1_DISTANCE) {
                    mStickPressX = true;
                    if(SystemClock.uptimeMillis() - mSendTimeX > MOVE_LEVEL1_TIME) {
                        if(mStickPoint.x > mBasePoint.x) {
                            DoADisplayController.keyPressState(Display.KEY_RIGHT);
                        } else {
                            DoADisplayController.keyPressState(Display.KEY_LEFT);
                        }
                        mSendTimeX = SystemClock.uptimeMillis();
                    }
                } else {
                    // Inside the 20-pixel dead zone, keys are released only if this axis pressed
                    // them. The send time is reset, so leaving the zone again presses at once.
                    if (mStickPressX == true) {
                        DoADisplayController.keyReleaseState(Display.KEY_LEFT);
                        DoADisplayController.keyReleaseState(Display.KEY_RIGHT);
                    }
                    mStickPressX = false;
                    mSendTimeX = 0;
                }
                if(difY > MOVE_LEVEL3_DISTANCE) {
                    mStickPressY = true;
                    if(SystemClock.uptimeMillis() - mSendTimeY > MOVE_LEVEL3_TIME) {
                        if (mStickPoint.y > mBasePoint.y) {
                            DoADisplayController.keyPressState(Display.KEY_DOWN);
                        } else {
                            DoADisplayController.keyPressState(Display.KEY_UP);
                        }
                        mSendTimeY = SystemClock.uptimeMillis();
                    }
                } else if(difY > MOVE_LEVEL2_DISTANCE) {
                    mStickPressY = true;
                    if(SystemClock.uptimeMillis() - mSendTimeY > MOVE_LEVEL2_TIME) {
                        if (mStickPoint.y > mBasePoint.y) {
                            DoADisplayController.keyPressState(Display.KEY_DOWN);
                        } else {
                            DoADisplayController.keyPressState(Display.KEY_UP);
                        }
                        mSendTimeY = SystemClock.uptimeMillis();
                    }
                } else if(difY > MOVE_LEVEL1_DISTANCE) {
                    mStickPressY = true;
                    if(SystemClock.uptimeMillis() - mSendTimeY > MOVE_LEVEL1_TIME) {
                        if (mStickPoint.y > mBasePoint.y) {
                            DoADisplayController.keyPressState(Display.KEY_DOWN);
                        } else {
                            DoADisplayController.keyPressState(Display.KEY_UP);
                        }
                        mSendTimeY = SystemClock.uptimeMillis();
                    }
                } else {
                    if (mStickPressY == true) {
                        DoADisplayController.keyReleaseState(Display.KEY_DOWN);
                        DoADisplayController.keyReleaseState(Display.KEY_UP);
                    }
                    mStickPressY = false;
                    mSendTimeY = 0;
                }
                // The task runs on the scheduler thread, not the UI thread, so the redraw is
                // posted rather than done directly.
                postInvalidate();
            }
        }
    }

    //--------------------------------------------------------------------------------------------
    class StickViewGestureListener extends GestureDetector.SimpleOnGestureListener {
        /**
         * Returning true makes the detector report the tap's up event as consumed, which sends
         * onTouchEvent into its hide branch.
         */
        @Override
        public boolean onSingleTapUp(MotionEvent e) {
            DoADisplayController.doneKeyEvent(Display.KEY_SELECT);
            return true;
        }
    }
}
