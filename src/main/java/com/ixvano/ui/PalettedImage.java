/*
 * Palette-based still images backed by an Android Bitmap. The byte and stream factories decode the
 * data with BitmapFactory, keep the raw bytes, and parse a Palette from them. The size factory
 * fills a new ARGB bitmap with black and keeps no raw data. setPalette links the palette back to
 * the image, so later setEntry calls run recreateBitmap: it writes every palette colour into the
 * raw bytes as RGB triples starting at offset 13, then decodes the bytes again. The transparency
 * accessors only store and return values.
 */
package com.ixvano.ui;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.util.Log;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;

/**
 * 画像のレンダリングに色パレットを使用するタイプの静止画像を表すクラス。<br>
 */
public abstract class PalettedImage extends Image {
	/**
	 * Once linked by setPalette, changing an entry of this palette rebuilds this image's bitmap.
	 */
	protected Palette mcvtiPalette;
	/**
	 * Null for images created from a size. Otherwise it is the caller's own array, which
	 * recreateBitmap writes into.
	 */
	protected byte[] mcvtiData;
	/**
	 * Only stored and returned. Nothing in this class applies it to the bitmap.
	 */
	protected int mcvtiTransIndex;
	protected int mcvtiTransColor;

	protected PalettedImage() {
		Log.v("DoAStub", "PalettedImage.PalettedImage");
	}
	/**
	 * PalettedImageオブジェクトを生成する。<br>
	 * InputStreamから画像データの読み込みができなかった、または正しく読み込めたデータが無かった場合は例外。<br>
	 * @param src 静止画像データ
	 * @return 生成されたPalettedImageオブジェクト
	 */
	public static PalettedImage createPalettedImage(InputStream src) {
		Log.v("DoAStub", "PalettedImage.createPalettedImage:1");
		if (src == null) {
			throw new NullPointerException();
		}
		// Reads the whole stream into memory in 1 KB chunks.
		byte[] buff = new byte[1024];
		ByteArrayOutputStream os = new ByteArrayOutputStream();
		int ret;
		try {
			while ((ret = src.read(buff)) != -1) {
				os.write(buff, 0, ret);
			}
		} catch (IOException e) {
			// A read error is printed and swallowed, so decoding goes on with the bytes read so
			// far. If those bytes do not decode, the byte overload throws
			// IllegalArgumentException.
			e.printStackTrace();
		}
		return createPalettedImage(os.toByteArray());
	}

	/**
	 * PalettedImageオブジェクトを生成する。<br>
	 * デコードできないデータを指定された場合は例外。<br>
	 * @param image 静止画像データ
	 * @return 生成されたPalettedImageオブジェクト
	 */
	public static PalettedImage createPalettedImage(byte[] image) {
		Log.v("DoAStub", "PalettedImage.createPalettedImage:2");
		if (image == null) {
			throw new NullPointerException();
		}
		// decodeByteArray returns null for data it cannot decode, and that case is turned into
		// IllegalArgumentException.
		Bitmap bitmap = BitmapFactory.decodeByteArray(image, 0, image.length);
		if (bitmap == null) {
			throw new IllegalArgumentException();
		}
		// The array is kept by reference, so later palette changes also modify the caller's bytes.
		return new PalettedImageImpl(bitmap, image);
	}

	/**
	 * 黒で塗りつぶされたPalettedImageオブジェクトを生成する。<br>
	 * width/height が 0 以下の値の場合は例外。<br>
	 * @param width 幅
	 * @param height 高さ
	 * @return 生成されたPalettedImageオブジェクト
	 */
	public static PalettedImage createPalettedImage(int width, int height) {
		Log.v("DoAStub", "PalettedImage.createPalettedImage:3");
		if (width <= 0 || height <= 0) {
			throw new IllegalArgumentException();
		}
		// Fills the bitmap with opaque black. This image gets no raw data and no palette, so
		// getPalette returns null until setPalette is called.
		Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
		android.graphics.Canvas canvas = new android.graphics.Canvas(bitmap);
		canvas.drawColor(0xff000000);
		return new PalettedImageImpl(bitmap);
	}

	/**
	 * Only logs. The image is not changed.
	 */
	public void changeData(InputStream src) {
		Log.v("DoAStub", "PalettedImage.changeData");
	}

	public void changeData(byte[] image) {
		Log.v("DoAStub", "PalettedImage.changeData");
	}

	/**
	 * 該当PalettedImageオブジェクトのパレットを更新する。<br>
	 * @param palette PalettedImageの色パレット
	 */
	public void setPalette(Palette palette) {
		Log.v("DoAStub", "PalettedImage.setPalette");
		// The palette must be assigned before recreateBitmap runs, because recreateBitmap reads
		// mcvtiPalette. A null palette throws at setParent.
		palette.setParent(this);
		mcvtiPalette = palette;
		recreateBitmap();
	}

	/**
	 * 該当するPalettedImageのパレットを取得する。
	 * @return 現在のパレット
	 */
	public Palette getPalette() {
		Log.v("DoAStub", "PalettedImage.getPalette");
		return mcvtiPalette;
	}

	/**
	 * Graphicsオブジェクトを取得する。<br>
	 */
	public final Graphics getGraphics() {
		Log.v("DoAStub", "PalettedImage.getGraphics");
		return super.getGraphics();
	}

	/**
	 * 透明色を有効、無効に設定する。（PalettedImageでは非サポートとする）
	 * @param b 有効(true）、無効(false)を指定
	 */
	final public void setTransparentEnabled(boolean b) {
		Log.v("DoAStub", "PalettedImage.setTransparentEnabled");
	}

	/**
	 * 透明色を指定する。
	 * @param index パレットのインデックス 
	 */
	public void setTransparentIndex(int index) {
		Log.v("DoAStub", "PalettedImage.setTransparentIndex");
		mcvtiTransIndex = index;
	}

	/**
	 * 透明色を取得する。 
	 * @return パレットのインデックス
	 */
	public int getTransparentIndex() {
		Log.v("DoAStub", "PalettedImage.getTransparentIndex");
		return mcvtiTransIndex;
	}
	
	/**
	 * 透明色を取得する。（PalettedImageでは非サポートとする）
	 */
	final public int getTransparentColor() {
		Log.v("DoAStub", "PalettedImage.getTransparentColor");
		return mcvtiTransColor;
	}
	
	/**
	 * 透明色を設定する。（PalettedImageでは非サポートとする）
	 * @param rgb 透明色
	 */
	final public void setTransparentColor(int rgb) {
		Log.v("DoAStub", "PalettedImage.setTransparentColor");
		mcvtiTransColor = rgb;
	}
	
	/**
	 * Each colour i is written to bytes 13+3i to 15+3i, and its alpha is dropped. For example,
	 * 0xFF336699 at index 2 puts 0x33, 0x66 and 0x99 into bytes 19, 20 and 21. Only mBitmap is
	 * replaced; the width, height and mOriginalBitmap keep the values set at construction.
	 */
	void recreateBitmap() {
		int[] colors = mcvtiPalette.mcvtiColors;
		byte[] data = mcvtiData;
		// An image made from a size has no data to write back, and keeps its pixels.
		if (data == null) {
			return;
		}
		for (int i = 0; i < colors.length; i++) {
			data[13 + i*3] = (byte)((colors[i] & 0x00ff0000) >> 16);
			data[13 + i*3 + 1] = (byte)((colors[i] & 0x0000ff00) >> 8);
			data[13 + i*3 + 2] = (byte)(colors[i] & 0x000000ff);
		}
		mBitmap = BitmapFactory.decodeByteArray(data, 0, data.length);
	}

	/**
	 * The concrete type that every factory here returns.
	 */
	private static class PalettedImageImpl extends PalettedImage {
		private PalettedImageImpl(Bitmap bitmap) {
			mBitmap = bitmap;
			mWidth = bitmap.getWidth();
			mHeight = bitmap.getHeight();
			mOriginalBitmap = bitmap;
			// The mutable flag follows the bitmap itself.
			mMutable = bitmap.isMutable();
		}

		private PalettedImageImpl(Bitmap bitmap, byte[] data) {
			mBitmap = bitmap;
			mWidth = bitmap.getWidth();
			mHeight = bitmap.getHeight();
			mOriginalBitmap = bitmap;
			mMutable = bitmap.isMutable();
			mcvtiData = data;
			mcvtiPalette = new Palette(data);
		}
		
		/**
		 * Drops the bitmap and paint references and marks the image disposed. The raw data and the
		 * palette stay referenced.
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
