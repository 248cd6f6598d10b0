package com.ixvano.ui;

import android.content.Context;
import android.text.InputFilter;
import android.text.InputType;
import android.text.method.PasswordTransformationMethod;
import android.util.AttributeSet;
import android.util.Log;
import android.util.TypedValue;
import android.view.View;
import android.widget.EditText;

import com.ixvano.lang.XString;

import jp.co.pelvedex.doalib.DoAActivity;
import jp.co.pelvedex.doalib.DoADisplayController;
import jp.co.pelvedex.doalib.DoAPanelConfig;
import jp.co.pelvedex.doalib.DoARunnable;

/**
 *  The {@code TextBox} class represents a component which has an editable text.
 */
public final class TextBox extends Component implements Interactable {

    /**
     *  Sets the input mode to numerical input.
     */
    public static final int NUMBER = 0;

    /**
     *  Sets the input mode to alphanumeric input.
     */
    public static final int ALPHA = 1;

    /**
     *  Sets the input mode to double-byte hiragana input.
     */
    public static final int KANA = 2;

    /**
     *  Sets the display mode to any characters.
     */
    public static final int DISPLAY_ANY = 0;

    /**
     *  Sets the display mode to password.
     */
    public static final int DISPLAY_PASSWORD = 1;

    /**
     *  Sets the input length to unlimited.
     */
    public static final int INPUTSIZE_UNLIMITED = 0;

    /**
     * コンストラクタ
     * @param text 初期の文字列
     * @param columns 列数
     * @param rows 行数
     * @param displayMode 文字列の表示モード
     */
    public TextBox ( String text, int columns, int rows, int displayMode ) {
        // Zero columns or rows is accepted; only negative values are rejected. displayMode must be
        // DISPLAY_ANY or DISPLAY_PASSWORD.
        if (columns < 0 || rows < 0) {
            throw new IllegalArgumentException();
        }
        if (displayMode != DISPLAY_ANY && displayMode != DISPLAY_PASSWORD) {
            throw new IllegalArgumentException();
        }

        // A null text is stored as an empty string. mXText stays null, so getXText returns null
        // for a box built from a String.
        if (text == null) {
            text = "";
        }
        mText = text;

        init(columns, rows, displayMode);
    }

    /**
     * コンストラクタ
     * @param text 初期の文字列
     * @param columns 列数
     * @param rows 行数
     * @param displayMode 文字列の表示モード
     */
    public TextBox ( XString text, int columns, int rows, int displayMode ) {
        if (columns < 0 || rows < 0
            ) {
            throw new IllegalArgumentException();
        }
        if (displayMode != DISPLAY_ANY && displayMode != DISPLAY_PASSWORD ) {
            throw new IllegalArgumentException();
        }

        // A null XString is replaced by a new XString(null), so mXText is never null after this
        // constructor, while getText returns null.
        if (text == null) {
            text = new XString(null);
        }
        mXText = text;

        init(columns, rows, displayMode);
    }

    /**
     *  Sets the specified String as the new text value, regardless
     *  of the previous text value.
     *  @param text The new text
     *  @see #getText
     */
    public void setText ( String text ) {
        if (text == null) {
            text = "";
        }
        // Both fields are swapped under Display.Lock so readers holding the lock see one of them
        // set and the other null.
        synchronized (Display.Lock) {
            mText = text;
            mXText = null;
        }

        // The view exists only after createView; before that, the stored text is applied when the
        // view is built. The runnable reads the fields when it runs on the UI thread, so the
        // latest text is shown.
        if (mEditTextView != null) {
            DoAActivity.getInstance().execOnUI(mSetTextRunnable);
        }
    }

    /**
     *  Sets the specified XString as the new text value, regardless
     *  of the previous text value.
     *  @param text The new text
     *  @see #getText
     */
    public void setText ( XString text ) {
        synchronized (Display.Lock) {
            mText = null;
            if (text == null) {
                mXText = new XString(null);
            } else {
                mXText = text;
            }
        }

        if (mEditTextView != null) {
            DoAActivity.getInstance().execOnUI(mSetTextRunnable);
        }
    }

    /**
     * 文字列を取得する
     * @return 文字列
     * @see #setText( String )
     */
    public String getText() {
        // Returns null when the text was last set as an XString.
        return mText;
    }

    /**
     * 文字列を取得する
     * @return 文字列
     * @see #setText( XString )
     */
    public XString getXText() {
        return mXText;
    }

    /**
     *  Sets the text input mode. As input mode, one of the following values is available.
     *   <UL>
     *    <LI>NUMBER
     *    <LI>ALPHA
     *    <LI>KANA
     *   </UL>
     *  The default input mode depends on the value of 'displayMode' which was specified when the TextBox constructor was called.<br>
     *   That is, DISPLAY_ANY sets KANA, and DISPLAY_PASSWORD sets NUMBER.
     * @param mode Input mode
     * @exception IllegalArgumentException When other than NUMBER, ALPHA, KANA is specified
     */
    public void setInputMode(int mode) {
        switch (mode) {
        case NUMBER:
        case ALPHA:
        case KANA:
            break;
        default:
            throw new IllegalArgumentException();
        }
        // Only the stored mode changes. The view's input type is chosen once in createView, so a
        // call after the view exists does not change it.
        mInputMode = mode;

        if (mEditTextView!= null) {
            Log.v("DoAStub", "TextBox.setInputMode");
        }
    }

    /**
     *  Specifies the allowable text count that can be input into the text box by users.
     *  Note that INPUTSIZE_UNLIMITED may be specified to specify that no limit exists.
     *  If the current text is longer than the limit, UIException is thrown.
     * @param inputSize input length
     * @exception IllegalArgumentException When negative value is specified for input size
     */
    public void setInputSize(int inputSize) {
        if (inputSize < 0
            ) {
            throw new IllegalArgumentException();
        }
        // Example: with "abcde" stored, setInputSize(3) throws UIException with ILLEGAL_STATE and
        // leaves the limit unchanged.
        String str = getTextBoxText();
        if (inputSize != INPUTSIZE_UNLIMITED && inputSize < str.length()
            ) {
            throw new UIException(UIException.ILLEGAL_STATE);
        }
        mInputSize = inputSize;

        if (mEditTextView!= null) {
            DoAActivity.getInstance().execOnUI(mSetInputSizeRunnable);
        }
    }

    /**
     *  Enables editing.
     * @param isEditable <CODE>true:</CODE> Enables editing<br>
     *                    <CODE>false:</CODE> Disables editing
     */
    public void setEditable(boolean isEditable) {
        // The view has no separate editable state. Its runnable calls setEnabled, so the view
        // reflects whichever of setEditable and setEnabled ran last.
        mIsEditable = isEditable;

        if (mEditTextView!= null) {
            DoAActivity.getInstance().execOnUI(mSetIsEditableRunnable);
        }
    }

    /**
     *  Enables use of commands.
     *  @param enabled <CODE>true</CODE>: Enables command.
     *                 <CODE>false</CODE> : Disables command.
     */
    @Override
    public void setEnabled(boolean enabled) {
        mEnable = enabled;

        if (mEditTextView!= null) {
            DoAActivity.getInstance().execOnUI(mSetEnableRunnable);
        }
    }

    /**
     *  Focuses on this component.
     */
    @Override
    public void requestFocus() {
        // Before the view exists, the request is only logged and not kept for later.
        if (mEditTextView != null) {
            DoAActivity.getInstance().execOnUI(mRequestFocusRunnable);
        } else if (mOwner != null) {
            Log.v("DoAStub", "TextBox.requestFocus");
        }
    }

    private void init(int columns, int rows, int displayMode) {
        mEnable = true;
        mIsEditable = true;

        mDisplayMode = displayMode;
        // The default input mode follows displayMode: KANA for DISPLAY_ANY and NUMBER for
        // DISPLAY_PASSWORD.
        if (displayMode == DISPLAY_ANY) {
            mInputMode = KANA;
        } else {
            mInputMode = NUMBER;
        }
        mInputSize = INPUTSIZE_UNLIMITED;
        mRows = rows;
        mColumns = columns;

        adjustSize();
    }

    /**
     *  Adjusts the component size.
     */
    @Override
    void onAdjustSize() {
        // Example: a 16-pixel font gives a height of 25. With 10 columns the width is 25 / 2 * 10
        // + 9 = 129, because integer division drops the half.
        mHeight = mFont.getHeight() + 9;
        mWidth  = mHeight / 2 * mColumns + 9;
    }

    /**
     * Prefers mText, and returns null only when neither field holds text.
     */
    private String getTextBoxText() {
        String str = null;

        if (mText != null) {
            str = mText;
        } else if (mXText != null) {
            str = mXText.mStr;
        }

        return str;
    }

    private class DoAEditText extends EditText {
        public DoAEditText(Context context, AttributeSet attrs, int defStyle) {
            super(context, attrs, defStyle);
        }
        public DoAEditText(Context context, AttributeSet attrs) {
            super(context, attrs);
        }
        public DoAEditText(Context context) {
            super(context);
        }

        @Override
        protected void onTextChanged(CharSequence text, int start, int lengthBefore, int lengthAfter) {
            super.onTextChanged(text, start, lengthBefore, lengthAfter);

            // mTextUpdating is set only by createView, so the initial text does not echo back.
            // Text set through mSetTextRunnable is written back and reported like a user edit.
            if (mTextUpdating == false) {

                // keep the stored text in sync with the edited view
                if (mXText != null) {
                    // The XString passed to setText or the constructor is the stored object
                    // itself, so its mStr is updated in place.
                    mXText.mStr = text.toString();
                } else {
                    mText = text.toString();
                }

                DoADisplayController.sendComponentAction(TextBox.this,
                        ComponentListener.TEXT_CHANGED, 0);
            }
        }

    }

    private boolean mTextUpdating;

    private String mText;
    private XString mXText;
    private int mInputMode;
    private int mDisplayMode;
    private int mInputSize;
    private int mRows;
    private int mColumns;
    private boolean mEnable;
    private boolean mIsEditable;

    private DoAEditText mEditTextView;

    @Override
    View createView(DoAActivity activity, DoAPanelConfig config) {
        // Set before the view is built: its constructor and the setters below report text
        // changes too, so onTextChanged skips the write-back and the action until it is set up.
        mTextUpdating = true;
        DoAEditText edit = new DoAEditText(activity);
        String str = getTextBoxText();
        if (str != null) {
            edit.setText(str);
        }

        int type;
        switch (mInputMode) {
        // ALPHA and KANA both map to the plain text class. NUMBER also accepts a minus sign.
        case NUMBER:
            type = InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_FLAG_SIGNED;
            break;
        case ALPHA:
            type = InputType.TYPE_CLASS_TEXT;
            break;
        case KANA:
            type = InputType.TYPE_CLASS_TEXT;
            break;
        default:
            type = InputType.TYPE_CLASS_TEXT;
            break;
        }
        edit.setInputType(type);

        if (mDisplayMode == DISPLAY_PASSWORD) {
            edit.setTransformationMethod(new PasswordTransformationMethod());
        }

        // A rows value of 0 or 1 gives a single-line field.
        if (mRows < 2) {
            edit.setSingleLine();
        } else {
            edit.setSingleLine(false);
            edit.setLines(mRows);
        }
        // The width in ems follows columns, or the input size when columns is 0. When both are 0,
        // the width is left to the view.
        if (mColumns > 0) {
            edit.setEms(mColumns);
        } else if (mInputSize > 0) {
            edit.setEms(mInputSize);
        }

        // INPUTSIZE_UNLIMITED installs no length filter.
        if (mInputSize != INPUTSIZE_UNLIMITED) {
            InputFilter filter = new InputFilter.LengthFilter(mInputSize);
            edit.setFilters(new InputFilter[] {filter} );
        }

        edit.setTextSize(TypedValue.COMPLEX_UNIT_PX, config.textStyle.size);

        edit.setEnabled(mEnable);

        edit.setVisibility(mVisible ? View.VISIBLE : View.INVISIBLE);

        edit.setFocusable(true);    // キーイベントを受け取るように設定
        mTextUpdating = false;

        // From here on, the setters post their runnables to the UI thread instead of only storing
        // values.
        mEditTextView = edit;
        mViewInstance = mEditTextView;

        return mEditTextView;
    }

    // setText
    private DoARunnable mSetTextRunnable = new DoARunnable() {
        @Override
        public Object run(DoAActivity activity) {
            mEditTextView.beginBatchEdit();
            if (mXText == null) {
                mEditTextView.setText(mText);
            } else {
                mEditTextView.setText(mXText.mStr);
            }
            mEditTextView.endBatchEdit();

            return null;
        }
    };

    // setEnabled
    private DoARunnable mSetEnableRunnable = new DoARunnable() {
        @Override
        public Object run(DoAActivity activity) {
            mEditTextView.beginBatchEdit();
            mEditTextView.setEnabled(mEnable);
            mEditTextView.endBatchEdit();

            return null;
        }
    };


    // requestFocus
    private DoARunnable mRequestFocusRunnable = new DoARunnable() {
        @Override
        public Object run(DoAActivity activity) {
            mEditTextView.beginBatchEdit();
            mEditTextView.requestFocus();
            mEditTextView.endBatchEdit();

            return null;
        }
    };

    // setInputSize
    private DoARunnable mSetInputSizeRunnable = new DoARunnable() {
        @Override
        public Object run(DoAActivity activity) {
            // setFilters replaces every filter, so an empty array removes the limit.
            mEditTextView.beginBatchEdit();

            if (mInputSize == INPUTSIZE_UNLIMITED ) {
                mEditTextView.setFilters(new InputFilter[0]);
            } else {
                InputFilter filter = new InputFilter.LengthFilter(mInputSize);
                mEditTextView.setFilters(new InputFilter[] {filter} );
            }
            mEditTextView.endBatchEdit();

            return null;
        }
    };

    // setEditable
    private DoARunnable mSetIsEditableRunnable = new DoARunnable() {
        @Override
        public Object run(DoAActivity activity) {
            mEditTextView.beginBatchEdit();
            mEditTextView.setEnabled(mIsEditable);
            mEditTextView.endBatchEdit();

            return null;
        }
    };
}
