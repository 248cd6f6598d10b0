package com.ixvano.opt.ui;

import android.util.Log;

import com.ixvano.opt.ui.j3d.AffineTrans;
import com.ixvano.ui.Canvas;
import com.ixvano.ui.Graphics;
import com.ixvano.ui.Image;
import com.ixvano.ui.MediaImage;

/**
 * 二次元グラフィック機能を拡張するクラス.
 * @see    com.ixvano.opt.ui.j3d.AffineTrans
 * @see	   com.ixvano.ui.Graphics
 *
 */
public class Graphics2 extends Graphics {

	/**
	 * 最終的な描画色を転送元、転送先で設定した各々の割合で加算して出力する.
	 * @see Graphics2#setRenderMode
	 */
	public static final int OP_ADD			= 1;
	/**
	 * 最終色の各成分を0でクリップして色を減算して出力する.
	 * @see Graphics2#setRenderMode
	 */
	public static final int OP_SUB			= 2;
	/**
	 * 転送元の描画色で置き換える.
	 * @see Graphics2#setRenderMode
	 * @see Graphics#setColor
	 */
	public static final int OP_REPL			= 0;
	/**
	 * 通常の座標系動作モード.
	 * @see Graphics2#setCoordinateMode
	 * @see Graphics#setClip
	 */
	public static final int CM_NORMAL		= 0;
	/**
	 * 拡大時の座標系動作モード.
	 * @see Graphics2#setCoordinateMode
	 * @see Graphics#setClip
	 * @see Graphics#translate
	 */
	public static final int CM_ZOOM			= 256;
	/**
	 * コンストラクタ
	 */
	protected Graphics2(){
		// Only this protected form logs. The public forms below just pass their argument on to the
		// Graphics constructor.
		Log.v("DoAStub", "Graphics2.Graphics2");
	}
	/**
	 * コンストラクタ
	 * @param image
	 */
	public Graphics2(Image image){
		super(image);
	}
	/**
	 * コンストラクタ
	 * @param src
	 */
	public Graphics2(Graphics src){
		super(src);
	}
	/**
	 * コンストラクタ
	 * @param canvas
	 * @param screenUpdate
	 */
	public Graphics2(Canvas canvas, boolean screenUpdate){
		super(canvas, screenUpdate);
	}
	/**
	 * 座標系の動作モードを設定する
	 * @param mode 座標系の動作モードを指定する.
	 * @requires mode∈{CM_NORMAL, CM_ZOOM}
	 * @effects 座標系の動作モードを変更する.
	 */
	public void setCoordinateMode(int mode){
		// mode is not validated against CM_NORMAL (0) or CM_ZOOM (256), and it changes nothing.
		Log.v("DoAStub", "Graphics2.setCoordinateMode");
	}
	/**
	 * 描画時の色生成方式を設定する.
	 * @requires operator≥0
	 * src_ratio≥0
	 * dst_ratio≥0
	 * operatorが{OP_ADD|OP_SUB}のときのみsrc_ratio, dst_ratioは有効な値となる.
	 * @effects 描画時の色生成方式を変更する.
	 * @param operator 色の生成方式を指定する. operatorはOP_ADD, OP_SUB, OP_REPLのいずれかを用いる.
	 * @param src_ratio 転送元の描画色の重みを指定する.
	 * @param dst_ratio 転送先の描画色の重みを指定する.
	 */
	public void setRenderMode(int operator, int src_ratio, int dst_ratio){
		// No render mode is recorded. The ratios are documented to matter only for OP_ADD and
		// OP_SUB.
		Log.v("DoAStub", "Graphics2.setRenderMode");
	}
	/**
	 * Graphicsオブジェクトのバッファから設定値で指定した領域の内容を抜き出してイメージを生成し返す
	 * @param x X座標を指定する
	 * @param y Y座標を指定する
	 * @param width 幅を指定する
	 * @param height 高さを指定する
	 * @return 抜き出したイメージ.
	 */
	public Image getImage(int x, int y, int width, int height){
		Log.v("DoAStub", "Graphics2.getImage");
		// Always null, whatever rectangle is passed, so any use of the result needs a null check.
		return null;
	}
	/**
	 * 数値を描画する。
	 * @param x 描画位置のX座標を指定する。
	 * @param y 描画位置のY座標を指定する。
	 * @param value 描画する数値。
	 * @param digit 描画する桁数。
	 */
	public void drawNumber(int x, int y, int value, int digit){
		// Nothing is drawn, whatever value and digit count are given.
		Log.v("DoAStub", "Graphics2.drawNumber");
	}
	/**
	 * 画像をアフィン変換して描画する。
	 * @param image 描画する画像。
	 * @param at アフィン変換オブジェクト.
	 */
	public void drawImage(Image image, AffineTrans at){
		Log.v("DoAStub", "Graphics2.drawImage");
	}
	/**
	 * 画像の矩形領域をアフィン変換して描画する。
	 * @param image 描画する画像。
	 * @param at アフィン変換オブジェクト.
	 * @param sx 矩形領域のX座標。
	 * @param sy 矩形領域のY座標。
	 * @param width 矩形領域の幅。
	 * @param height 矩形領域の高さ。
	 */
	public void drawImage(Image image, AffineTrans at, int sx, int sy, int width, int height){
		Log.v("DoAStub", "Graphics2.drawImage");
	}
	/**
	 * MediaImageオブジェクトが表す画像列のk番目の画像を描画する
	 * @param image 表示する画像データを保持するMediaImageオブジェクト
	 * @param k 描画する画像の番号。
	 * @param x 描画位置のX座標を指定する。
	 * @param y 描画位置のY座標を指定する。
	 */
	public void drawNthImage(MediaImage image, int k, int x, int y){
		Log.v("DoAStub", "Graphics2.drawNthImage");
	}
	
	/**
	 * SpriteSetクラスのインスタンスが保持する全スプライトを描画する。
	 * @param spriteSet
	 */
	public void drawSpriteSet(SpriteSet spriteSet){
		Log.v("DoAStub", "Graphics2.drawSpriteSet");
	}
	/**
	 * SpriteSetクラスのインスタンスが保持するスプライトのうち指定範囲のスプライトを描画する。
	 * @param spriteSet
	 * @param fromIndex  描画を開始するスプライトのインデックス番号。
	 * @param length 描画するスプライトの数。
	 */
	public void drawSpriteSet(SpriteSet spriteSet, int fromIndex, int length){
		Log.v("DoAStub", "Graphics2.drawSpriteSet");
	}
	/**
	 * 二つの色の中間色を取得する
	 * @param color1 中間色の計算に使う色１
	 * @param color2 中間色の計算に使う色２ 
	 * @param proportion 中間色を計算する際の割合
	 * @return RGBカラー値
	 */
	public static int getIntermediateColor(int color1, int color2, int proportion){
		Log.v("DoAStub", "Graphics2.getIntermediateColor");
		// Returns 0 for any inputs rather than a blend. Even two equal colors do not come back
		// unchanged.
		return 0;
	}
	/**
	 * 同期アンロックの間隔を取得する
	 * @return 同期アンロックの間隔
	 */
	public int getSyncUnlockInterval(){
		Log.v("DoAStub", "Graphics2.getSyncUnlockInterval");
		// Returns 0 regardless of any interval passed to syncUnlock.
		return 0;
	}
	
	/**
	 * 同期アンロック描画を実行するメソッド。
	 * @param interval 同期アンロックの間隔
	 * @return 実行結果。
	 */
	public int syncUnlock(int interval){
		Log.v("DoAStub", "Graphics2.syncUnlock");
		// interval is ignored, and the result is always 0.
		return 0;
	}
}
