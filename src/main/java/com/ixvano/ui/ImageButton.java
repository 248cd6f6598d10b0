/*
 * Presents an Image as a clickable button by placing an Android ImageButton inside a wrap-content
 * LinearLayout. The setters store the new state, and once createView has made the view they run a
 * runnable on the UI thread to apply it. Each runnable reads the fields at run time, so the latest
 * value is the one applied. A click is reported to DoADisplayController as a BUTTON_PRESSED action
 * for this component.
 */
package com.ixvano.ui;

import android.view.View;
import android.widget.LinearLayout;

import jp.co.pelvedex.doalib.DoAActivity;
import jp.co.pelvedex.doalib.DoADisplayController;
import jp.co.pelvedex.doalib.DoAPanelConfig;
import jp.co.pelvedex.doalib.DoARunnable;

public final class ImageButton extends Component implements Interactable {
	private boolean mEnable = true;
	private Image mImage;
	private android.widget.ImageButton mImageButton;

	/**
	 * 何もしない、パラメータ無しコンストラクタ。 基底の{@link Component}も同様に、何も設定しない状態で構築される。
	 * {@link #setImage}で初期状態以外のイメージを設定できる。
	 */
	public ImageButton() {
	}

	/**
	 * 指定の{@link Image}のインスタンスを持つ構築。 {@link Component}デフォルトコンストラクタを呼び出し、
	 * {@link #setImage}メソッドを呼び出して{@link Image}を設定する。
	 * 
	 * @param img 初状態のイメージ
	 */
	public ImageButton(Image img) {
		setImage(img);
	}

	/**
	 * ボタンのイメージを変更する。
	 * 
	 * @param img
	 *            変更後のイメージ
	 */
	public void setImage(Image img) {

		// A null image throws before the current image is replaced.
		if (img == null) {
			throw new NullPointerException();
		}
		mImage = img;

		// Before createView has run, the image is only stored, and createView applies it when the
		// view is built.
		if (null != mImageButton) {
			DoAActivity.getInstance().execOnUI(mSetImageRunnable);
		}
	}

	@Override
	public void requestFocus() {
		// A focus request made before the view exists does nothing.
		if (null != mImageButton) {
			DoAActivity.getInstance().execOnUI(mRequestFocusRunnable);
		}
	}

	@Override
	public void setEnabled(boolean enable) {
		mEnable = enable;
		if (null != mImageButton) {
			DoAActivity.getInstance().execOnUI(mSetEnableRunnable);
		}
	}

	@Override
	View createView(DoAActivity context, DoAPanelConfig config) {
		LinearLayout.LayoutParams linearParams;
		LinearLayout linearView = new LinearLayout(context);
		android.widget.ImageButton androidView = new android.widget.ImageButton(context);

		if (mImage != null)
			androidView.setImageBitmap(mImage.androidGetBitmap());

		// The view is stored before it is returned, so later setter calls go through the UI-thread
		// runnables.
		mImageButton = androidView;
		androidView.setFocusable(true);
		androidView.setOnClickListener(mItemClickListener);
		linearView.addView(androidView);
		linearParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT,
				LinearLayout.LayoutParams.WRAP_CONTENT);
		linearView.setLayoutParams(linearParams);
		mViewInstance = linearView;
		return linearView;
	}

	/**
	 * Reads mImage when it runs, so if several setImage calls are queued, the image set last is
	 * the one shown.
	 */
	private DoARunnable mSetImageRunnable = new DoARunnable() {
		@Override
		public Object run(DoAActivity activity) {
			mImageButton.setImageBitmap(mImage.androidGetBitmap());
			return null;
		}
	};

	private DoARunnable mSetEnableRunnable = new DoARunnable() {
		@Override
		public Object run(DoAActivity activity) {
			mImageButton.setEnabled(mEnable);

			return null;
		}
	};

	private DoARunnable mRequestFocusRunnable = new DoARunnable() {
		@Override
		public Object run(DoAActivity activity) {
			mImageButton.requestFocus();

			return null;
		}
	};

	private View.OnClickListener mItemClickListener = new View.OnClickListener() {
		@Override
		public void onClick(View v) {
			// The panel's action dispatch receives this button and the BUTTON_PRESSED code.
			DoADisplayController.sendComponentAction(ImageButton.this, ComponentListener.BUTTON_PRESSED, 0);
		}
	};
}
