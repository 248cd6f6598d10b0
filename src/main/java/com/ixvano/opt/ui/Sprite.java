package com.ixvano.opt.ui;

import android.util.Log;

import com.ixvano.ui.Image;

/**
 * スプライトを表すクラスである.
 *
 */
public class Sprite{

	/**
	 * コンストラクタ
	 */
	protected Sprite(){
		// Protected form for subclasses. No constructor keeps the image or the rectangle.
		Log.v("DoAStub", "Sprite.Sprite");
	}
	/**
	 * コンストラクタ
	 * @param image
	 */
	public Sprite(Image image){
		Log.v("DoAStub", "Sprite.Sprite");
	}
	/**
	 * コンストラクタ
	 * @param image
	 * @param x
	 * @param y
	 * @param width
	 * @param height
	 */
	public Sprite(Image image, int x, int y, int width, int height){
		// x, y, width and height are not stored, so getX, getY, getWidth and getHeight return 0
		// for any arguments.
		Log.v("DoAStub", "Sprite.Sprite");
	}
	/**
	 * @param x X-coordinate.
	 * @param y Y-coordinate.
	 * @requires 無制限
	 * @effects sets the display position.
	 */
	public void setLocation(int x, int y){
		// The position is not stored, so getX and getY still return 0.
		Log.v("DoAStub", "Sprite.setLocation");
	}
	/**
	 * Sets the image to display as a Sprite.
	 * @param image Image to display as a Sprite.
	 * @effects sets the image to display as a Sprite.
	 */
	public void setImage(Image image){
		Log.v("DoAStub", "Sprite.setImage");
	}
	/**
	 * Sets the image and a rectangular area to display as a Sprite.
	 * @param image Image to display as a Sprite.
	 * @param x The X coordinate on image of the starting point of the rectangle in which to draw an image.
	 * @param y The Y coordinate on image of the starting point of the rectangle in which to draw an image.
	 * @param w The width of the rectangle in which to draw an image.
	 * @param h The height of the rectangle in which to draw an image.
	 * @effects sets the image and a rectangular area to display as a Sprite.
	 */
	public void setImage(Image image, int x, int y, int w, int h){
		// The rectangle is measured on image, not on screen. Neither the image nor the rectangle
		// is kept.
		Log.v("DoAStub", "Sprite.setImage");
	}
	/**
	 * Determine whether or not to display a Sprite.
	 * @param b display, or hide, the Sprite.
	 * @requires true|false
	 * @effects determines whether or not to display a Sprite.
	 */
	public void setVisible(boolean b){
		// Not stored, so isVisible stays false even after setVisible(true).
		Log.v("DoAStub", "Sprite.setVisible");
	}
	/**
	 * Determine whether or not a Sprite is displayed.
	 * @return Is the Sprite visible?
	 * @requires 無制限
	 * @effects determines whether or not a Sprite is visible.
	 */
	public boolean isVisible(){
		Log.v("DoAStub", "Sprite.isVisible");
		return false;
	}
	/**
	 * Flips the displayed image horizontally and/or vertically.
	 * @param flipMode specifies Sprite display conversion.
	 * @requires 無制限
	 * @effects flips the displayed image horizontally and/or vertically.
	 */
	public void setFlipMode(int flipMode){
		// flipMode is neither validated nor stored.
		Log.v("DoAStub", "Sprite.setFlipMode");
	}
	/**
	 * Specifies the writing mode for color attributes for a Sprite target area.
	 * src_ratio and dst_ratio are used only for OP_ADD and OP_SUB.
	 * @requires operator≥0、src_ratio≥0、dst_ratio≥0
	 * @param operator one of OP_ADD, OP_SUB, OP_REPL.
	 * @param src_ratio Source color ratio.
	 * @param dst_ratio Target color ratio for target area.
	 */
	public void setRenderMode(int operator, int src_ratio, int dst_ratio){
		// Same argument rules as Graphics2.setRenderMode, whose class holds the OP_ constants.
		// Nothing is recorded.
		Log.v("DoAStub", "Sprite.setRenderMode");
	}
	/**
	 * Gets the current X coordinate of the Sprite.
	 * @return Sprite X-coordinate.
	 * @requires 無制限
	 * @effects gets the Sprite X coordinate.
	 */
	public int getX(){
		Log.v("DoAStub", "Sprite.getX");
		return 0;
	}
	/**
	 * Gets the current Y coordinate of the Sprite.
	 * @return Sprite Y coordinate.
	 * @requires 無制限
	 * @effects gets the Sprite Y coordinate.
	 */
	public int getY(){
		Log.v("DoAStub", "Sprite.getY");
		return 0;
	}
	/**
	 * Gets the current width of the Sprite.
	 * @return Sprite width.
	 * @requires 無制限
	 * @effects gets the Sprite width.
	 */
	public int getWidth(){
		Log.v("DoAStub", "Sprite.getWidth");
		return 0;
	}
	/**
	 * Gets the current height of the Sprite.
	 * @return Sprite height.
	 * @requires 無制限
	 * @effects gets the Sprite height.
	 */
	public int getHeight(){
		Log.v("DoAStub", "Sprite.getHeight");
		return 0;
	}
}
