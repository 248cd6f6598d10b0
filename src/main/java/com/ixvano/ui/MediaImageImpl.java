package com.ixvano.ui;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import com.ixvano.io.ConnectionException;

import java.io.IOException;
import java.io.InputStream;

import javax.microedition.io.Connector;

/**
 * @hide
 * Android環境用のMediaImageインターフェイス実装クラス。
 */
public final class MediaImageImpl implements MediaImage {

	/**
	 * Set by every constructor and replaced by use(key, ...). Size queries read it directly.
	 */
	Image mImage = null;
	/**
	 * Null until setExifData or use(key, ...) supplies a value. No constructor reads Exif.
	 */
	ExifData mExif = null;
	
	/**
	 * MediaImageImpl を構築する．
	 * ストリームから読み込んだデータを解釈して MediaImageImpl のイメージを作成する．
	 * imgDataがnullのとき NullPointerException ，
	 * imgDataが画像として解釈できないとき UIException を発生する．
	 * 
	 * @param imgData 画像データ
	 */
	public MediaImageImpl(InputStream imgData) {
		if(imgData == null) {
			throw new NullPointerException();
		}
		
		// decodeStream returns null for data it cannot decode, and that case becomes UIException.
		// The stream is not closed here.
		Bitmap image = BitmapFactory.decodeStream(imgData);
		if(image == null) {
			throw new UIException();
		}
		mImage = Image.androidCreateImage(image);
	}

	/**
	 * MediaImageImpl を構築する．
	 * 指定されたファイルを読み込んで MediaImageImpl のイメージを作成する．
	 * fileNameがnullのとき NullPointerException ，
	 * fileNameが空文字列のとき IllegalArgumentException ，
	 * 読み込みに失敗したとき、または画像として解釈できないとき UIException を発生する．
	 * 
	 * @param fileName 画像ファイル名
	 */
	public MediaImageImpl(String fileName) {
		if(fileName == null) {
			throw new NullPointerException();
		} else if(fileName.equals("")) {
			throw new IllegalArgumentException();
		}
		
		Bitmap image;
		// The stream is closed whether or not it decodes.
		try (InputStream is = Connector.openInputStream(fileName)) {
			// A failure to open the file is also turned into UIException, so callers see one
			// exception type for every load failure.
			image = BitmapFactory.decodeStream(is);
		} catch(IOException ioe) {
			// ファイルを開けない場合もUIExceptionとする
			throw new UIException();
		}

		if(image == null) {
			throw new UIException();
		}
		mImage = Image.androidCreateImage(image);
	}
	
	/**
	 * MediaImageImpl を構築する．
	 * バイト列を解釈して MediaImageImpl のイメージを作成する．
	 * imgDataがnullのとき NullPointerException ，
	 * imgDataが画像として解釈できないとき UIException を発生する．
	 * 
	 * @param imgData 画像データ
	 */
	public MediaImageImpl(byte[] imgData) {
		if(imgData == null) {
			throw new NullPointerException();
		}
		
		Bitmap image = BitmapFactory.decodeByteArray(imgData, 0, imgData.length);
		if(image == null) {
			throw new UIException();
		}
		mImage = Image.androidCreateImage(image);
	}

	/**
	 * MediaImageImpl を構築する．
	 * 横幅width，縦幅heightのImageを生成する．
	 * 
	 * @param width 生成するImageの横幅．単位はピクセル
	 * @param height 生成するImageの縦幅．単位はピクセル
	 */
	public MediaImageImpl(int width, int height) {
		// The sizes are not checked here. Any validation is left to Image.createImage.
		mImage = Image.createImage(width, height);
	}
	
	@Override
	public void dispose() {
		// スタブ実装
	}

	@Override
	public void use() throws ConnectionException {
		// スタブ実装
	}

	@Override
	public void use(MediaResource key, boolean release) throws ConnectionException {
		// A null key is ignored and the current image is kept.
		if(key != null) {
			if((key instanceof MediaImage) == false) {
				throw new UIException(UIException.UNSUPPORTED_FORMAT);
			} else {
				// Assumes every MediaImage key is a MediaImageImpl. Any other implementation
				// throws ClassCastException here.
				MediaImageImpl keyImage = (MediaImageImpl)key;
				// ライフサイクル以外の部分についてのみサポート
				this.mImage = keyImage.mImage;
				this.mExif = keyImage.mExif;
			}
		}
	}

	@Override
	public void unuse() {
		// スタブ実装
	}
	
	@Override
	public boolean isRedistributable() {
		// スタブ実装
		return false;
	}
	
	@Override
	public boolean setRedistributable(boolean redistributable) {
		// スタブ実装
		return false;
	}
	
	@Override
	public String getProperty(String name) {
		// スタブ実装
		return null;
	}
	
	@Override
	public void setProperty(String name, String value) {
		// スタブ実装
	}
	
	@Override
	public int getHeight() {
		return mImage.getHeight();
	}

	@Override
	public int getWidth() {
		return mImage.getWidth();
	}

	@Override
	public Image getImage() {
		return mImage;
	}

	@Override
	public ExifData getExifData() {
		return mExif;
	}

	@Override
	public void setExifData(ExifData data) {
		mExif = data;
	}

}
