/*
 * Stand-in for the ad SDK's banner view (cn.menue.ad), which is not available here.
 * It is a plain empty view: it never requests or delivers an ad, so its listener is never called.
 */
package cn.menue.ad;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

/**
 * An empty FrameLayout built from layout XML through its (Context, AttributeSet) constructor. It
 * only stores the listener it is given, and onDestroy only drops it.
 */
public class MenueAdLayout extends FrameLayout {

	private MenueAdLayoutListener mListener;

	public MenueAdLayout(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public void setMenueAdLayoutListener(MenueAdLayoutListener listener) {
		mListener = listener;
	}

	public void onDestroy() {
		mListener = null;
	}
}
