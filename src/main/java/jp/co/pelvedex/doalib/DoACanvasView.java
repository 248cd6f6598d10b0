/*
 * A SurfaceView that shows an off-screen bitmap on screen, scaled and offset by the current
 * DoADisplayConfig, and that turns key, trackball and touch input into calls on
 * DoADisplayController. The bitmap, surface holder, view size and config are static, so the
 * instance does not need to be reached to call getCanvasBitmap, drawDoJaDisplay and
 * refreshDojaDisplay. The view that last got surface callbacks supplies the holder and size those
 * methods use. surfaceChanged records size and holder, clears the surface and marks the view
 * active; surfaceDestroyed drops the holder, after which both draw methods skip drawing.
 * refreshDojaDisplay reads mCanvasBitmap's size, so getCanvasBitmap has to have run before it.
 */
package jp.co.pelvedex.doalib;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.SurfaceHolder;
import android.view.SurfaceView;

import com.ixvano.ui.Display;

import java.util.Date;

public class DoACanvasView extends SurfaceView implements SurfaceHolder.Callback{

    private static final boolean DEBUG = false;

    /**
     * Its pixel size is the logical size times expansionRate, while mCanvasBitmapWidth and
     * mCanvasBitmapHeight keep the unscaled size that decides whether it is reused.
     */
    private static Bitmap       mCanvasBitmap;
    private static int          mCanvasBitmapWidth;
    private static int          mCanvasBitmapHeight;

    /**
     * Null while there is no surface; both draw methods check it and skip drawing.
     */
    private static SurfaceHolder mSurfaceHolder;

    /**
     * Surface size from surfaceChanged, used to clip draw rectangles on the right and bottom.
     */
    private static int mViewWidth;
    private static int mViewHeight;

    /**
     * Scale and offset shared by drawing and by the mapping of touches back to bitmap coordinates.
     */
    private static DoADisplayConfig mCurrentDisplayConfig = new DoADisplayConfig();

    /**
     * Trackball motion summed over MOVE events until it crosses one unit on an axis.
     */
    private float               mXTrackballMove = 0.0f;
    private float               mYTrackballMove = 0.0f;
    private long                mTrackballMoveLastTime;

    /**
     * Reused as source and destination by both draw methods, so no Rect is allocated per draw.
     */
    private static Rect mDrawRectCache1 = new Rect();
    private static Rect mDrawRectCache2 = new Rect();


    public DoACanvasView(Context context){

        super(context);
        // Focusable so onKeyDown and onKeyUp receive key events.
        this.setFocusable(true);
        this.getHolder().addCallback(this);
    }


    /**
     * 描画用のビットマップを返す．サイズが変わった場合のみ拡大率に合わせて再生成する．
     * @param width
     * @param height
     * @param displayConfig
     * @return canvas
     */
    public static Bitmap getCanvasBitmap(int width, int height, DoADisplayConfig displayConfig){

        // Only the unscaled size is compared, so a config with a new expansionRate but the same
        // width and height gets the old bitmap back; for 240x240 at rate 2.0 a new bitmap is
        // 480x480.
        if(width != mCanvasBitmapWidth || height != mCanvasBitmapHeight){

            final float expansionRate = displayConfig.expansionRate;
            mCanvasBitmap   = Bitmap.createBitmap(
                                        (int)(width*expansionRate),
                                        (int)(height*expansionRate),
                                        Bitmap.Config.ARGB_8888);

            mCanvasBitmapWidth  = width;
            mCanvasBitmapHeight = height;
        }

        // Stored even when the bitmap is reused, so drawing and touch mapping follow the latest
        // config.
        mCurrentDisplayConfig = displayConfig;

        return mCanvasBitmap;
    }


    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {

        // Returning false leaves back, menu and volume keys to the system's default handling.
        if(keyCode == KeyEvent.KEYCODE_BACK ||
                        keyCode == KeyEvent.KEYCODE_MENU ||
                        keyCode == KeyEvent.KEYCODE_VOLUME_DOWN ||
                        keyCode == KeyEvent.KEYCODE_VOLUME_UP){

            return false;
        }

        // Keys that map to IGNORE_KEY also return false and fall through to default handling.
        final int dojaKeyCode = DoAKeyCode.convertAndroidToDoJaKeyCode(keyCode);
        if(dojaKeyCode != DoAKeyCode.IGNORE_KEY){
            DoADisplayController.sendKeyPressed(dojaKeyCode);
            return true;
        }

        return false;
    }

    @Override
    public boolean onKeyUp(int keyCode, KeyEvent event) {

        if(keyCode == KeyEvent.KEYCODE_BACK ||
                        keyCode == KeyEvent.KEYCODE_MENU ||
                        keyCode == KeyEvent.KEYCODE_VOLUME_DOWN ||
                        keyCode == KeyEvent.KEYCODE_VOLUME_UP){

            return false;
        }

        // Same filter and mapping as onKeyDown, so a release goes to the controller for the same
        // keys as a press.
        final int dojaKeyCode = DoAKeyCode.convertAndroidToDoJaKeyCode(keyCode);
        if(dojaKeyCode != DoAKeyCode.IGNORE_KEY){
            DoADisplayController.sendKeyReleased(dojaKeyCode);
            return true;
        }

        return false;
    }

    @Override
    public boolean onTrackballEvent(MotionEvent event)
    {
        switch(event.getAction())
        {
        case MotionEvent.ACTION_DOWN:
            // Pressing the ball holds select as a state until ACTION_UP releases it, rather than
            // sending a single key event.
            DoADisplayController.keyPressState(Display.KEY_SELECT);
            break;
        case MotionEvent.ACTION_UP:
            DoADisplayController.keyReleaseState(Display.KEY_SELECT);
            break;
        case MotionEvent.ACTION_MOVE:
            final long now= new Date().getTime();

            // A gap of over 200 ms starts a fresh sum, so leftover motion from an earlier roll is
            // not added to the next one.
            if(now - mTrackballMoveLastTime > 200){
                mXTrackballMove = 0.0f;
                mYTrackballMove = 0.0f;
            }
            mTrackballMoveLastTime = now;

            mXTrackballMove += event.getX();
            mYTrackballMove += event.getY();

            // Each axis sends one direction key event once its sum passes 1.0 in size, then
            // resets; for example x moves of 0.6 and 0.5 sum to 1.1 and send KEY_RIGHT, and both
            // axes can fire on the same event.
            if(Math.abs(mXTrackballMove) > 1.0){
                if(mXTrackballMove > 0){
                    DoADisplayController.doneKeyEvent(Display.KEY_RIGHT);
                }else{
                    DoADisplayController.doneKeyEvent(Display.KEY_LEFT);
                }
                mXTrackballMove = 0;
            }

            if(Math.abs(mYTrackballMove) > 1.0){
                if(mYTrackballMove > 0){
                    DoADisplayController.doneKeyEvent(Display.KEY_DOWN);
                }else{
                    DoADisplayController.doneKeyEvent(Display.KEY_UP);
                }

                mYTrackballMove = 0;
            }

            break;
        default:
            break;

        }

        // Every trackball event is consumed, including actions this switch does not handle.
        return true;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event)
    {
        boolean rv = true;

        final DoADisplayConfig displayConfig = mCurrentDisplayConfig;
        final float exRate = displayConfig.expansionRate;

        int x;
        int y;

        // Undoes the drawing transform, subtracting the offset and then dividing by the scale;
        // with transX 40 and rate 2.0 a touch at x 140 gives (140 - 40) / 2 = 50.
        if(exRate != 1.0f){
            x = (int)((event.getX() - displayConfig.transX) / exRate);
            y = (int)((event.getY() - displayConfig.transY) / exRate);
        }else{
            x = (int)event.getX() - displayConfig.transX;
            y = (int)event.getY() - displayConfig.transY;
        }

        switch(event.getAction())
        {
        case MotionEvent.ACTION_MOVE:
        case MotionEvent.ACTION_DOWN:
        case MotionEvent.ACTION_UP:
            DoADisplayController.sendTouchEvent(event.getAction(), x, y);
            break;
        // Any other action, such as ACTION_CANCEL, goes to SurfaceView's own handling.
        default:
            rv = super.onTouchEvent(event);
            break;
        }

        return rv;
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {

        super.onSizeChanged(w, h, oldw, oldh);

        // Size changes before the first surface exists are not reported to the activity.
        if(mSurfaceHolder != null){
            DoAActivity.getInstance().onMainViewSizeChanged();
        }
    }

    @Override
    public void surfaceCreated(SurfaceHolder holder) {

        mSurfaceHolder = holder;
    }

    @Override
    public void surfaceDestroyed(SurfaceHolder holder) {

        mSurfaceHolder = null;
        // The tag is VIEWSTATE_INACTIVE while there is no surface; surfaceChanged sets it to
        // VIEWSTATE_ACTIVE.
        this.setTag(DoAActivity.VIEWSTATE_INACTIVE);
    }

    @Override
    public void surfaceChanged(SurfaceHolder holder, int format,
                                                                int width, int height) {

        // Recorded before the view is marked active so the next draws clip to the new bounds.
        mViewWidth  = width;
        mViewHeight = height;

        mSurfaceHolder = holder;

        initDisplay(holder);

        // Set only after the surface has been cleared.
        this.setTag(DoAActivity.VIEWSTATE_ACTIVE);

        DoAActivity.getInstance().onMainViewActivated();

        this.requestFocus();
        this.requestFocusFromTouch();

        // Passes the shared config object to getDisplayConfig for the current Display, only while
        // the activity reports it is running.
        if(DoAActivity.getInstance().mActivityRunning){
            Thread.yield();
            DoAActivity.getInstance().getDisplayConfig(
                            Display.getCurrent(),
                            mCurrentDisplayConfig);
        }
    }

    public void initDisplay(SurfaceHolder holder){

        // A SurfaceView's buffers swap on each post, so clearing twice covers both buffers of a
        // double-buffered surface; the second pass runs only if the first lock succeeded.
        Canvas canvas = holder.lockCanvas();

        if(canvas != null){

            try{
                canvas.drawColor(0x00);
            }finally{
                holder.unlockCanvasAndPost(canvas);
            }

            canvas = holder.lockCanvas();
            if(canvas != null){
                try{
                    canvas.drawColor(0x00);
                }finally{
                    holder.unlockCanvasAndPost(canvas);
                }
            }
        }
    }

    /**
     * Copies one changed area of the bitmap to the screen: scale the logical rectangle, shift it
     * by the offset, clip it to the view, then take the source as the clipped rectangle minus the
     * offset; with updateRect (10,10,20,20), rate 2 and offset (40,0), the destination is
     * (60,20,80,40) and the source is (20,20,40,40).
     */
    public static void drawDoJaDisplay(Rect updateRect){

        final DoADisplayConfig displayConfig = mCurrentDisplayConfig;

        final float exRate = displayConfig.expansionRate;
        final int transX = displayConfig.transX;
        final int transY = displayConfig.transY;

        int left    = updateRect.left;
        int top     = updateRect.top;
        int right   = updateRect.right;
        int bottom  = updateRect.bottom;

        if(exRate != 1.0f){
            left    = (int)(left * exRate);
            top     = (int)(top * exRate);
            right   = (int)(right * exRate);
            bottom  = (int)(bottom * exRate);
        }

        if(transX != 0 || transY != 0){
            left    += transX;
            right   += transX;
            top     += transY;
            bottom  += transY;
        }

        // Left and top are clipped at zero, right and bottom at the view size, so the source
        // shrinks by the same amount as the destination.
        if(left < 0)            left   = 0;
        if(top < 0)             top    = 0;
        if(mViewWidth < right)  right  = mViewWidth;
        if(mViewHeight < bottom)bottom = mViewHeight;

        final Rect srcRect = mDrawRectCache1;
        srcRect.set(left - transX, top - transY, right - transX, bottom - transY);

        final Rect dstRect = mDrawRectCache2;
        dstRect.set(left, top, right, bottom);

        SurfaceHolder holder = mSurfaceHolder;

        if(holder != null){

            // Locking only the destination rectangle limits the redraw to that area, and unlocking
            // in finally releases the surface even if drawBitmap throws.
            Canvas canvas = holder.lockCanvas(dstRect);
            if(canvas != null){

                try{
                canvas.drawBitmap(mCanvasBitmap, srcRect, dstRect, null);
                }finally{
                    holder.unlockCanvasAndPost(canvas);
                }
            }
        }
    }

    /**
     * Redraws the whole bitmap at its offset without scaling, since the bitmap is already at
     * screen scale; a 480x480 bitmap at offset (40,0) in a 500-wide view gives destination
     * (40,0,500,480) and source (0,0,460,480).
     */
    static void refreshDojaDisplay(){

        final DoADisplayConfig displayConfig = mCurrentDisplayConfig;

        final int transX = displayConfig.transX;
        final int transY = displayConfig.transY;

        int left    = transX;
        int top     = transY;
        int right   = left + mCanvasBitmap.getWidth();
        int bottom  = top + mCanvasBitmap.getHeight();

        if(left < 0)            left   = 0;
        if(top < 0)             top    = 0;
        if(mViewWidth < right)  right  = mViewWidth;
        if(mViewHeight < bottom)bottom = mViewHeight;

        final Rect srcRect = mDrawRectCache1;
        srcRect.set(left - transX, top - transY, right - transX, bottom - transY);

        final Rect dstRect = mDrawRectCache2;
        dstRect.set(left, top, right, bottom);

        SurfaceHolder holder = mSurfaceHolder;
        if(holder != null){

            Canvas canvas = holder.lockCanvas(dstRect);

            if(canvas != null){

                try{
                    canvas.drawBitmap(mCanvasBitmap, srcRect, dstRect, null);
                }finally{
                    holder.unlockCanvasAndPost(canvas);
                }
            }
        }

    }

}
