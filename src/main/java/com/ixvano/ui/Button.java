package com.ixvano.ui;

import android.util.Log;
import android.util.TypedValue;
import android.view.View;

import com.ixvano.lang.XString;

import jp.co.pelvedex.doalib.DoAActivity;
import jp.co.pelvedex.doalib.DoADisplayController;
import jp.co.pelvedex.doalib.DoAPanelConfig;
import jp.co.pelvedex.doalib.DoARunnable;

/**
 * A push button whose label is either a String or an XString, never both. Clicks are reported as
 * action 1 with parameter 0.
 */
public final class Button extends Component implements Interactable {
    private String mLabel;
    private XString mXLabel;
    private boolean mEnable = true;
    private android.widget.Button mButtonView;

    /**
     * Only one label field is non-null after either setLabel, so at most one branch applies.
     */
    private DoARunnable mSetLabelRunnable = new DoARunnable() {
        @Override
        public Object run(DoAActivity context) {
            mButtonView.beginBatchEdit();
            if (mXLabel == null) {
                mButtonView.setText(mLabel);
            }
            else {
                mButtonView.setText(mXLabel.mStr);
            }
            mButtonView.endBatchEdit();
            return null;
        }
    };

    // for UI Thread
    private DoARunnable mSetEnableRunnable = new DoARunnable() {
        @Override
        public Object run(DoAActivity context) {
            mButtonView.setEnabled(mEnable);
            return null;
        }
    };

    // for UI Thread
    private DoARunnable mRequestFocusRunnable = new DoARunnable() {
        @Override
        public Object run(DoAActivity context) {
            mButtonView.requestFocus();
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
            DoADisplayController.sendComponentAction(Button.this, ComponentListener.BUTTON_PRESSED, 0);
        }
    };

    /**
     * Constructor. Creates a Button with no label.
     * 
     */
    public Button() {
        setLabel("");
    }

    /**
     * Constructor. Creates a Button with the specified label.
     * 
     * @param str
     *            the String to be displayed in this Button
     * 
     */
    public Button(String str) {
        setLabel(str);
    }

    /**
     * Constructor. Creates a Button with the specified label.
     * 
     * @param xstr
     *            the XString to be displayed in this Button
     * 
     */
    public Button(XString xstr) {
        setLabel(xstr);
    }

    /**
     * Sets the label of this Button to the specified String. <br>
     * If the label is already set, it will be overwritten by this method.
     * 
     * @param label
     *            the String to be displayed in this Button
     * 
     */
    public void setLabel(String label) {
        // Null is stored as "". mXLabel is cleared so the String label is shown.
        label = label == null ? "" : label;

        // The label and the recomputed size change together under Display.Lock. The UI update is
        // queued outside the lock.
        synchronized(Display.Lock) {
            mLabel = label;
            mXLabel = null;
            if (mAutoResize) {
                adjustSize();
            }
        }
        
        if (mButtonView != null) {
            DoAActivity context = DoAActivity.getInstance();
            context.execOnUI(mSetLabelRunnable);
        }
    }

    /**
     * Sets the label of this Button to the specified XString. <br>
     * If the label is already set, it will be overwritten by this method.
     * 
     * @param label
     *            the XString to be displayed in this Button
     * 
     */
    public void setLabel(XString label) {
        synchronized(Display.Lock) {
            if (label == null) {
                mLabel = "";
                mXLabel = null;
            }
            else {
                // mLabel is cleared so getButtonText falls through to the XString.
                mLabel = null;
                mXLabel = label;
            }
            if (mAutoResize) {
                adjustSize();
            }
        }

        if (mButtonView != null) {
            DoAActivity context = DoAActivity.getInstance();
            context.execOnUI(mSetLabelRunnable);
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
        mEnable = flag;
        if (mButtonView != null) {
            DoAActivity context = DoAActivity.getInstance();
            context.execOnUI(mSetEnableRunnable);
        }
    }

    /**
     * Sets the focus to this component. <br>
     * Does nothing while the view has not been created.
     * 
     */
    @Override
    public void requestFocus() {
        if (mButtonView != null) {
            DoAActivity context = DoAActivity.getInstance();
            context.execOnUI(mRequestFocusRunnable);
        }
        else if (mOwner != null) {
            // A button that is owned but has no view yet only logs the request and does not apply
            // it.
            Log.v("DoAStub", "Button.requestFocus");
        }
    }

    @Override
    void onAdjustSize() {
        String label = getButtonText();
    
        // Rough size estimate in which each character is half the height wide. For example, font
        // height 15 with the label "OK" gives height 24 and width 9 + 2 × 12 = 33.
        mHeight = mFont.getHeight() + 9;

        int charHeight = mHeight/2;
        mWidth = 9 + (label != null ? label.length() * charHeight : 0);
    }

    private String getButtonText() {
        String label = null;
        if (mLabel != null) {
            label = mLabel;
        }
        else if (mXLabel != null) {
            label = mXLabel.mStr;
        }
        return label;
    }

    @Override
    /* package */
    View createView(DoAActivity context, DoAPanelConfig panelConfig) {
        android.widget.Button button = new android.widget.Button(context);

        String text = getButtonText();
        if (text != null) {
            button.setText(text);
        }
        // text size from the panel config
        button.setTextSize(TypedValue.COMPLEX_UNIT_PX, panelConfig.textStyle.size);
        button.setEnabled(mEnable);
        // Hidden buttons keep their layout space because INVISIBLE is used rather than GONE.
        button.setVisibility(mVisible ? View.VISIBLE : View.INVISIBLE);
        button.setFocusable(true);
        button.setOnClickListener(mItemClickListener);
        
        mButtonView = button;
        mViewInstance = button;
        
        return button;
    }
}
