package com.ixvano.ui.graphics3d;

import android.util.Log;

import com.ixvano.ui.util3d.Transform;

/**
 * 描画可能なオブジェクトの抽象クラス。
 */
public abstract class DrawableObject3D extends Object3D {
	/**
	 * アルファブレンドを設定する (=半透明）定数。
	 *
	 * @see #setBlendMode
	 */
	public static final int BLEND_ALPHA = 0x20;

	/**
	 * 通常のブレンドを設定する定数。
	 *
	 * @see #setBlendMode
	 */
	public static final int BLEND_NORMAL = 0x00;

	/**
	 * 色の加算を設定する定数。
	 *
	 * @see #setBlendMode
	 */
	public static final int BLEND_ADD = 0x40;

	/**
	 * オブジェクトの当たり判定を実行します。
	 *
	 * @param obj
	 *            対象となるオブジェクト
	 * @param bd1
	 *            このオブジェクトの座標変換
	 * @param bd2
	 *            対象となるオブジェクトの座標変換
	 * @return [交差した場合] true<br>
	 *         [交差しない場合] false
	 */
	public boolean isCross(DrawableObject3D obj, Transform bd1, Transform bd2) {
		// Only logs the call. The target object and both transforms are never read, so false comes
		// back even for null arguments or an object tested against itself. Callers must not rely
		// on a hit ever being reported.
		Log.v("DoAStub", "DrawableObject3D.isCross");
		return false;
	}


	/**
	 * 透過度を設定します。
	 *
	 * @param transparency
	 *            透過値
	 */
	abstract public void setTransparency(float transparency);

	/**
	 * 遠近法補正を使用するかどうかを設定します。<br/>
	 *
	 * @param flag
	 *            [補正を使用する場合] true<br/>
	 *            [補正を使用しない場合] false
	 */
	abstract public void setPerspectiveCorrectionEnabled(boolean flag);

	/**
	 * ブレンドモードを設定します。<br/>
	 *
	 * @param mode
	 *            モード
	 * <TABLE BORDER WIDTH="100%" SUMMARY="">
	 *  <TR><TH>定数</TH><TH >意味</TH></TR>
	 *  <TR><TH>BLEND_NORMAL</TH><TD>通常のブレンドモード</TD></TR>
	 *  <TR><TH>BLEND_ADD</TH><TD>色の加算を設定する</TD></TR>
	 *  <TR><TH>BLEND_ALPHA</TH><TD>アルファブレンド</TD></TR>
	 * </TABLE>
	 */
	abstract public void setBlendMode(int mode);
}
