/*
 * Wraps an image file: size reads the file length, getInputStream opens a new stream, and getImage
 * decodes the file into a MediaImageImpl once and caches it.
 */
package com.ixvano.ui;

import android.util.Log;

import java.io.File;
import java.io.FileInputStream;
import java.io.InputStream;

/**
 * EncodedImage, DoJaによるアプリが扱える画像ファイル本体を表します
 */
public class EncodedImage {

	private File 					mFilePath;
	private MediaImage 			mMediaImage;

	/**
	 * 画像データのバイト数を返します。
	 *
	 * @return 画像データのバイト数が返されます
	 */
	public int size() {
		return (int)mFilePath.length();
	}

	/**
	 * 画像データをStreamとして返します。
	 *
	 * @return 画像データ内容を読むためのInputStreamが返されます
	 */
	public InputStream getInputStream() {
		FileInputStream ins=null;
		try {
			// Every call opens a new stream that the caller owns and must close; if opening fails,
			// the error is logged and null is returned.
			ins = new FileInputStream( mFilePath );
		} catch (Exception e) {
			Log.v( "EncodedImage.getInputStream", e.toString() );
		}
		return ins;
	}

	/**
	 * DoJaの画像が指し示す実際の画像データをMediaImageとして返します。
	 *
	 * @return 画像データを表すMediaImageが返されます
	 */
	public MediaImage getImage() {
		// Only a successful decode is cached; after a failure the field is still null, so the next
		// call tries again.
		if( mMediaImage != null ) return mMediaImage;

		mMediaImage = null;
		FileInputStream ins;
		try {
			ins = new FileInputStream( mFilePath );
			mMediaImage = new MediaImageImpl( ins );
		} catch (Exception e) {
			Log.v( "EncodedImage.getImage", e.toString() );
		}
		return mMediaImage;
	}

	EncodedImage( File file )
	{
		mFilePath = file;
	}

}
