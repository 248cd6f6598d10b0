/*
 * Holds an Image, a source rectangle in it (mImageOffsetX/Y with mSpriteWidth/Height), a screen
 * location, visibility and a flip mode. Both setImage forms check the image, set visibility to
 * true and, unless an mLotation array is set, rebuild mMatrix from the flip mode. setRotation
 * switches between the two: a non-null array clears mMatrix, and null restores the flip matrix.
 * getFlipModeMatrix works in mMatrixCache, so each sprite reuses one Matrix object.
 */
package com.ixvano.ui;

import android.graphics.Matrix;
import android.util.Log;

public class Sprite {

	/**
	 * リソース画像
	 */
	Image mImage;
	/**
	 * スプライトを構成する画像の座標(左上)
	 */
	int mImageOffsetX, mImageOffsetY;
	/**
	 * リソース画像サイズ
	 */
	int mImageWidth, mImageHeight;
	/**
	 * 表示位置
	 */
	int mLocationX, mLocationY;
	/**
	 * スプライトを構成する画像のサイズ
	 */
	int mSpriteWidth, mSpriteHeight;
	/**
	 * 表示状態
	 */
	boolean mVisible;
	/**
	 * フリップモード
	 */
	int mFlipMode;
	/**
	 * 回転情報
	 */
	int[] mLotation;
	/**
	 * 変換行列
	 */
	Matrix mMatrix;
	/**
	 * 変換行列キャッシュ
	 */
	Matrix mMatrixCache = new Matrix();
	
	/**
	 * 内部使用のコンストラクタ
	 */
	protected Sprite() {
		
	}
	/**
	 * mFlipMode starts at 0, so the first matrix comes from getFlipModeMatrix(0).
	 */
	public Sprite(Image image) {
		setImage(image);
	}
	public Sprite(Image image, int x, int y, int width, int height) {
		setImage(image, x, y, width, height);
	}
	/**
	 * The whole image becomes the sprite, with its offset reset to 0,0.
	 */
	public void setImage(Image image) {
		if (image == null) {
			throw new NullPointerException();
		}
		if (image.mDisposed) {
			throw new UIException(UIException.ILLEGAL_STATE);
		}
		mImage = image;
		mImageWidth = mImage.getWidth();
		mImageHeight = mImage.getHeight();
		mImageOffsetX = 0;
		mImageOffsetY = 0;
		mSpriteWidth = mImageWidth;
		mSpriteHeight = mImageHeight;
		mVisible = true;
		// The flip matrix's translation depends on the offset and size just set, so it is rebuilt
		// here. Rebuilding is skipped while an mLotation array is set.
		if (mLotation == null) {
			mMatrix = getFlipModeMatrix(mFlipMode);
		}
	}

	public void setImage(Image image, int x, int y, int width, int height) {
		if (image == null) {
			throw new NullPointerException();
		}
		if (image.mDisposed) {
			throw new UIException(UIException.ILLEGAL_STATE);
		}
		{
			int imageWidth = image.getWidth();
			int imageHeight = image.getHeight();
			// Example: for a 64x32 image, x=16 with width=48 passes because 16+48 equals 64, but
			// width=49 throws.
			if (x < 0 || y < 0 || width < 0 || height < 0 ||
				imageWidth < x + width || imageHeight < y + height) {
				throw new IllegalArgumentException();
			}
		}
		mImage = image;
		mImageWidth = mImage.getWidth();
		mImageHeight = mImage.getHeight();
		mImageOffsetX = x;
		mImageOffsetY = y;
		mSpriteWidth = width;
		mSpriteHeight = height;
		mVisible = true;
		if (mLotation == null) {
			mMatrix = getFlipModeMatrix(mFlipMode);
		}		
	}
	
	public int getWidth() {
		return mSpriteWidth;
	}
	public int getHeight() {
		return mSpriteHeight;
	}
	public void setLocation(int x, int y) {
		mLocationX = x;
		mLocationY = y;
	}
	public int getX() {
		return mLocationX;
	}
	public int getY() {
		return mLocationY;
	}

	public void setVisible(boolean visible) {
		mVisible = visible;
	}
	public boolean isVisible() {
		return mVisible;
	}
	public void setFlipMode(int flipMode) {
		// Only modes 0 to 7 are accepted. The matrix is rebuilt at once unless an mLotation array
		// is set.
		if (flipMode < 0 || 7 < flipMode) {
			throw new IllegalArgumentException();
		}
		mFlipMode = flipMode;
		if (mLotation == null) {
			mMatrix = getFlipModeMatrix(flipMode);
		}
	}
	/**
	 * A non-null array needs at least four entries and is cloned, so later changes to the caller's
	 * array do not reach the sprite.
	 */
	public void setRotation(int[] lt) {
		if (lt != null) {
			if (lt.length < 4) {
				throw new IllegalArgumentException();
			}
			mLotation = lt.clone();
			Log.v("DoAStub", "Sprite.setRotation");
			mMatrix = null;
		} else {
			mLotation = null;
			mMatrix = getFlipModeMatrix(mFlipMode);
		}
	}

	/**
	 * Returns null for Graphics.FLIP_NONE and for any mode not listed. Any other result is
	 * mMatrixCache itself, which the next call resets and overwrites.
	 */
	Matrix getFlipModeMatrix(int mode) {
		Matrix matrix = null;
		if (mode != Graphics.FLIP_NONE) {
			matrix = mMatrixCache;
			matrix.reset();
			int tx, ty;
			switch(mode) {
			// 左右反転
			case Graphics.FLIP_HORIZONTAL:
				// Example: with offset x 5 and width 20, source columns 5 to 25 scale to -25 to
				// -5. Adding tx 25 brings them to 0 to 20, and ty -5 moves row 5 to 0.
				matrix.postScale(-1.0f, 1.0f);
				tx = mImageOffsetX + mSpriteWidth;
				ty = -mImageOffsetY;
				break;
			// 上下反転
			case Graphics.FLIP_VERTICAL:
				matrix.postScale(1.0f, -1.0f);
				tx = -mImageOffsetX;
				ty = mImageOffsetY + mSpriteHeight;
				break;
			// 90度回転
			case Graphics.FLIP_ROTATE_RIGHT:
				matrix.postRotate(90.0f);
				tx = mImageOffsetY + mSpriteHeight;
				ty = -mImageOffsetX;
				break;
			// 180度回転
			case Graphics.FLIP_ROTATE:
				matrix.postRotate(180.0f);
				tx = mImageOffsetX + mSpriteWidth;
				ty = mImageOffsetY + mSpriteHeight;
				break;
			// -90度回転
			case Graphics.FLIP_ROTATE_LEFT:
				matrix.postRotate(-90f);
				tx = -mImageOffsetY;
				ty = mImageOffsetX + mSpriteWidth;
				break;
			// 90度回転 + 左右反転
			case Graphics.FLIP_ROTATE_RIGHT_HORIZONTAL:
				matrix.postRotate(90.0f);
				matrix.postScale(-1.0f, 1.0f);
				tx = -mImageOffsetY;
				ty = -mImageOffsetX;
				break;
			// 90度回転 + 上下反転
			case Graphics.FLIP_ROTATE_RIGHT_VERTICAL:
				matrix.postRotate(90.0f);
				matrix.postScale(1.0f, -1.0f);
				tx = mImageOffsetY + mSpriteHeight;
				ty = mImageOffsetX + mSpriteWidth;
				break;
			default:
				return null;
			}
			// The translate step is skipped when both shifts are zero, because it would change
			// nothing.
			if (tx != 0 || ty != 0) {
				matrix.postTranslate(tx, ty);
			}
		}
		return matrix;
	}
}
