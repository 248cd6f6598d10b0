package com.ixvano.ui.graphics3d;

import android.util.Log;

/**
 * フォグクラス。 疑似的な霧として特定の距離にある対象物を霞ませるオブジェクトです。<br/>
 */
public class Fog extends Object3D {
	/**
	 * 線形のフォグモードを設定します。
	 * setLinear()で始点と終点の距離を設定します。<br/>
	 *
	 * @see #setMode
	 */
	public static final int LINEAR = 0x51;

	/**
	 * 指数フォグモードを設定します。
	 * setDensity()で濃度を設定します。<br/>
	 *
	 * @see #setMode
	 */
	public static final int EXPONENTIAL = 0x50;


	/**
	 * フォグクラスのインスタンスを生成します。<br/>
	 */
	public Fog() {
		Log.v("DoAStub", "Fog.Fog");
	}


	/**
	 * フォグのモードを設定します。<br/>
	 *
	 * @param mode
	 *            フォグの種類 <TABLE BORDER WIDTH="100%" SUMMARY="">
	 *            <TR><TH >定数</TH><TH RowSpan="">意味</TH></TR>
	 *            <TR><TH >LINEAR</TH><TD >線形フォグ</TD></TR>
	 *            <TR><TH >EXPONENTIAL</TH><TD >指数フォグ</TD></TR>
	 *            </TABLE>
	 */
	public void setMode(int mode) {
		// The mode is neither checked against LINEAR or EXPONENTIAL nor stored. setLinear and
		// setDensity keep nothing either, so the order of these calls makes no difference here.
		Log.v("DoAStub", "Fog.setMode");
	}


	/**
	 * 近くのフォグ開始距離と遠くのフォグ終点距離を設定します。<br/>
	 * この二つの値はLINEARモードの時に使用されます。<br/>
	 *
	 * @param near
	 *            フォグ始点までの距離
	 * @param far
	 *            フォグ終点までの距離
	 */
	public void setLinear(float near, float far) {
		Log.v("DoAStub", "Fog.setLinear");
	}


	/**
	 * フォグの濃度を設定します。 この値はEXPONENTIALモードの時に使用されます。<br/>
	 *
	 * @param density
	 *            濃度
	 */
	public void setDensity(float density) {
		Log.v("DoAStub", "Fog.setDensity");
	}


	/**
	 * フォグの色をRGB値で設定します。<br/>
	 *
	 * @param argb
	 *            フォグの色 （RGB）
	 */
	public void setColor(int argb) {
		Log.v("DoAStub", "Fog.setColor");
	}
}
