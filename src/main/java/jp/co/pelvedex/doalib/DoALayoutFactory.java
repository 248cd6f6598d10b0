/*
 * onCreateView decides what to build from each inflated element's android:id. For any other id, or
 * when a slot has nothing to supply, it returns null so LayoutInflater builds the element named in
 * the XML as usual. The factory keeps state between calls: the sub view survives from one inflate
 * to the next, and the attached main view and original sample layout are added as children. Each
 * of those can therefore have only one parent at a time.
 */
package jp.co.pelvedex.doalib;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

/**
 * Builds the library's own views while DoAActivity.createLayout inflates its layouts.
 * The DoASubView made by the sub layout's inflate is kept and handed in again at the main
 * layout's doalib_id_sub_layout slot; the main view gets back the view of a running
 * i-appli; the controller slot gets the controller of the layout type; the sample frame gets the
 * original layout.
 */
public class DoALayoutFactory implements LayoutInflater.Factory {

	/**
	 * Namespace used to read the android:id attribute in onCreateView.
	 */
	private static final String ANDROID_NS = "http://schemas.android.com/apk/res/android";

	private final int mType;
	private final View mMainAttachedView;
	/**
	 * Created on the first request for the sub slot and returned unchanged for every later one
	 * from this factory.
	 */
	private DoASubView mSubView;
	private View mOriginalLayout;

	public DoALayoutFactory(int nType, View mainAttachedView) {
		mType = nType;
		mMainAttachedView = mainAttachedView;
	}

	/**
	 * The layout that a sample layout shows in its doalib_id_sample_frame.
	 */
	public void setOriginalLayoutForSample(View layout) {
		mOriginalLayout = layout;
	}

	@Override
	public View onCreateView(String name, Context context, AttributeSet attrs) {
		// 0 when the element has no android:id resource; Android resource ids are never 0, so none
		// of the branches below match and the result is null.
		int id = attrs.getAttributeResourceValue(ANDROID_NS, "id", 0);

		if (id == R.id.doalib_id_sub_layout) {
			if (mSubView == null) {
				mSubView = new DoASubView(context, attrs);
			}
			return mSubView;
		}
		if (id == R.id.doalib_id_main_layout) {
			DoAMainView mainView = new DoAMainView(context, attrs);
			// With no attached view, the main view stays empty. Otherwise the child fills the
			// frame with MATCH_PARENT, and addView throws IllegalStateException if that view still
			// has another parent.
			if (mMainAttachedView != null) {
				mainView.addView(mMainAttachedView, new FrameLayout.LayoutParams(
						ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
			}
			return mainView;
		}
		if (id == R.id.doalib_id_controller) {
			switch (mType) {
			case DoAActivity.LAYOUT_TYPE_CS:
				return new DoAStickView(context, attrs);
			case DoAActivity.LAYOUT_TYPE_ALPHACS:
				return new DoAAlphaStickView(context, attrs);
			case DoAActivity.LAYOUT_TYPE_DIRECTIONMOVE:
				return new DoADirectionMoveView(context, attrs);
			case DoAActivity.LAYOUT_TYPE_DIRECTIONMOVE2:
				return new DoADirectionMoveView2(context, attrs);
			case DoAActivity.LAYOUT_TYPE_AREADIRECTION:
				return new DoAAreaDirectionView(context, attrs);
			// An unknown layout type yields null, and the inflater then builds the controller
			// element named in the XML.
			default:
				return null;
			}
		}
		// Without an original layout set, this falls through to null and the sample frame is
		// inflated normally. With one set, addView throws if the layout still has another parent.
		if (id == R.id.doalib_id_sample_frame && mOriginalLayout != null) {
			FrameLayout frame = new FrameLayout(context, attrs);
			frame.addView(mOriginalLayout);
			return frame;
		}
		return null;
	}
}
