/*
 * Image media: its pixel width and height, the Image itself, and get and set access to its
 * ExifData.
 */
package com.ixvano.ui;

/**
 * 画像メディアを扱うインターフェイス
 */
public interface MediaImage extends MediaResource {
	public int getWidth();

	public int getHeight();

	public Image getImage();

	public ExifData getExifData();

	public void setExifData(ExifData data);
}
