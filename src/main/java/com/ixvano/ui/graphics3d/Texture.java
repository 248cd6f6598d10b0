package com.ixvano.ui.graphics3d;

import android.util.Log;

/**
 * テクスチャクラス。 オブジェクトに対してイメージを貼り付けるためのオブジェクトです。
 */
public class Texture extends Object3D {
	/**
	 * テクスチャをポリゴンカラーと乗算して使用することを意味する定数
	 */
	public static final int MODULATE = 0;

	/**
	 * テクスチャのみを使うことを意味する定数。
	 */
	public static final int REPLACE = 1;

	/**
	 * テクスチャのための合成モードを設定します。
	 *
	 * @param mode
	 *            モード
	 */
	public void setBlendMode(int mode) {
		// The mode is ignored; values other than MODULATE (0) and REPLACE (1) are accepted without
		// error.
		Log.v("DoAStub", "Texture.setBlendMode");
	}


	/**
	 * テクスチャの環境マップの使用を指定できます。
	 *
	 * @param flag
	 *            [使用する場合] true<br/>
	 *            [使用しない場合] false
	 */
	public void setEnvironmentMapEnabled(boolean flag) {
		Log.v("DoAStub", "Texture.setEnvironmentMapEnabled");
	}


	/**
	 * 環境マッピング用のテクスチャを設定します。<br/>
	 *
	 * @param texture
	 *            セットするテクスチャオブジェクト
	 */
	public void setEnvironmentMapTexture(Texture texture) {
		Log.v("DoAStub", "Texture.setEnvironmentMapTexture");
	}
}
