package com.ixvano.ui;

import android.util.Log;

public class Palette {
	int[] mcvtiColors;
	int mcvtiEntryCount = 0;
	private PalettedImage parent = null;

	/**
	 * コンストラクタ
	 * @param colorCount エントリ数
	 */
	public Palette(int colorCount) {
		Log.v("DoAStub", "Palette.Palette:1");
		mcvtiEntryCount = colorCount;
		mcvtiColors = new int[colorCount];
	}

	/**
	 * コンストラクタ
	 * @param clut パレットデータ
	 */
	public Palette(int[] clut) {
		Log.v("DoAStub", "Palette.Palette:2");
		// The array is kept as given, not copied, so later changes to clut show up in this
		// palette.
		mcvtiEntryCount = clut.length;
		mcvtiColors = clut;
	}

	/**
	 * パレットのエントリ数を取得する。
	 * @return エントリ数
	 */
	public int getEntryCount() {
		Log.v("DoAStub", "Palette.getEntryCount");
		return mcvtiEntryCount;
	}

	/**
	 * 指定エントリのRGB色を設定する。
	 * @param index エントリのインデックス
	 * @param rgb RGB色
	 */
	public void setEntry(int index, int rgb) {
		Log.v("DoAStub", "Palette.setEntry");
		mcvtiColors[index] = rgb;
		// Each single entry change rebuilds the owning image's bitmap.
		if (parent != null) {
			parent.recreateBitmap();
		}
	}

	/**
	 * 指定エントリのRGB色を取得する。
	 * @param index エントリのインデックス
	 * @return RGB色
	 */
	public int getEntry(int index) {
		Log.v("DoAStub", "Palette.getEntry");
		return mcvtiColors[index];
	}

	/**
	 * コンストラクタ
	 * @param data PalettedImageのデータ
	 */
	Palette(byte[] data) {
		// The GIF's logical screen descriptor gives the colour-table size in byte 10 as 2^(n+1).
		mcvtiEntryCount = 1 << ((data[10] & 0x07) + 1);
		mcvtiColors = new int[mcvtiEntryCount];
		for (int i = 0; i < mcvtiEntryCount; i++) {
			// Entries are 3 bytes (R, G, B) starting at byte 13 and are always made opaque, e.g.
			// entry 2 reads bytes 19, 20 and 21.
			mcvtiColors[i] = 0xff000000 | ((data[13 + i*3] & 0xff) << 16) | ((data[13 + i*3 + 1] & 0xff) << 8) | (data[13 + i*3 + 2] & 0xff);
		}
	}

	/**
	 * このPaletteオブジェクトがどのPalettedImageオブジェクトに所属するかを設定する。
	 * @param parent 設定するPalettedImageオブジェクト
	 */
	void setParent(PalettedImage parent) {
		this.parent = parent;
	}
}
