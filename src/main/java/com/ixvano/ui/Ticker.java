/*
 * Keeps the ticker's label as either a String or an XString and shows it in a TextView, inside a
 * RelativeLayout, that runs a looping animation loaded from a resource. After any setter, exactly
 * one of mLabel and mXLabel is non-null, and every constructor goes through a setter. createView
 * builds the views and stores the TextView in mText. A later setText then posts mSetLabelRunnable
 * through execOnUI so the new text reaches the view.
 */
package com.ixvano.ui;

import android.util.TypedValue;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.animation.LinearInterpolator;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.ixvano.lang.XString;

import jp.co.pelvedex.doalib.DoAActivity;
import jp.co.pelvedex.doalib.DoADisplayInfo;
import jp.co.pelvedex.doalib.DoAPanelConfig;
import jp.co.pelvedex.doalib.DoARunnable;
import jp.co.pelvedex.doalib.R;

/**
 * 電光掲示器コンポーネントを表します。
 */
public final class Ticker extends Component {

    /**
     * コンストラクタ
     * @param text 表示する文字列
     */
    public Ticker(String text) {
        setText(text);
    }

    /**
     * コンストラクタ
     * @param text 表示する文字列
     */
    public Ticker(XString text) {
        setText(text);
    }

    /**
     * Constructor
     */
    public Ticker() {
        setText("");
    }

    /**
     * 文字列を設定する
     * @param text 表示する文字列
     */
    public void setText(String text) {
        mLabel = (text != null) ? text : "";
        mXLabel = null;

        // mText is set only by createView, so before the view exists the text is only stored, and
        // createView reads it later.
        if (mText != null) {
            DoAActivity.getInstance().execOnUI(mSetLabelRunnable);
        }
    }

    /**
     * 文字列を設定する
     * @param text 表示する文字列
     */
    public void setText(XString text) {
        // A null XString falls back to an empty String label, so the runnable still has text to
        // show.
        if (text == null) {
            mLabel = "";
            mXLabel = null;
        } else {
            mLabel = null;
            mXLabel = text;
        }

        if (mText != null) {
            DoAActivity.getInstance().execOnUI(mSetLabelRunnable);
        }
    }

    private String mLabel;
    private XString mXLabel;
    private TextView mText;

    @Override
    View createView(DoAActivity activity, DoAPanelConfig config) {
        RelativeLayout layout = new RelativeLayout(activity);

        String text = "";
        if (mLabel != null) {
            text = mLabel;
        } else if (mXLabel != null) {
            text = mXLabel.mStr;
        }

        // If the XString's mStr is null, no TextView is made and mText stays null, so later
        // setText calls post nothing.
        if (text != null) {
            TextView tv = new TextView(activity);
            tv.setText(text);

            Animation anim = AnimationUtils.loadAnimation(activity, R.anim.doalib_ticker_anim);
            // A linear interpolator moves the animation at a constant rate rather than easing in
            // and out.
            anim.setInterpolator(new LinearInterpolator());
            tv.setAnimation(anim);

            mText = tv;

            tv.setTextSize(TypedValue.COMPLEX_UNIT_PX, DoADisplayInfo.SPtoPX(16));

            layout.addView(tv);
            RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
            layout.setLayoutParams(params);
        }

        mViewInstance = layout;
        return mViewInstance;
    }

    private DoARunnable mSetLabelRunnable = new DoARunnable() {
        @Override
        public Object run(DoAActivity activity) {
            mText.beginBatchEdit();
            // A null mXLabel means the String setter ran last, so mLabel holds the current text.
            if (mXLabel == null) {
                mText.setText(mLabel);
            } else {
                mText.setText(mXLabel.mStr);
            }
            mText.endBatchEdit();

            return null;
        }
    };
}
