/*
 * Shows text in an Android TextView with left, center or right alignment. The text comes as either
 * a String or an XString. The setters update the fields under Display.Lock and call adjustSize
 * when mAutoResize is set. Once createView has built the TextView, they post a runnable through
 * DoAActivity.execOnUI to push the change to the view. Before that the state is only stored, and
 * createView applies it when it builds the view.
 */
package com.ixvano.ui;

import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

import com.ixvano.lang.XString;

import jp.co.pelvedex.doalib.DoAActivity;
import jp.co.pelvedex.doalib.DoAPanelConfig;
import jp.co.pelvedex.doalib.DoARunnable;

public final class Label extends Component {
	public static final int LEFT = 0;
	public static final int CENTER = 1;
	public static final int RIGHT = 2;

	private int mAlignment;
	private String mText;
	private XString mXText;

	private TextView mLabelView;

	private DoARunnable mSetTextRunnable = new DoARunnable() {
		public Object run(DoAActivity activity) {
			mLabelView.beginBatchEdit();
			// The setters keep exactly one of mText and mXText non-null, and this runnable shows
			// whichever is set. mXText is read once, as a setter may clear it meanwhile.
			XString xText = mXText;
			if (xText == null) {
				mLabelView.setText(mText);
			} else {
				mLabelView.setText(xText.mStr);
			}
			mLabelView.endBatchEdit();
			return null;
		}
	};

	private DoARunnable mSetAlignmentRunnable = new DoARunnable() {
		public Object run(DoAActivity activity) {
			// mAlignment is read when the runnable runs, so the latest value set is the one
			// applied.
			mLabelView.setGravity(getGravity(mAlignment));
			return null;
		}
	};

	/**
	 * ""（空文字列）の表示文字列と、 CENTER の表示位置を持つ Label インスタンスを生成します。
	 */
	public Label() {
		// The constructors go through the setters, so null text handling and alignment checks
		// apply from the start.
		super();
		setText("");
		setAlignment(CENTER);
	}

	/**
	 * 指定されたStringの表示文字列と、 CENTER の表示位置を持つ Label インスタンスを生成します。
	 * 
	 * @param text
	 */
	public Label(String text) {
		super();
		setText(text);
		setAlignment(CENTER);
	}

	/**
	 * 指定されたStringの表示文字列と、指定された表示位置を持つ Label インスタンスを生成します。
	 * 
	 * @param text
	 * @param alignment
	 * 
	 */
	public Label(String text, int alignment) {
		super();
		setText(text);
		setAlignment(alignment);
	}

	/**
	 * 指定されたXStringの表示文字列と、 CENTER の表示位置をもつ Label
	 * インスタンスを生成します。
	 * 
	 * @param text
	 */
	public Label(XString text) {
		super();
		setText(text);
		setAlignment(CENTER);
	}

	/**
	 * 指定されたXStringの表示文字列と、指定された表示位置を持つ Label インスタンスを生成します。
	 * 
	 * @param text
	 * @param alignment
	 */
	public Label(XString text, int alignment) {
		super();
		setText(text);
		setAlignment(alignment);
	}

	/**
	 * 指定されたStringをコンポーネントの内容として設定します。
	 * 
	 * @param text
	 *            ラベル文字列。null が指定された場合は ""（空文字列）として表示されます。
	 */
	public void setText(String text) {
		if (text == null) {
			// With null mapped to empty text, mText is never null after this setter.
			text = "";
		}

		synchronized (Display.Lock) {
			mText = text;
			mXText = null;

			if (mAutoResize)
				adjustSize();
		}

		// mLabelView is null until createView runs, and the runnable dereferences it, so it is
		// posted only once the view exists.
		if (mLabelView != null) {
			DoAActivity.getInstance().execOnUI(mSetTextRunnable);
		}
	}

	/**
	 * 指定されたXStringをコンポーネントの内容として設定します。
	 * 
	 * @param text
	 */
	public void setText(XString text) {
		synchronized (Display.Lock) {
			// A null XString is stored as empty String text, which keeps exactly one text field
			// set.
			if (text == null) {
				mText = "";
				mXText = null;
			} else {
				mText = null;
				mXText = text;
			}

			if (mAutoResize)
				adjustSize();
		}

		if (mLabelView != null) {
			DoAActivity.getInstance().execOnUI(mSetTextRunnable);
		}
	}

	/**
	 * コンポーネントの表示位置を指定します。
	 * 
	 * @param alignment
	 */
	public void setAlignment(int alignment) {
		// Values above RIGHT are rejected; getGravity maps any value other than LEFT or CENTER to
		// right alignment.
		if (RIGHT < alignment) {
			throw new IllegalArgumentException();
		}

		synchronized (Display.Lock) {
			mAlignment = alignment;
		}

		if (mLabelView != null) {
			DoAActivity.getInstance().execOnUI(mSetAlignmentRunnable);
		}
	}

	/**
	 * フォントの高さと文字数からサイズを計算します。
	 */
	void onAdjustSize() {
		String text = getLabelText();

		// The width is estimated as half the font height per character. Example: height 20 gives
		// 10 pixels per character, so 5 characters give a width of 50; height 21 also gives 10
		// through integer division.
		mHeight = mFont.getHeight();

		int len;
		if (text == null) {
			len = 0;
		} else {
			len = text.length();
		}

		int dw = mHeight / 2;
		mWidth = dw * len;
	}

	/**
	 * 表示する文字列を返します。
	 * 
	 * @return 表示文字列
	 */
	private String getLabelText() {
		String text = null;

		// mText is checked first; the setters leave only one of the two fields non-null.
		if (mText != null) {
			text = mText;
		} else if (mXText != null) {
			text = mXText.mStr;
		}

		return text;
	}

	/**
	 * 表示用のViewを作成します。
	 * 
	 * @param activity
	 * @param config
	 * 
	 */

	View createView(DoAActivity activity, DoAPanelConfig config) {
		TextView label = new TextView(activity);

		String text = getLabelText();
		if (text != null) {
			label.setText(text);
		}
		label.setGravity(getGravity(mAlignment));
		// The text size from the panel config is applied in pixels.
		label.setTextSize(TypedValue.COMPLEX_UNIT_PX, config.textStyle.size);
		label.setVisibility(mVisible ? View.VISIBLE : View.INVISIBLE);
		mLabelView = label;

		mViewInstance = label;
		return label;
	}

	private static int getGravity(int alignment) {
		int gravity;
		switch (alignment) {
		case LEFT:
			gravity = Gravity.CENTER_VERTICAL | Gravity.LEFT;
			break;
		case CENTER:
			gravity = Gravity.CENTER_VERTICAL | Gravity.CENTER_HORIZONTAL;
			break;
		// The default branch covers RIGHT and every other value that setAlignment accepts.
		default:
			gravity = Gravity.CENTER_VERTICAL | Gravity.RIGHT;
		}

		return gravity;
	}
}
