/*
 * Shows an Image through an Android ImageView held in a LinearLayout. setImage stores the image
 * and, once createView has built the view, posts mSetImageRunnable through DoAActivity.execOnUI so
 * the bitmap is applied by that runnable. Before createView the image is only stored, and
 * createView applies it while building the view.
 */
package com.ixvano.ui;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import jp.co.pelvedex.doalib.DoAActivity;
import jp.co.pelvedex.doalib.DoAPanelConfig;
import jp.co.pelvedex.doalib.DoARunnable;

public final class ImageLabel extends Component {
	private ImageView mImageView;
	private Image mImage;

	private DoARunnable mSetImageRunnable = new DoARunnable() {
		public Object run(DoAActivity activity) {
			mImageView.setImageBitmap(mImage.androidGetBitmap());
			return null;
		}
	};

	/**
	 * 空のImageLabelを生成します。
	 */
	public ImageLabel() {
		super();
	}

	/**
	 * 指定されたImageのインスタンスを表示する ImageLabel インスタンスを作成します。
	 * 
	 * @param image
	 */
	public ImageLabel(Image image) {
		super();
		setImage(image);
	}

	/**
	 * 指定されたImageのインスタンスを表示するようにします。
	 * 
	 * @param image
	 */
	public void setImage(Image image) {
		if (image == null) {
			throw new NullPointerException();
		}
		mImage = image;
		// mImageView stays null until createView runs, and the runnable dereferences it, so it is
		// posted only after the view exists.
		if (mImageView != null) {
			DoAActivity.getInstance().execOnUI(mSetImageRunnable);
		}
	}

	/**
	 * 表示用のViewを作成します。
	 * 
	 * @param activity
	 * @param config
	 */
	View createView(DoAActivity activity, DoAPanelConfig config) {
		LinearLayout frame = new LinearLayout(activity);

		ImageView imageView = new ImageView(activity);
		if (mImage != null) {
			imageView.setImageBitmap(mImage.androidGetBitmap());
		}
		mImageView = imageView;
		frame.addView(imageView);

		LinearLayout.LayoutParams fillParam = new LinearLayout.LayoutParams(
				LinearLayout.LayoutParams.WRAP_CONTENT,
				LinearLayout.LayoutParams.WRAP_CONTENT);
		frame.setLayoutParams(fillParam);

		mViewInstance = frame;
		return frame;
	}
}
