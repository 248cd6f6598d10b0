package com.ixvano.opt.ui;

import android.util.Log;

import com.ixvano.ui.Image;

/**
 * サブ液晶ディスプレイの情報を取得し、画像を表示するクラスである。
 *
 */
public class SubDisplay {

	/**
	 * コンストラクタ
	 */
	protected SubDisplay(){
		// Protected, and every member is static.
		Log.v("DoAStub", "SubDisplay.SubDisplay");
	}
	/**
	 * Gets the width in number of dots of the SubDisplay.
	 * @return number of horizontal pixels on the SubDisplay.
	 */
	public static int getWidth(){
		Log.v("DoAStub", "SubDisplay.getWidth");
		// Width and height are both 0, so an image sized from them has zero area.
		return 0;
	}
	/**
	 * Gets the height in number of dots of the SubDisplay.
	 * @return number of vertical pixels on the SubDisplay.
	 */
	public static int getHeight(){
		Log.v("DoAStub", "SubDisplay.getHeight");
		return 0;
	}
	/**
	 * Determine whether or not the SubDisplay is colored.
	 * @return is color display supported?
	 */
	public static boolean isColor(){
		Log.v("DoAStub", "SubDisplay.isColor");
		return false;
	}
	/**
	 * Gets the number of colors supported by the SubDisplay.
	 * @return number of SubDisplay colors supported.
	 *
	 */
	public static int numColors(){
		Log.v("DoAStub", "SubDisplay.numColors");
		// 0 colors, consistent with isColor returning false.
		return 0;
	}
	/**
	 * Draws an image on the SubDisplay.
	 * @param image image to draw on the SubDisplay.
	 * @effects draws an image on the SubDisplay.
	 */
	public static void setImage(Image image){
		// The image is ignored, so nothing reaches the SubDisplay.
		Log.v("DoAStub", "SubDisplay.setImage");
	}
}
