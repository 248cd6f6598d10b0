package com.ixvano.ui;

import android.graphics.Bitmap;
import android.graphics.Rect;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

import jp.co.pelvedex.doalib.DoAActivity;

/**
 * 各種画像フォーマットでのエンコードをサポートするクラス。.
 * 
 */
public class ImageEncoder {
	/** 品質指定: 高. */
	public static final int ATTR_QUALITY_HIGH = 0;
	/** 品質指定: 中. */
	public static final int ATTR_QUALITY_STANDARD = 1;
	/** 品質指定: 低. */
	public static final int ATTR_QUALITY_LOW = 2;
	/** フォーマット方式: 品質のフォーマット. */
	public static final int QUALITY = 0;

	private static int mFileNo = 0;
	/**
	 * Always replaced in the constructor by "JPEG" or "PNG"; encode maps only these two names to a
	 * compress format.
	 */
	private String mType = "JPEG";

	/**
	 * ファクトリメソッド。.
	 * 
	 * @param type
	 *            画像フォーマットのタイプ
	 * @return ImageEncoderクラスのインスタンス
	 */
	public static ImageEncoder getEncoder(String type) {
		return new ImageEncoder(type);
	}

	/**
	 * 指定された指定された attrKey に指定された属性値を適用します。.
	 * 
	 * @param key
	 *            属性キー
	 * @param value
	 *            属性値
	 */
	public void setAttribute(int key, int value) {
		// サポートしない。何もしない
	}

	/**
	 * 指定された指定された key に対して属性値の適用が可能かどうかを判断します。.
	 * 
	 * @param key
	 *            属性キー
	 * @return 指定されたキーに対して属性値の適用が可能な場合はtrue
	 */
	public boolean isAvailable(int key) {
		// Only QUALITY is a known key; any other key throws rather than returning false.
		if (key == QUALITY) {
			return true;
		} else {
			throw new IllegalArgumentException();
		}
	}

	/**
	 * 指定された画像のフォーマット。
	 * 
	 * @param image
	 *            エンコード処理の画像
	 * @param x
	 *            エンコードする領域の開始位置のX座標
	 * @param y
	 *            エンコードする領域の開始位置のY座標
	 * @param width
	 *            エンコードする領域の幅
	 * @param height
	 *            エンコードする領域の高さ
	 * @return EncodedImageクラスのインスタンス
	 */
	public EncodedImage encode(Image image, int x, int y, int width, int height) {
		if (image == null) {
			throw new NullPointerException();
		}
		if (width < 0 || height < 0) {
			throw new IllegalArgumentException();
		}
		// The region must fit inside the image, e.g. mWidth 100, x 60, width 50 gives 110 > 100
		// and is rejected. A zero width or height passes these checks.
		if ((x + width) > image.mWidth || (y + height) > image.mHeight) {
			throw new IllegalArgumentException();
		}

		Bitmap bitmap = image.mBitmap;
		if (bitmap == null) {
			// An image without a bitmap cannot be encoded; this is reported as UIException.UNDEFINED.
			throw new UIException(UIException.UNDEFINED);
		}

		Bitmap.CompressFormat cf;
		if (mType.equals("JPEG")) {
			cf = Bitmap.CompressFormat.JPEG;
		} else if (mType.equals("PNG")) {
			cf = Bitmap.CompressFormat.PNG;
		} else {
			throw new UIException(UIException.ILLEGAL_STATE);
		}

		// 一時ファイル書き込み
		bitmap = Bitmap.createBitmap(bitmap, x, y, width, height);
		ByteArrayOutputStream bos = new ByteArrayOutputStream();
		// Quality is fixed at 100; PNG is lossless, so Android ignores the value for it.
		bitmap.compress(cf, 100, bos);

		// The encoded bytes go to a cache file, and the EncodedImage is built on that file, not on
		// the byte array.
		return new EncodedImage(createCacheFile(bos.toByteArray()));
	}

	/**
	 * 指定された画像のフォーマット。.
	 * 
	 * @param canvas
	 *            エンコード画像
	 * @param x
	 *            エンコードする領域の開始位置のX座標
	 * @param y
	 *            エンコードする領域の開始位置のY座標
	 * @param width
	 *            エンコードする領域の幅
	 * @param height
	 *            エンコードする領域の高さ
	 * @return EncodedImageクラスのインスタンス
	 */
	public EncodedImage encode(Canvas canvas, int x, int y, int width,
			int height) {
		if (canvas == null) {
			throw new NullPointerException();
		}
		if (width < 0 || height < 0) {
			throw new IllegalArgumentException();
		}
		Rect rect = canvas.getCanvasRect();
		// Bounds are checked against the canvas rectangle's right and bottom edges rather than a
		// stored width and height.
		if ((x + width) > rect.right || (y + height) > rect.bottom) {
			throw new IllegalArgumentException();
		}
		// A canvas that is not shown is rejected before its bitmap is fetched.
		if (canvas.mShow == false) {
			throw new UIException(UIException.ILLEGAL_STATE);
		}

		Bitmap.CompressFormat cf;
		if (mType.equals("JPEG")) {
			cf = Bitmap.CompressFormat.JPEG;
		} else if (mType.equals("PNG")) {
			cf = Bitmap.CompressFormat.PNG;
		} else {
			throw new UIException(UIException.ILLEGAL_STATE);
		}

		Bitmap bitmap = canvas.getPaintGraphics().getAndroidBitmap();
		if (bitmap == null) {
			throw new UIException(UIException.UNDEFINED);
		}

		// 一時ファイル書き込み
		bitmap = Bitmap.createBitmap(bitmap, x, y, width, height);
		ByteArrayOutputStream bos = new ByteArrayOutputStream();
		bitmap.compress(cf, 100, bos);

		return new EncodedImage(createCacheFile(bos.toByteArray()));
	}

	/**
	 * ImageEncoderの新しいインスタンスを作成します。キャッシュFileの作成は、Encode時に行う。
	 * 
	 * @param type 画像フォーマットのタイプ
	 */
	protected ImageEncoder(String type) {
		if (type == null) {
			throw new NullPointerException();
		} else if (type.equals("JPEG") || type.equals("PNG")) {
			mType = type;
		} else {
			// An unsupported type fails here with UIException.UNSUPPORTED_FORMAT, before any encoding is
			// attempted.
			throw new UIException(UIException.UNSUPPORTED_FORMAT);
		}
	}

	/**
	 * 一時ファイルを作成する関数。データはPNGに統一とりあえず.
	 * 
	 * @param bArray ファイルの中身に書き込む
	 * @return 一時ファイル
	 */
	private File createCacheFile(byte[] bArray) {
		if (bArray == null) {
			throw new NullPointerException();
		}

		// The counter is static, so every encoder in the process gets a new name: IEChache0.png,
		// IEChache1.png, and so on.
		File file = new File(DoAActivity.getInstance().getCacheDir(),
				"IEChache" + (mFileNo++) + ".png");
		FileOutputStream fos = null;
		try {
			fos = new FileOutputStream(file);
			fos.write(bArray);
			fos.flush();
		} catch (IOException e) {
			// I/O failures surface as UIException; the finally block closes the stream even when
			// the write fails, and a failed close also becomes UIException.
			throw new UIException();
		} finally {
			try {
				if (fos != null) {
					fos.close();
				}
			} catch (IOException e) {
				throw new UIException();
			}
		}

		return file;
	}
}
