/*
 * Keeps the main view's latest nonzero size in DoADisplayInfo and holds back two DoAActivity calls
 * until the view is ready for them. A start request waits for the next size change with a nonzero
 * width and height. A resume request waits for the window to gain focus. Each request is a
 * one-shot flag, and the flag is cleared before its call runs, so a request made during that call
 * stays pending.
 */
package jp.co.pelvedex.doalib;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public class DoAMainView extends FrameLayout {

	/** デバッグ用フラグ */
	@SuppressWarnings("unused")
	private static final boolean DEBUG = false;

	// /////////////////////////////////////
	//
	// フラグ
	//
	// /////////////////////////////////////

	/** iApplicationをstart状態にするリクエストが来ているかどうか */
	private boolean mRequestStartIApplication;
	/** iApplicationをresume状態にするリクエストが来ているかどうか */
	private boolean mRequestResumeIApplication;

	public DoAMainView(Context context) {
		super(context);
	}

	public DoAMainView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	/**
	 * iApplicationをstart状態にするリクエストを登録する。
	 */
	public void requestStartIApplication() {
		// Only sets the flag, even if the view is already laid out. Nothing starts until
		// onSizeChanged next runs with a nonzero size.
		mRequestStartIApplication = true;
	}

	/**
	 * iApplicationをresume状態にするリクエストを登録する。
	 */
	public void requestResumeIApplication() {
		mRequestResumeIApplication = true;
	}

	/*
	 * (非 Javadoc)
	 * 
	 * @see android.view.View#onSizeChanged(int, int, int, int)
	 */
	@Override
	protected void onSizeChanged(int w, int h, int oldw, int oldh) {
		super.onSizeChanged(w, h, oldw, oldh);

		if ((w == 0) || (h == 0)) {
			// サイズが0の場合は何もしない。
			return;
		}

		// These static fields are written before the start request below is handled, so the new
		// size is in place by the time startIApplication runs.
		DoADisplayInfo.MAINVIEW_WIDTH = w;
		DoADisplayInfo.MAINVIEW_HEIGHT = h;

		// MainViewサイズ確定後に起動リクエストが来ているのであれば、起動する。
		if (mRequestStartIApplication) {
			// リクエストフラグを戻しておく。
			mRequestStartIApplication = false;
			// iApplication開始のリクエストが来ている
			DoAActivity.getInstance().startIApplication();
		}
	}

	/*
	 * (非 Javadoc)
	 * 
	 * @see android.view.View#onWindowFocusChanged(boolean)
	 */
	@Override
	public void onWindowFocusChanged(boolean hasWindowFocus) {
		super.onWindowFocusChanged(hasWindowFocus);
		if ((hasWindowFocus == true) && (mRequestResumeIApplication == true)) {
			// リクエストフラグを戻しておく。
			mRequestResumeIApplication = false;
			// フォーカスを得たときにresumeリクエストが来ているのなら実行する。
			DoAActivity.getInstance().resumeIApplication();
		}
	}
}
