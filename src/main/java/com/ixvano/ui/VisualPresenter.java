package com.ixvano.ui;

import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import jp.co.pelvedex.doalib.DoAActivity;
import jp.co.pelvedex.doalib.DoAPanelConfig;
import jp.co.pelvedex.doalib.DoARunnable;

/**
 * Class to present visual data
 *
 */
public class VisualPresenter extends Component implements MediaPresenter {

    /**
     * Audio is enabled
     */
    public static final int ATTR_AUDIO_ON = 1;
    /**
     * Audio is disabled
     */
    public static final int ATTR_AUDIO_OFF = 0;
    /**
     * Use inline player if possible
     */
    public static final int ATTR_PREFER_INLINE_PLAYER = 1;
    /**
     * Use native player if possible
     */
    public static final int ATTR_PREFER_NATIVE_PLAYER = 0;
    /**
     * Force inline player
     */
    public static final int ATTR_FORCE_INLINE_PLAYER = 3;
    /**
     * Force native player
     */
    public static final int ATTR_FORCE_NATIVE_PLAYER = 2;
    /**
     * Use full screen player if possible
     */
    public static final int ATTR_PREFER_FULLSCREEN_PLAYER = 4;
    /**
     * Force full screen player
     */
    public static final int ATTR_FORCE_FULLSCREEN_PLAYER = 5;

    /**
     * Attribute types from 64 to 127 inclusive are set aside for vendors. setAttribute below only
     * logs, so it accepts any type and value.
     */
    protected static final int MIN_VENDOR_ATTR   = 64;
    protected static final int MAX_VENDOR_ATTR   = 127;

    /**
     * Playing
     */
    public static final int VISUAL_PLAYING = 1;
    /**
     * Stop
     */
    public static final int VISUAL_STOPPED = 2;
    /**
     * Standby (playback completed, reset, created)
     */
    public static final int VISUAL_COMPLETE = 3;
    /**
     * X-axis position of the moving image to be output is designated
     */
    public static final int IMAGE_XPOS = 1;
    /**
     * Y-axis position of the moving image to be output is designated
     */
    public static final int IMAGE_YPOS = 2;
    /**
     * mode of the player
     */
    public static final int PLAYER_MODE = 3;
    /**
     * audio output is controlled
     */
    public static final int AUDIO_MODE = 4;

    /**
     * Event types from 64 to 127 inclusive form the vendor range, matching the attribute range
     * above.
     */
    protected static final int MIN_VENDOR_VISUAL_EVENT = 64;
    protected static final int MAX_VENDOR_VISUAL_EVENT = 127;

    /**
     *  Sets image to present.
     *  @param image The image file to present
     *  @exception NullPointerException When image is set as null.
     */
    public void setImage(MediaImage image) {
        // Null is rejected before the field changes, so the image last set is kept.
        if (image == null) {
            throw new NullPointerException();
        }
        mMediaImage = image;
        // Before createView there is no view, and the image is applied when the view is built.
        // Afterwards it is pushed on the UI thread.
        if (mImageView != null) {
            DoAActivity.getInstance().execOnUI(mSetImageRunnable);
        }
    }

    @Override
    public void play() {
        // Only logs and keeps no playback state. stop, setData, setMediaListener and setAttribute
        // below behave the same way.
        Log.v("DoAStub", "VisualPresenter.play");
    }

    @Override
    public MediaResource  getMediaResource() {
        // Null until setImage has been called.
        return mMediaImage;
    }

    @Override
    public void setData(MediaData data) {
        Log.v("DoAStub", "VisualPresenter.setData");
    }

    @Override
    public void setMediaListener(MediaListener listener) {
        Log.v("DoAStub", "VisualPresenter.setMediaListener");
    }

    @Override
    public void stop() {
        Log.v("DoAStub", "VisualPresenter.stop");
    }

    @Override
    public void setAttribute(int type, int value) {
        Log.v("DoAStub", "VisualPresenter.setAttribute");
    }

    private MediaImage mMediaImage;

    private ImageView mImageView;

    @Override
    View createView(DoAActivity activity, DoAPanelConfig config) {
        LinearLayout layout = new LinearLayout(activity);

        ImageView image = new ImageView(activity);
        // With no image set yet, the ImageView starts empty and is filled by a later setImage.
        if (mMediaImage != null) {
            image.setImageBitmap(mMediaImage.getImage().androidGetBitmap());
        }
        mImageView = image;

        layout.addView(mImageView);
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        layout.setLayoutParams(params);

        mViewInstance = layout;
        return layout;
    }

    // setImage
    private DoARunnable mSetImageRunnable = new DoARunnable() {
        @Override
        public Object run(DoAActivity activity) {
            // Reads the image when it runs, so the latest one set is shown.
            mImageView.setImageBitmap(mMediaImage.getImage().androidGetBitmap());

            return null;
        }
    };
}
