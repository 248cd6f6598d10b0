package com.ixvano.ui.graphics3d;

import android.util.Log;

/**
 * プリミティブクラス。
 */
public class Primitive extends DrawableObject3D {
	/**
	 * 頂点毎の法線を持つことを表す定数。
	 *
	 * @see #Primitive
	 */
	public static final int NORMAL_PER_VERTEX = 0x0300;

	/**
	 * 面毎の法線を持つことを表す定数。
	 *
	 * @see #Primitive
	 */
	public static final int NORMAL_PER_FACE = 0x0200;

	/**
	 * 法線を持たないことを表す定数
	 *
	 * @see #Primitive
	 */
	public static final int NORMAL_NONE = 0x0000;

	/**
	 * 面毎の色を持つことを表す定数。
	 *
	 * @see #Primitive
	 */
	public static final int COLOR_PER_FACE = 0x0800;

	/**
	 * プリミティブ当たりの色を持つことを表す定数。
	 *
	 * @see #Primitive
	 */
	public static final int COLOR_PER_PRIMITIVE = 0x0400;

	/**
	 * 色情報を持たないことを表す定数
	 *
	 * @see #Primitive
	 */
	public static final int COLOR_NONE = 0x00;

	/**
	 * 頂点毎のテクスチャ座標を持つことを表す定数
	 *
	 * @see #Primitive
	 */
	public static final int TEXTURE_COORD_PER_VERTEX = 0x3000;

	/**
	 * テクスチャ座標を持たないことを表す定数
	 *
	 * @see #Primitive
	 */
	public static final int TEXTURE_COORD_NONE = 0x00;

	/**
	 * カラーキーを使用することを表す定数
	 *
	 * @see #Primitive
	 */
	public static final int TEXTURE_COLORKEY = 0x10;

	/**
	 * ポイントスプライトを画素単位で描画することを意味するフラグビットを表す定数。
	 */
	public static final int POINT_SPRITE_FLAG_PIXEL_SIZE = 1;

	/**
	 * 透視投影のデプス値に基づきポイントスプライトサイズを決定することを意味するフラグビット を表す定数。
	 */
	public static final int POINT_SPRITE_FLAG_PERSPECTIVE = 0;

	/**
	 * 透視投影のデプス値に基づかずポイントスプライトサイズを決定することを意味するフラ
	 * グビットを表す定数。
	 */
	public static final int POINT_SPRITE_FLAG_NO_PERSPECTIVE = 2;

	/**
	 * ローカル座標系におけるポイントスプライトの寸法に基づきポイントスプライトサイズを決定す
	 * ることを意味するフラグビットを表す定数。
	 */
	public static final int POINT_SPRITE_FLAG_LOCAL_SIZE = 0;

	/**
	 * プリミティブ当たりのポイントスプライトデータを持つことを
	 * 表す定数。
	 */
	public static final int POINT_SPRITE_PER_PRIMITIVE = 4096;

	/**
	 * 頂点毎のポイントスプライトデータを持つことを
	 * 表す定数。
	 */
	public static final int POINT_SPRITE_PER_VERTEX = 12288;

	/**
	 * ポイントスプライトモードを意味する定数。
	 */
	public static final int PRIMITIVE_POINT_SPRITES = 5;

	/**
	 * クワッドモード（頂点4）を意味する定数。
	 */
	public static final int PRIMITIVE_QUADS = 4;

	/**
	 * トライアングルモード（頂点3）を意味する定数。
	 */
	public static final int PRIMITIVE_TRIANGLES = 3;

	/**
	 * ラインモード（頂点2）を意味する定数。
	 */
	public static final int PRIMITIVE_LINES = 2;

	/**
	 * ドットモード（頂点1）を意味する定数。
	 */
	public static final int PRIMITIVE_POINTS = 1;

	/**
	 * プリミティブの種類を取得します。
	 *
	 * @return プリミティブの種類
	 */
	public int getPrimitiveType() {
		Log.v("DoAStub", "Primitive.getPrimitiveType");
		// 0 matches none of the PRIMITIVE_ constants, which run from 1 to 5.
		return 0;
	}


	/**
	 * プリミティブのパラメータを取得します。
	 *
	 * @return パラメータ
	 */
	public int getPrimitiveParam() {
		Log.v("DoAStub", "Primitive.getPrimitiveParam");
		return 0;
	}


	/**
	 * プリミティブの数を取得します。<br/>
	 *
	 * @return プリミティブの数
	 */
	public int size() {
		Log.v("DoAStub", "Primitive.size");
		return 0;
	}


	/**
	 * プリミティブが持つ頂点座標の配列を返します。<br/>
	 *
	 * @return 頂点座標の値を保持した配列
	 */
	public int[] getVertexArray() {
		Log.v("DoAStub", "Primitive.getVertexArray");
		// Returns null, not an array sized from the constructor's size argument, so callers must
		// null-check before indexing. The normal, color, texture-coordinate and point-sprite
		// getters do the same.
		return null;
	}


	/**
	 * プリミティブが持つ法線の配列を返します。
	 * <br/>
	 *
	 * @return 法線の値を保持した配列
	 */
	public int[] getNormalArray() {
		Log.v("DoAStub", "Primitive.getNormalArray");
		return null;
	}


	/**
	 * プリミティブが持つ色情報の配列を返します。<br/>
	 *
	 * @return 色の値を保持した配列
	 */
	public int[] getColorArray() {
		Log.v("DoAStub", "Primitive.getColorArray");
		return null;
	}


	/**
	 * プリミティブが持つ頂点のテクスチャ座標の配列を返します。<br/>
	 *
	 * @return テクスチャ座標の値を保持した配列
	 */
	public int[] getTextureCoordArray() {
		Log.v("DoAStub", "Primitive.getTextureCoordArray");
		return null;
	}


	/**
	 * プリミティブが持つポイントスプライト用データの配列を返します。<br/>
	 *
	 * @return ポイントスプライト用データを保持した配列
	 */
	public int[] getPointSpriteArray() {
		Log.v("DoAStub", "Primitive.getPointSpriteArray");
		return null;
	}


	/**
	 * 配列内の指定位置にあるベクトルを正規化します。<br/>
	 *
	 * @param array
	 *            正規化する値を含む配列
	 * @param mode
	 *            配列内のインデックス
	 */
	public static void normalize(int array[], int mode) {
		// The array is neither read nor changed, so a null array or an index past its end raises
		// nothing.
		Log.v("DoAStub", "Primitive.normalize");
	}


	/**
	 * 度数法による角度値から、ポイントスプライト用の値へ変換します。<br/>
	 *
	 * @param angle
	 *            度数法による角度値
	 * @return スプライト用の値
	 */
	public static int convertAngle(float angle) {
		Log.v("DoAStub", "Primitive.convertAngle");
		// Returns 0 for every angle, and the float overload returns 0.0f, so a round trip through
		// both loses the angle.
		return 0;
	}


	/**
	 * ポイントスプライト用の値を度数法による角度値へ変換します。<br/>
	 *
	 * @param angle
	 *            スプライト用の値
	 * @return 度数法による角度値
	 */
	public static float convertAngle(int angle) {
		Log.v("DoAStub", "Primitive.convertAngle");
		return 0.0f;
	}


	/**
	 * テクスチャを設定します。
	 *
	 * @param pic
	 *            テクスチャ
	 */
	public void setTexture(Texture pic) {
		Log.v("DoAStub", "Primitive.setTexture");
	}


	/**
	 * {@inheritDoc}
	 */
	@Override
	public void setPerspectiveCorrectionEnabled(boolean flag) {
		Log.v("DoAStub", "Primitive.setPerspectiveCorrectionEnabled");
	}


	/**
	 * {@inheritDoc}
	 */
	@Override
	public void setBlendMode(int mode) {
		Log.v("DoAStub", "Primitive.setBlendMode");
	}


	/**
	 * {@inheritDoc}
	 */
	@Override
	public void setTransparency(float alpha) {
		Log.v("DoAStub", "Primitive.setTransparency");
	}


	/**
	 * プリミティブを生成します。<br/>
	 *
	 * @param type
	 *            オブジェクトのタイプ <TABLE BORDER WIDTH="100%" SUMMARY="">
	 *            <TR><TH >定数</TH><TH RowSpan=1>意味</TH></TR>
	 *            <TR><TH >PRIMITIVE_POINTS</TH><TD >ドットモード（頂点1）</TD></TR>
	 *            <TR><TH >PRIMITIVE_LINES</TH><TD >ラインモード（頂点2）</TD></TR>
	 *            <TR><TH >PRIMITIVE_TRIANGLES</TH><TD >トライアングルモード（頂点3）</TD></TR>
	 *            <TR><TH >PRIMITIVE_QUADS</TH><TD >クワッドモード（頂点4）</TD></TR>
	 *            <TR><TH >PRIMITIVE_POINT_SPRITES</TH><TD >ポイントスプライトモード</TD></TR>
	 *            </TABLE>
	 * @param param
	 *            パラメータを設定します。
	 * @param size
	 *            プリミティブの数を指定します。<br/>
	 */
	public Primitive(int type, int param, int size) {
		// Type, param and size are neither validated nor stored, so getPrimitiveType,
		// getPrimitiveParam and size return 0 afterwards whatever was passed.
		Log.v("DoAStub", "Primitive.Primitive");
	}
}
