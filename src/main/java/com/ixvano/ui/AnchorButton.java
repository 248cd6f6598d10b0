/*
 * Shows a focusable text label, with an optional image on its left, that reports each click as a
 * button-pressed action. The label, image and enabled state live in fields. Each setter stores its
 * value and, once createView has built the text view, posts a DoARunnable through execOnUI so that
 * the view changes on the UI thread. createView wraps a DoATextView in a LinearLayout and applies
 * the stored label and image. DoATextView draws a stroked outline over itself while it has focus.
 */
package com.ixvano.ui;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.drawable.BitmapDrawable;
import android.text.Spannable;
import android.text.method.LinkMovementMethod;
import android.text.style.URLSpan;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.ixvano.lang.XString;

import jp.co.pelvedex.doalib.DoAActivity;
import jp.co.pelvedex.doalib.DoADisplayController;
import jp.co.pelvedex.doalib.DoADisplayInfo;
import jp.co.pelvedex.doalib.DoAPanelConfig;
import jp.co.pelvedex.doalib.DoARunnable;

public final class AnchorButton extends Component implements Interactable {
    /**
     * Read by mSetEnableRunnable on the UI thread, so setEnabled stores it before posting.
     */
    private boolean mEnable = true;
    /**
     * Null until createView runs, and every setter checks it before posting. A label or image set
     * earlier is only stored, and createView picks it up.
     */
    private TextView mTextView;
    private BitmapDrawable mBitmapDrawable;

    /**
     * The String constructors and setText(String) keep this non-null. The XString constructor
     * leaves it null when it sets mXLabel.
     */
    private String mLabel;
    private XString mXLabel;
    
    // for UI Thread
    private DoARunnable mSetLabelRunnable = new DoARunnable() {
        @Override
        public Object run(DoAActivity context) {
            // When mXLabel is non-null it is shown and mLabel is ignored, whatever mLabel holds.
            // It is read once, as a setter on another thread may clear it meanwhile.
            XString xLabel = mXLabel;
            mTextView.beginBatchEdit();
            if (xLabel == null) {
                mTextView.setText(mLabel);
            }
            else {
                mTextView.setText(xLabel.mStr);
            }
            mTextView.endBatchEdit();
            return null;
        }
    };

    // for UI Thread
    private DoARunnable mSetImageRunnable = new DoARunnable() {
        @Override
        public Object run(DoAActivity context) {
            mTextView.beginBatchEdit();
            // The drawable goes on the left at its intrinsic size. A null mBitmapDrawable removes
            // the left drawable.
            mTextView.setCompoundDrawablesWithIntrinsicBounds(mBitmapDrawable,
                    null, null, null);
            mTextView.endBatchEdit();
            return null;
        }
    };
    
    // for UI Thread
    private DoARunnable mSetEnableRunnable = new DoARunnable() {
        @Override
        public Object run(DoAActivity context) {
            mTextView.beginBatchEdit();
            mTextView.setEnabled(mEnable);
            mTextView.endBatchEdit();
            return null;
        }
    };

    // for UI Thread
    private DoARunnable mRequestFocusRunnable = new DoARunnable() {
        @Override
        public Object run(DoAActivity context) {
            mTextView.beginBatchEdit();
            mTextView.requestFocus();
            mTextView.endBatchEdit();
            return null;
        }
    };

    /**
     * Defines event listener
     * 
     * clicked
     * 
     */

    private View.OnClickListener mItemClickListener = new View.OnClickListener() {
        public void onClick(View view) {
            // Each click sends BUTTON_PRESSED with a parameter of 0 for this component.
            DoADisplayController.sendComponentAction(AnchorButton.this,
                    ComponentListener.BUTTON_PRESSED, 0);
        }
    };

    /**
     * Sets the focus to this component. <br>
     * Does nothing until the view has been created.
     * 
     */
    @Override
    public void requestFocus() {
        if (mTextView != null) {
            DoAActivity.getInstance().execOnUI(mRequestFocusRunnable);
        }
    }

    /**
     * Enables or disables this component. <br>
     * 
     * @param flag
     *            Set to true to enable this component and to false to disable
     *            it.
     */
    @Override
    public void setEnabled(boolean flag) {
        // Stored first so that the posted runnable reads the new value.
        mEnable = flag;
        if (mTextView != null) {
            DoAActivity.getInstance().execOnUI(mSetEnableRunnable);
        }
    }

    public AnchorButton() {
        // Both nulls are cast because a bare null would match both two-argument constructors.
        this((Image)null, (String)null);
    }

    public AnchorButton(Image image) {
        this(image, (String)null);
    }

    public AnchorButton(String str) {
        this(null, str);
    }

    public AnchorButton(XString str) {
        this(null, str);
    }

    public AnchorButton(Image image, String str) {
        super();
        
        if (image != null) {
            // Wraps the image's bitmap so that it can serve as the text view's left compound
            // drawable.
            mBitmapDrawable = new BitmapDrawable(image.androidGetBitmap());
        }
        // A null label becomes an empty one, so the label is never null.
        mLabel = (str == null ? "" : str);
    }

    public AnchorButton(Image image, XString str) {
        super();
        
        if (image != null) {
            mBitmapDrawable = new BitmapDrawable(image.androidGetBitmap());
        }
        
        // A null XString falls back to an empty String label, and mXLabel stays null.
        if(str == null) {
            mLabel = "";
        }
        else {
            mXLabel = str;
        }
    }

    public void setImage(Image image) {
        // A null image clears the drawable, and the posted runnable then removes it from the view.
        if(image == null) {
            mBitmapDrawable = null;
        }
        else {
            mBitmapDrawable = new BitmapDrawable(image.androidGetBitmap());
        }
        if (mTextView != null) {
            DoAActivity.getInstance().execOnUI(mSetImageRunnable);
        }

    }

    public void setText(XString str) {
        // A null value clears the XString label, so the runnable shows mLabel instead.
        mXLabel = str;
        if (mTextView != null) {
            DoAActivity.getInstance().execOnUI(mSetLabelRunnable);
        }

    }
    
    public void setText(String str) {
        // mXLabel is cleared, so this text is the one shown.
        mLabel = (str == null ? "" : str);
        mXLabel = null;
        if (mTextView != null) {
            DoAActivity.getInstance().execOnUI(mSetLabelRunnable);
        }

    }

    /* package */ 
    View createView(DoAActivity context, DoAPanelConfig config) {
        // The LinearLayout is the view handed back to the panel, and the text view sits inside it.
        LinearLayout ll = new LinearLayout(context);
        
        // As in mSetLabelRunnable, the XString label wins when both fields are set.
        String label = (mXLabel != null ? mXLabel.mStr : 
            (mLabel != null ? mLabel : ""));
        if(label != null) {
            TextView tv = new DoATextView(context);
            tv.setText(label);
            if(mBitmapDrawable != null) {
                tv.setCompoundDrawablesWithIntrinsicBounds(mBitmapDrawable, null, null, null); 
            }
            // From here on the setters post their changes instead of only storing them.
            mTextView = tv;
            mTextView.setFocusable(true);
            // The view is made focusable so that requestFocus and key navigation can reach it, and
            // the listener turns clicks into BUTTON_PRESSED.
            mTextView.setOnClickListener(mItemClickListener);
            
            // The 16 sp size is converted to pixels, so it is set in pixels.
            tv.setTextSize(TypedValue.COMPLEX_UNIT_PX, DoADisplayInfo.SPtoPX(16));
            ll.addView(mTextView);
            
            LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(
                    ViewGroup.LayoutParams.WRAP_CONTENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT);
            ll.setLayoutParams(lp);
        }
        // Stored as the component's view instance and also returned to the caller.
        mViewInstance = ll;
        return ll;
    }
    
    /*
     * テキスト全体をリンクとして設定する
     */
    private TextView createHyperlinkTextView(TextView tv) {

        // The current text is copied into a new Spannable, and a single span covers all of it,
        // from 0 to its length. Because the span is exclusive at both ends, text added at either
        // edge falls outside it. LinkMovementMethod sends clicks on the span to its onClick.
        Spannable sp = Spannable.Factory.getInstance().newSpannable(
                tv.getText());
        
        URLSpan urlSpan = new MyHyperlinkSpan();
        sp.setSpan(urlSpan, 0, tv.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        
        tv.setText(sp, TextView.BufferType.SPANNABLE);
        tv.setMovementMethod(LinkMovementMethod.getInstance());
        
        return tv;
    }
    
    /*
     * リンク用のスパンクラス
     */
    private static class MyHyperlinkSpan extends URLSpan {
        // コンストラクタ
        public MyHyperlinkSpan() {
            // The cast picks the String constructor over the Parcel one. onClick is overridden, so
            // the null URL is never opened.
            super((String)null);
        }

        // クリック時のイベントハンドラ(何もしない)
        @Override
        public void onClick(View view) {
        }
    }
    
    /**
     * All three constructors call init, so mPaint is set however the view is built.
     */
    private static class DoATextView extends TextView {
        private Paint mPaint;

        public DoATextView(Context context, AttributeSet attrs, int defStyle) {
            super(context, attrs, defStyle);
            
            init();
        }

        public DoATextView(Context context, AttributeSet attrs) {
            super(context, attrs);

            init();
        }

        public DoATextView(Context context) {
            super(context);
            
            init();
        }
        
        protected void init() {
            mPaint = new Paint();
            mPaint.setColor(0xffff8000); // Orange
            mPaint.setStyle(Paint.Style.STROKE);
        }

        @Override
        protected void onFocusChanged (boolean focused, int direction, Rect previouslyFocusedRect) {
            super.onFocusChanged(focused, direction, previouslyFocusedRect);
            
            if (focused) {
                // Redraws on gaining focus so that onDraw adds the outline.
                this.invalidate();
            }
        }
        
        @Override
        protected void onDraw(Canvas canvas)
        {
            super.onDraw(canvas);
            
            if (this.isFocused()) {
                // Drawn after super.onDraw, so the outline lies on top of the text, stopping 5
                // pixels short of the right and bottom edges.
                canvas.drawRect(0, 0, getRight() - 5, getBottom() - 5, mPaint);
            }
        }
        
        
    }
}
