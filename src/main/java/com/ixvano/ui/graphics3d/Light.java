package com.ixvano.ui.graphics3d;

import android.util.Log;

import com.ixvano.ui.util3d.Vector3D;

/**
 * ライトクラス。 オブジェクトに対してライトを当てるオブジェクトです。<br/>
 */
public class Light extends Object3D {
	/**
	 * 環境光源を指定する定数。<br/>
	 *
	 * @see #setMode
	 */
	public static final int AMBIENT = 0x80;

	/**
	 * 指定した方向からの光源を指定する定数。<br/>
	 *
	 * @see #setMode
	 */
	public static final int DIRECTIONAL = 0x81;

	/**
	 * 全方向への光源を指定する定数。<br/>
	 *
	 * @see #setMode
	 */
	public static final int OMNI = 0x82;

	/**
	 * スポットの光源を指定する定数。<br/>
	 *
	 * @see #setMode
	 */
	public static final int SPOT = 0x83;

	/**
	 * ライトクラスのインスタンスを作成します。<br/>
	 */
	public Light() {
		Log.v("DoAStub", "Light.Light");
	}


	/**
	 * ライトの位置を設定します。<br/>
	 *
	 * @param position
	 *            ライトの位置
	 */
	public void setPosition(Vector3D position) {
		Log.v("DoAStub", "Light.setPosition");
	}


	/**
	 * ライトの位置を取得します。<br/>
	 *
	 * @return ライトの位置
	 */
	public Vector3D getPosition() {
		Log.v("DoAStub", "Light.getPosition");
		// Returns null rather than the vector given to setPosition, which is not stored; getVector
		// behaves the same way.
		return null;
	}


	/**
	 * ライトが当たる向きを設定します。<br/>
	 *
	 * @param position
	 *            ベクトル
	 */
	public void setVector(Vector3D position) {
		Log.v("DoAStub", "Light.setVector");
	}


	/**
	 * ライトが当たる向きを取得します。<br/>
	 *
	 * @return ライトが当たる向きのベクトル
	 */
	public Vector3D getVector() {
		Log.v("DoAStub", "Light.getVector");
		return null;
	}


	/**
	 * 光源のモードを指定します。<br/>
	 *
	 * @param mode
	 *            光源の種類 <TABLE BORDER WIDTH="100%" SUMMARY="">
	 *            <TR ALIGN="LEFT" VALIGN="TOP">
	 *            <TH >定数</TH>
	 *            <TD >意味</TD>
	 *            </TR>
	 *            <TR ALIGN="LEFT" VALIGN="TOP">
	 *            <TH >AMBIENT</TH>
	 *            <TD >環境光源</TD>
	 *            </TR>
	 *            <TR ALIGN="LEFT" VALIGN="TOP">
	 *            <TH >DIRECTIONAL</TH>
	 *            <TD >指定方向から光源を設定する</TD>
	 *            </TR>
	 *            <TR ALIGN="LEFT" VALIGN="TOP">
	 *            <TH >OMNI</TH>
	 *            <TD >全方向から光源を設定する</TD>
	 *            </TR>
	 *            <TR ALIGN="LEFT" VALIGN="TOP">
	 *            <TH >SPOT</TH>
	 *            <TD >スポット光源を設定する</TD>
	 *            </TR>
	 *            </TABLE>
	 */
	public void setMode(int mode) {
		// Any int is accepted and ignored, including values outside AMBIENT through SPOT (0x80 to
		// 0x83).
		Log.v("DoAStub", "Light.setMode");
	}


	/**
	 * 光源の強度を設定します。<br/>
	 *
	 * @param intensity
	 *            光源の強度
	 */
	public void setIntensity(float intensity) {
		Log.v("DoAStub", "Light.setIntensity");
	}


	/**
	 * 光源の色を設定します。<br/>
	 *
	 * @param argb
	 *            光源の色 （RGB）
	 */
	public void setColor(int argb) {
		Log.v("DoAStub", "Light.setColor");
	}


	/**
	 * SPOTモードの時の光源の開き角を設定します。<br/>
	 *
	 * @param angle
	 *            SPOTモードの時の光源の開き角
	 */
	public void setSpotAngle(float angle) {
		Log.v("DoAStub", "Light.setSpotAngle");
	}


	/**
	 * SPOTモードの時の光源の集中度を設定します。<br/>
	 *
	 * @param exponent
	 *            集中度
	 */
	public void setSpotExponent(float exponent) {
		Log.v("DoAStub", "Light.setSpotExponent");
	}


	/**
	 * atnConst、atnLinear、atnQuadraticの3つの値で光源の距離による減衰を設定します。<br/>
	 *
	 * @param atnConst
	 *            光源の距離の定数
	 * @param atnLinear
	 *            光源の距離に比例する係数
	 * @param atnQuadratic
	 *            光源の距離の二乗に比例する係数
	 */
	public void setAttenuation(float atnConst, float atnLinear, float atnQuadratic) {
		// The three coefficients are not stored or checked, so zero or negative values raise no
		// error.
		Log.v("DoAStub", "Light.setAttenuation");
	}


	/**
	 * 光源の最大数を返します。<br/>
	 *
	 * @return 光源の最大数
	 */
	public static int getMaxLights() {
		Log.v("DoAStub", "Light.getMaxLights");
		// Always 0, so a caller that caps its addLight calls at this count adds no lights.
		return 0;
	}
}
