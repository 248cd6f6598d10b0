/*
 * Base for the screens that Display shows: it holds the soft-key labels, the display size, the
 * view type and a shown flag. The input and paint hooks do nothing until a subclass overrides
 * them. Display.setCurrent copies the labels and view type from the frame and calls onHide on the
 * old one. onShow marks the frame shown and lays it out to the main view size. setSoftLabel sends
 * label changes on to Display only while the frame is shown.
 */
package com.ixvano.ui;

import android.util.Log;
import android.view.View;

import jp.co.pelvedex.doalib.DoAActivity;
import jp.co.pelvedex.doalib.DoADisplayInfo;

public abstract class Frame {

	/**
	 * ソフトキー1を表します。
	 */
	public static final int SOFT_KEY_1 = 0;


	/**
	 * ソフトキー2を表します。
	 */
	public static final int SOFT_KEY_2 = 1;

	/**
	 * Package-visible so that Display.setCurrent can copy them; they stay null until setSoftLabel
	 * is called.
	 */
	String								mSoft1Label;
	String								mSoft2Label;
	int 				mBackgroundColor = 0xFF000000;
	protected int 				mDoADisplayWidth = DoADisplayInfo.DOJA_DISPLAY_WIDTH;
	protected int 				mDoADisplayHeight = DoADisplayInfo.DOJA_DISPLAY_HEIGHT;
	/**
	 * True between onShow and onHide; a label change is sent to Display only while it is true.
	 */
	protected  boolean			mShow			= false;
	protected int 					mViewType 	= DoAActivity.VIEWTYPE_SURFACE;

	protected boolean		mFullScreenMode = false;

	/**
	 * Frameが表示される領域の高さを返します。
	 * @return Frameが表示されている領域の高さが返されます。
	 */
	public final int getHeight(){
		return mDoADisplayHeight;
	};

	/**
	 * Frameが表示される領域の幅を返します。
	 * @return Frameが表示されている領域の幅が返されます。
	 */
	public final int getWidth(){
		return mDoADisplayWidth;
	};

	/**
	 * Frameの背景色を指定します。
	 * @param rgb Frameの背景色を指定します
	 */
	public void setBackground(int rgb) {
		mBackgroundColor	= rgb;
	};

	/**
	 * ソフトキーのラベルを指定します。
	 * Frameが表示中の場合は表示中のラベルも更新されます。
	 * @param index ラベルを表示するソフトキーを指定します
	 * @param label 表示するラベルを指定します。nullの場合は空文字列になります
	 * @exception IllegalArgumentException indexにSOFT_KEY_1、SOFT_KEY_2以外の値が指定された場合に発生します。
	 */
	public void setSoftLabel( int index, String label ){
		synchronized( Display.Lock ){
			if( index != Frame.SOFT_KEY_1  &&  index != Frame.SOFT_KEY_2 ){	throw new IllegalArgumentException();}
			if( label == null )	label= "";

			if( index == Frame.SOFT_KEY_1 ) mSoft1Label	= label;
			else							mSoft2Label	= label;
			// Both labels are sent together, so Display always receives the pair.
			if( mShow ) Display.updateSoftLabel( mSoft1Label, mSoft2Label );
		}
	};

	/**
	 * 未実装です。
	 * @param visible SoftLabelを表示する場合はtrue
	 */
	public void setSoftLabelVisible(boolean visible){
		Log.v( "DoAStub", "Frame.setSoftLabelVisible" );
	};

	public View getAttachedView(){
		return null;
	};

	void onShow(DoAActivity activity, View mainView) {
		mShow = true;
		// Lays the frame out to the main view size; a zero dimension falls back to the DoJa size
		// in onLayout.
		onLayout( DoADisplayInfo.MAINVIEW_WIDTH, DoADisplayInfo.MAINVIEW_HEIGHT);
	}
	void onHide() {
		mShow = false;
	}
	protected void onPaint() {};
	void onKeyPressed(int key){};
	void onKeyReleased(int key)	{};
	void onPointerPressed(int x, int y)	{};
	void onPointerReleased(int x, int y){};
	void onPointerDragged(int x, int y)	{};
	void onTouchEvent(int eventType, int x, int y)	{};
	void onComponentAction(Component component, int eventType, int param) {};
	void onIMEEvent(int eventType, String text) {};
	void onTouchLayerEvent(int eventType, int x ) {};

	/**
	 * 表示領域のサイズを更新します。0が指定された場合はDoJa画面サイズを用います。
	 * @param width 幅
	 * @param height 高さ
	 */
    void onLayout(int width, int height) {

    	// Each dimension is handled on its own: onLayout(240, 0) keeps width 240 and takes the
    	// DoJa height.
    	if(width !=0) {
    		mDoADisplayWidth =  width;
    	}
    	else mDoADisplayWidth = DoADisplayInfo.DOJA_DISPLAY_WIDTH;

    	if(height !=0) {
    		mDoADisplayHeight = height;

    	}
    	else mDoADisplayHeight =  DoADisplayInfo.DOJA_DISPLAY_HEIGHT;
    };

}
