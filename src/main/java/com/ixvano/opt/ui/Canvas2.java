/*
 * Declares an abstract Canvas subclass with three screen-style constants; both constructors end in
 * the int-taking one, which runs the Canvas constructor and then writes a verbose log entry.
 */
package com.ixvano.opt.ui;

import android.util.Log;

import com.ixvano.ui.Canvas;

/**
 * ユーザUIの基礎となるクラスであるCanvasの拡張クラスである。
 * 
 *
 */
public abstract class Canvas2 extends Canvas {

	/**
	 * 縦長画面（Canvas領域の幅と高さの関係が幅＜高さ）。一般的な構成。
	 */
	public static final int CANVAS_STYLE_VERTICAL			= 0;
	/**
	 * 横長画面（Canvas領域の幅と高さの関係が幅＞高さ）で、ヒンジを右側に開く構造の際はこの値を設定する。
	 */
	public static final int CANVAS_STYLE_HORIZONTAL_RIGHT	= 1;
	/**
	 * 横長画面（Canvas領域の幅と高さの関係が幅＞高さ）で、ヒンジを左側に開く構造の際はこの値を設定する。
	 */
	public static final int CANVAS_STYLE_HORIZONTAL_LEFT	= 2;
	public Canvas2() {
		// Passes 0, the value of CANVAS_STYLE_VERTICAL, so the default is the vertical style.
		this(0);
	}
	/**
	 * コンストラクタ
	 * 
	 * @param canvasStyle 利用するCanvasのタイプをCANVAS_STYLE*定数で指定する。
	 */
	public Canvas2(int canvasStyle) {
		super();
		Log.v("DoAStub", "Canvas2.Canvas2");
	}
}
