package com.ixvano.opt.ui;

import android.util.Log;

import com.ixvano.ui.Graphics;
import com.ixvano.ui.Image;

/**
 * 透過色を扱うImageを生成・提供するクラスである
 *
 */
public abstract class TransparentImage extends Image {

	/**
	 * コンストラクタ
	 */
	protected TransparentImage(){
		// Protected and abstract, so instances come from createTransparentImage.
		Log.v("DoAStub", "TransparentImage.TransparentImage");
	}
	/**
	 * Creates a transparent image from the specified original image.
	 * @param original_image The original image.
	 * @requires 無制限
	 * @effects creates a transparent image from the specified original image.
	 */
	public static TransparentImage createTransparentImage(Image original_image){
		Log.v("DoAStub", "TransparentImage.createTransparentImage");
		// Always null for any original_image. Check before calling the instance methods.
		return null;
	}
	/**
	 * Enables or disables the transparent color in image drawing.
	 * @param b to use transparency or not.
	 * @requires true||false
	 * @effects enables or disables the transparent color in image drawing.
	 */
	@Override
	public void setTransparentEnabled(boolean b){
		// Overrides Image. The flag is not stored.
		Log.v("DoAStub", "TransparentImage.setTransparentEnabled");
	}
	/**
	 * Sets the transparent color for Image operation.
	 * @param rgb the transparent color.
	 * @effects sets the transparent color for Image operation.
	 * To turn off transparency, use the setTransparentEnabled.
	 */
	@Override
	public void setTransparentColor(int rgb){
		Log.v("DoAStub", "TransparentImage.setTransparentColor");
	}
	/**
	 * Gets the Graphics object associated with this image.
	 * @return the Graphics object associated with this image.
	 * @requires 無制限
	 * @effects gets the Graphics object associated with this image.
	 */
	@Override
	public final Graphics getGraphics(){
		Log.v("DoAStub", "TransparentImage.getGraphics");
		// final, so subclasses cannot supply a Graphics. It returns null, so drawing into this
		// image needs a null check.
		return null;
	}
	/**
	 * Gets the defined transparent color.
	 * @return The transparent color.
	 * @requires 無制限
	 * @effects gets the defined transparent color.
	 */
	@Override
	public final int getTransparentColor(){
		Log.v("DoAStub", "TransparentImage.getTransparentColor");
		// Returns 0 regardless of setTransparentColor.
		return 0;
	}
	/**
	 * Sets the alpha value of this image to n.
	 * @param n 0～255で指定し、最小を0（透明）、最大を255（不透明）とする。 
	 * @requires 無制限
	 * @effects sets the alpha value of this image to n.
	 */
	@Override
	public final void setAlpha(int n){
		// n is neither clamped to 0..255 nor stored.
		Log.v("DoAStub", "TransparentImage.setAlpha");
	}
	/**
	 * Gets the alpha value of this image.
	 * @return The alpha value of this image.
	 * @requires 無制限
	 * @effects gets the alpha value of this image.
	 */
	@Override
	public final int getAlpha(){
		Log.v("DoAStub", "TransparentImage.getAlpha");
		// 0 means fully transparent on the documented 0..255 scale, and is returned whatever
		// setAlpha received.
		return 0;
	}
}
