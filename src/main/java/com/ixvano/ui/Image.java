/*
 * Wraps an Android Bitmap as a drawable image. It keeps the source bitmap separately so that
 * transparency can be applied to a copy and later undone. A non-opaque alpha is held in a Paint,
 * and only mutable images hand out a Graphics. After dispose, the accessors that check mDisposed
 * throw UIException, because the bitmaps are released. The static factories create the private
 * subclass from a new or given bitmap.
 */
package com.ixvano.ui;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;

public abstract class Image {
	int mWidth;
	int mHeight;
	/**
	 * mBitmap is what gets drawn, and it may be a transparency-processed copy; mOriginalBitmap
	 * stays the unprocessed source.
	 */
	Bitmap mBitmap;
	int[] mOriginalPixels;
	Bitmap mOriginalBitmap;
	int mTransColor;
	Paint mPaint;
	int mAlpha;
	boolean mDisposed;
	boolean mMutable;

	protected Image() {
		// -1 sets every bit, and transparency compares only the low 24 bits, so the default
		// transparent colour matches white (0xFFFFFF).
		mTransColor = -1;
		mOriginalPixels = null;
		mAlpha = 255;
	}

	public static Image createImage(int width, int height) {
		if (width <= 0 || height <= 0) {
			throw new IllegalArgumentException();
		}

		// A bitmap created from a width, height and config is mutable, so getGraphics works on
		// images made here.
		Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
		Canvas canvas = new Canvas(bitmap);

		// The new image is filled with opaque black.
		canvas.drawColor(0xff000000);

		return new ImageImpl(bitmap);
	}

	public static Image createImage(int width, int height, int rgb[], int offset) {
		if (rgb == null) {
			throw new NullPointerException();
		}
		// The pixel rows are read packed, one after another; for example, width 10, height 5 and
		// offset 3 need at least 53 entries.
		if (width * height + offset > rgb.length) {
			throw new ArrayIndexOutOfBoundsException();
		}

		// A bitmap built from an int array is immutable, so getGraphics on this image throws
		// UnsupportedOperationException.
		Bitmap bitmap = Bitmap.createBitmap(rgb, offset, width, width, height, Bitmap.Config.ARGB_8888);
		return new ImageImpl(bitmap);
	}

	public abstract void dispose();

	public Graphics getGraphics() {
		if (mDisposed) {
			throw new UIException(UIException.ILLEGAL_STATE);
		}
		if (!mMutable) {
			throw new UnsupportedOperationException();
		}
		return new Graphics(this);
	}

	public int getWidth() {
		if (mDisposed) {
			throw new UIException(UIException.ILLEGAL_STATE);
		}
		return mWidth;
	}

	public int getHeight() {
		if (mDisposed) {
			throw new UIException(UIException.ILLEGAL_STATE);
		}
		return mHeight;
	}

	public void setTransparentColor(int rgb) {
		if (mDisposed) {
			throw new UIException(UIException.ILLEGAL_STATE);
		}
		mTransColor = rgb;
	}

	public int getTransparentColor() {
		if (mDisposed) {
			throw new UIException(UIException.ILLEGAL_STATE);
		}
		return mTransColor;
	}

	/**
	 * Enabling builds a fresh copy from the original each time, one row at a time through a
	 * single-row buffer. Every pixel whose RGB matches the transparent colour becomes 0, which is
	 * fully transparent. Disabling simply points back at the original.
	 */
	public void setTransparentEnabled(boolean enabled) {
		if (mDisposed) {
			throw new UIException(UIException.ILLEGAL_STATE);
		}
		final int width = mWidth;
		final int height = mHeight;
		if (enabled) {
			Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
			Bitmap origBitmap = mOriginalBitmap;

			// Alpha is ignored on both sides of the comparison, so a transparent colour of
			// 0x00FF00FF matches the pixel 0xFFFF00FF.
			final int transPixel = mTransColor & 0xFFFFFF;

			int[] convPixels = new int[width];
			for (int y = 0; y < height; ++y) {
				origBitmap.getPixels(convPixels, 0, width, 0, y, width, 1);
				for (int x = 0; x < width; ++x) {
					int pixel = convPixels[x];
					if (transPixel == (pixel & 0xFFFFFF)) {
						convPixels[x] = 0;
					}
				}
				bitmap.setPixels(convPixels, 0, width, 0, y, width, 1);
			}
			mBitmap = bitmap;
		} else {
			mBitmap = mOriginalBitmap;
		}
	}

	public void setAlpha(int alpha) {
		if (mDisposed) {
			throw new UIException(UIException.ILLEGAL_STATE);
		}
		if (alpha < 0 || 255 < alpha) {
			throw new IllegalArgumentException();
		}

		mAlpha = alpha;
		// A fully opaque image keeps no Paint (null); any lower alpha gets a Paint carrying that
		// value.
		if (255 != alpha) {
			mPaint = new Paint();
			mPaint.setAlpha(alpha);
		} else {
			mPaint = null;
		}
	}

	public int getAlpha() {
		if (mDisposed) {
			throw new UIException(UIException.ILLEGAL_STATE);
		}
		return mAlpha;
	}

	static Image androidCreateImage(Bitmap bitmap) {
		return new ImageImpl(bitmap);
	}

	public Bitmap androidGetBitmap() {
		return mBitmap;
	}

	private static class ImageImpl extends Image {
		private ImageImpl(Bitmap bitmap) {
			mBitmap = bitmap;
			mWidth = bitmap.getWidth();
			mHeight = bitmap.getHeight();
			mOriginalBitmap = bitmap;
			mMutable = bitmap.isMutable();
		}

		/**
		 * After this, the checked accessors throw, and androidGetBitmap returns null.
		 */
		public void dispose() {
			mBitmap = null;
			mOriginalPixels = null;
			mOriginalBitmap = null;
			mPaint = null;
			mDisposed = true;
		}
	}
}
