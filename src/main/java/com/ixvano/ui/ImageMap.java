/*
 * Draws a tiled map in which a row-major grid of cell indices (mMapData, mMapWidth cells per row)
 * picks an Image for each cell, and only a rectangular window of the map is rendered. The
 * constructors fix the cell size in pixels. setImageMap installs the data and images and resets
 * the window to the whole map. setWindow, setWindowLocation and moveWindowLocation then move the
 * window within map bounds. In concatenated mode one image holds a grid of cells, and indices
 * count cells across all images. draw renders only the window cells that meet the canvas clip.
 */
package com.ixvano.ui;

import android.graphics.Rect;
import android.graphics.Region;
import android.util.Log;

public class ImageMap {

	private int[] mMapData;

	private int mMapWidth;
	private int mMapHeight;

	private int mWindowX;
	private int mWindowY;

	private int mWindowWidth;
	private int mWindowHeight;

	private Image[] mImages;
	/**
	 * Number of valid cell indices: the image array length, multiplied by the cells per image in
	 * concatenated mode; draw skips indices outside 0 to mImageCount-1.
	 */
	private int mImageCount;

	private boolean mConcat;
	/**
	 * Cells per concatenated image, with mConcatCountH holding the cells per row of that image;
	 * both are derived from the first image's size.
	 */
	private int mConcatCount;
	private int mConcatCountH;
	private int mCellWidth;
	private int mCellHeight;

	/**
	 * Scratch rectangles reused by every draw call instead of allocating new ones each frame.
	 */
	private Rect mDrawRect = new Rect();
	private Rect mSrcRect = new Rect();
	private Rect mDstRect = new Rect();

	// /////////////////////////////////////////////////////////////////////////////
	//
	// コンストラクタ
	//
	// /////////////////////////////////////////////////////////////////////////////

	/**
	 * ImageMapの新しいインスタンスを作成します。.
	 */
	protected ImageMap() {
		super();
	}

	/**
	 * ImageMapの新しいインスタンスを作成します。
	 * @param 一つのイメージが幅(ドット単位)
	 * @param 一つのイメージが高さ(ドット単位)
	 */
	public ImageMap(int width, int height) {
		if (width <= 0 || height <= 0) {
			throw new IllegalArgumentException();
		}

		mCellWidth = width;
		mCellHeight = height;
	}

	/**
	 * ImageMapの新しいインスタンスを作成します。と共に画像リストとマップ情報をセットします。
	 * @param 一つのイメージが幅(ドット単位)
	 * @param 一つのイメージが高さ(ドット単位)
	 * @param マップの幅(セル単位)
	 * @param マップの高さ(セル単位)
	 * @param マップのイメージ番号を格納した配列
	 * @param ImageMap に表示する Image インスタンスが格納されている配列
	 */
	public ImageMap(int width, int height, int mapWidth, int mapHeight, byte[] mapData,
			Image[] images) {
		if (width <= 0 || height <= 0) {
			throw new IllegalArgumentException();
		}

		// Byte indices are widened with sign extension, so stored values above 127 become negative
		// and draw leaves those cells empty.
		int len = mapData.length;
		int[] data = new int[len];

		for (int i = 0; i < len; i++) {
			data[i] = mapData[i];
		}
		mCellWidth = width;
		mCellHeight = height;
		setImageMap(mapWidth, mapHeight, data, images, false);
	}

	/**
	 * ImageMapの新しいインスタンスを作成します。と共に画像リストとマップ情報をセットします。
	 * @param 一つのイメージが幅(ドット単位)
	 * @param 一つのイメージが高さ(ドット単位)
	 * @param マップの幅(セル単位)
	 * @param マップの高さ(セル単位)
	 * @param マップのイメージ番号を格納した配列
	 * @param ImageMap に表示する Image インスタンスが格納されている配列
	 */
	public ImageMap(int width, int height, int mapWidth, int mapHeight, int[] mapData,
			Image[] Images) {
		if (width <= 0 || height <= 0) {
			throw new IllegalArgumentException();
		}
		mCellWidth = width;
		mCellHeight = height;
		setImageMap(mapWidth, mapHeight, mapData, Images, false);
	}

	/**
	 * ImageMapの新しいインスタンスを作成します。と共に画像リストとマップ情報をセットします。
	 * @param 一つのイメージが幅(ドット単位)
	 * @param 一つのイメージが高さ(ドット単位)
	 * @param マップの幅(セル単位)
	 * @param マップの高さ(セル単位)
	 * @param マップのイメージ番号を格納した配列
	 * @param ImageMap に表示する Image インスタンスが格納されている配列
	 * @param 各 Image が複数セルを連結した画像かどうか
	 */
	public ImageMap(int w1, int h1, int w2, int h2, int[] mapData, Image[] Images, boolean bConcat) {
		if (w1 <= 0 || h1 <= 0) {
			throw new IllegalArgumentException();
		}

		mCellWidth = w1;
		mCellHeight = h1;

		setImageMap(w2, h2, mapData, Images, bConcat);
	}

	// /////////////////////////////////////////////////////////////////////////////
	//
	// パブリックメソッド
	//
	// /////////////////////////////////////////////////////////////////////////////

	/**
	 * マップの幅、マップの高さ、マップを構成するイメージの数値データの配列、マップを構成するイメージの配列をセットします。
	 * 
	 * @param マップの幅(セル単位)
	 * @param マップの高さ(セル単位)
	 * @param マップのイメージ番号を格納した配列
	 * @param ImageMap に表示する Image インスタンスが格納されている配列
	 */
	public void setImageMap(int mapWidth, int mapHeight, byte[] mapData, Image[] images) {
		int len = mapData.length;
		int[] data = new int[len];

		for (int i = 0; i < len; i++) {
			data[i] = mapData[i];
		}

		setImageMap(mapWidth, mapHeight, data, images, false);
	}

	/**
	 * マップの幅、マップの高さ、マップを構成するイメージの数値データの配列、マップを構成するイメージの配列をセットします。
	 * 
	 * @param マップの幅
	 * @param マップの高さ
	 * @param マップのイメージ番号を格納した配列
	 * @param ImageMap に表示する Image インスタンスが格納されている配列
	 */
	public void setImageMap(int mapWidth, int mapHeight, int[] mapData, Image[] Images) {
		setImageMap(mapWidth, mapHeight, mapData, Images, false);
	}

	/**
	 * マップの幅、マップの高さ、マップを構成するイメージの数値データの配列、マップを構成するイメージの配列、
	 * 各 Image が複数セルを連結した画像かどうかをセットします。
	 * 
	 * @param マップの幅(セル単位)
	 * @param マップの高さ(セル単位)
	 * @param マップのイメージ番号を格納した配列
	 * @param ImageMap に表示する Image インスタンスが格納されている配列
	 * @param 各 Image が複数セルを連結した画像かどうか
	 */
	public void setImageMap(int mapWidth, int mapHeight, int[] mapData, Image[] Images,
			boolean bConcat) {
		if (mapData == null || Images == null) {
			throw new NullPointerException();
		}

		if (mapWidth < 0 || mapHeight < 0) {
			throw new IllegalArgumentException();
		}

		// Data longer than mapWidth*mapHeight is accepted and the extra entries are ignored; with
		// a zero width or height any array passes.
		if (mapData.length < mapWidth * mapHeight) {
			throw new IllegalArgumentException();
		}

		mMapData = mapData;
		mImages = Images;

		mMapWidth = mapWidth;
		mMapHeight = mapHeight;

		mConcat = bConcat;

		int w1 = mCellWidth;
		int h1 = mCellHeight;

		mImageCount = Images.length;

		if (mImageCount > 0) {
			Image image = Images[0];
			int w2 = image.getWidth();
			int h2 = image.getHeight();

			// Only the first image is measured, and its counts apply to every image. Example:
			// 16x16 cells and a 64x32 first image give mConcatCountH 4 and mConcatCount 2*4=8;
			// with 3 images mImageCount becomes 24.
			if (bConcat) {
				mConcatCountH = w2 / w1;

				mConcatCount = (h2 / h1) * mConcatCountH;

				mImageCount *= mConcatCount;
			} else {
				mConcatCount = 0;
			}
		} else {
			Log.v("CVT", "setImageMap 0 image");
			mConcatCount = 0;
		}

		// Resetting the window to the full map keeps it inside the bounds of the new map.
		mWindowX = 0;
		mWindowY = 0;
		mWindowWidth = mapWidth;
		mWindowHeight = mapHeight;

	}

	/**
	 * マップに対して、指定された位置、サイズの領域を表示ウィンドウとして設定します。
	 * 
	 * @param x座標(セル単位)
	 * @param y座標(セル単位)
	 * @param 幅(セル単位)
	 * @param 高さ(セル単位)
	 */
	public void setWindow(int ch, int cv, int cwidth, int cheight) {
		// The window must lie wholly inside the map; a zero width or height is allowed.
		if (ch < 0 || cv < 0 || cwidth < 0 || cheight < 0 || mMapWidth < (ch + cwidth)
				|| mMapHeight < (cv + cheight)) {
			throw new IllegalArgumentException();
		}

		mWindowX = ch;
		mWindowY = cv;

		mWindowWidth = cwidth;
		mWindowHeight = cheight;
	}

	/**
	 * マップ上の指定された位置に表示ウィンドウを移動します。
	 * 
	 * @param x座標(セル単位)
	 * @param y座標(セル単位)
	 */
	public void setWindowLocation(int ch, int cv) {
		if (ch < 0 || cv < 0 || mMapWidth < (mWindowWidth + ch) || mMapHeight < (mWindowHeight + cv)) {
			throw new IllegalArgumentException();
		}
		mWindowX = ch;
		mWindowY = cv;
	}

	/**
	 * マップ上で表示ウィンドウを指定された方向に移動します。
	 * 
	 * @param x移動量(セル単位)
	 * @param y移動量(セル単位)
	 */
	public void moveWindowLocation(int chd, int cvd) {
		// Example: a 5x5 window at (2,3) on a 10x10 map moved by (4,0) gives ch=6, and 6+5=11
		// exceeds 10, so the call throws and the window stays where it was.
		int ch = mWindowX + chd;
		int cv = mWindowY + cvd;
		if (ch < 0 || cv < 0 || mMapWidth < (mWindowWidth + ch) || mMapHeight < (mWindowHeight + cv)) {
			throw new IllegalArgumentException();
		}
		mWindowX = ch;
		mWindowY = cv;
	}

	/**
	 * Canvas に表示ウィンドウを描画します。
	 */
	void draw(android.graphics.Canvas c, int x, int y) {
		Rect rc = mDrawRect;
		// The clip bounds are copied into the reused rectangle and then narrowed to the window's
		// pixel area at (x,y); nothing is drawn when they don't overlap.
		c.getClipBounds(rc);

		int w1 = mCellWidth;
		int h1 = mCellHeight;

		if (rc.intersect(x, y, x + mWindowWidth * w1, y + mWindowHeight * h1)) {
			// The clip state is saved and the clip is replaced by the intersection; each exit path
			// below calls restore to balance this save.
			c.save(android.graphics.Canvas.CLIP_SAVE_FLAG);
			c.clipRect(rc, Region.Op.REPLACE);

			boolean isCached = false;

			try {
				int cls = mWindowX;
				int row = mWindowY;

				// Visible cell range, in map cells. Example: w1=16, x=0, window column 2, clip
				// 20..48 gives clm_s=2+20/16=3 and clm_e=2+47/16=4; the -1 stops a right edge that
				// falls on a cell boundary from adding a fifth column.
				int clm_s = cls + (rc.left - x) / w1;
				int clm_e = cls + (rc.right - x - 1) / w1;
				int row_s = row + (rc.top - y) / h1;
				int row_e = row + (rc.bottom - y - 1) / h1;

				int[] data = mMapData;
				Image[] images = mImages;
				int imgcount = mImageCount;

				if (imgcount == 0) {
					c.restore();
					return;
				}

				Rect src = mSrcRect;
				Rect dst = mDstRect;

				// Pixel position of the first visible cell, aligned to a cell boundary so that
				// partly clipped edge cells still draw in place and the clip trims them.
				int dy = y + (row_s - row) * h1;
				int dx = x + (clm_s - cls) * w1;

				int acol = mMapWidth;

				if (mConcat == false) {
					for (int c_row = row_s; c_row <= row_e; c_row++, dy += h1) {
						int cdx = dx;
						// Row-major index: row times map width plus column.
						int sy = c_row * acol;
						int sx = sy + clm_s;

						int walker = sx;

						for (int c_col = clm_s; c_col <= clm_e; c_col++, walker++) {
							int n = data[walker];

							// Out-of-range indices and null images leave the cell empty.
							if (n < 0 || n >= imgcount) {
							} else {
								Image image = images[n];

								if (image == null) {
								} else {
									// A disposed image is still drawn; isCached records it, and
									// draw throws ILLEGAL_STATE after restoring the canvas.
									if (image.mDisposed)
										isCached = true;

									// In plain mode each cell shows the top-left w1 x h1 area of
									// its image.
									src.left = 0;
									src.top = 0;
									src.right = w1;
									src.bottom = h1;

									dst.left = cdx;
									dst.top = dy;
									dst.right = cdx + w1;
									dst.bottom = dy + h1;

									c.drawBitmap(image.mBitmap, src, dst, image.mPaint);

								}
							}

							cdx += w1;
						}
					}

				} else {
					Image image = images[0];

					int w2 = image.getWidth();
					// 連結画像の横方向のセル数
					int h2 = w2 / w1;

					int ca_h = mConcatCount;

					for (int c_row = row_s; c_row <= row_e; c_row++, dy += h1) {
						int cdx = dx;
						int sy = c_row * acol;
						int sx = sy + clm_s;

						int walker = sx;

						for (int c_col = clm_s; c_col <= clm_e; c_col++, walker++) {
							int n = data[walker];

							if (n < 0 || n >= imgcount) {
							} else {
								// Example: mConcatCount 8 and 4 cells per image row with n=13 pick
								// image 13/8=1, local cell 13%8=5, source x (5%4)*16=16 and source
								// y (5/4)*16=16.
								Image cached = images[n / ca_h];

								if (cached == null) {
								} else {
									if (cached.mDisposed)
										isCached = true;

									n %= ca_h;

									int sx2 = (n % h2) * w1;
									int sy2 = (n / h2) * h1;

									src.left = sx2;
									src.top = sy2;
									src.right = sx2 + w1;
									src.bottom = sy2 + h1;

									dst.left = cdx;
									dst.top = dy;
									dst.right = cdx + w1;
									dst.bottom = dy + h1;

									c.drawBitmap(cached.mBitmap, src, dst, cached.mPaint);
								}
							}

							cdx += w1;
						}
					}
				}
			} catch (Exception e) {
				// Any exception while drawing is logged and swallowed so that restore below still
				// runs.
				Log.v("DoALib", "ImageMap.draw unknown error.");
				e.printStackTrace();
			}

			c.restore();

			if (isCached)
				throw new UIException(UIException.ILLEGAL_STATE);
		}
	}
}
