package com.ixvano.ui.graphics3d;

import com.ixvano.ui.util3d.Transform;

/**
 * 3D画面描画クラスのための3Dオブジェクト配置インターフェイス。
 */
public interface Graphics3D {
	/**
	 * 描画コンテキストに対して有効な座標変換を設定します。
	 *
	 * @param transform
	 *            有効にする座標変換
	 */
	void setTransform(Transform transform);

	/**
	 * 透視投影を設定します。
	 *
	 * @param fovy
	 *            視界の垂直視野角
	 * @param znear
	 *            近くの視差
	 * @param zfar
	 *            遠くの視差
	 */
	void setPerspectiveView(float fovy, float znear, float zfar);

	/**
	 * 透視投影を設定します。
	 *
	 * @param fovy
	 *            視界の垂直視野角
	 * @param aspect
	 *            視界のアスペクト比(aspect=width/height)
	 * @param width
	 *            クリッピング幅
	 * @param height
	 *            クリッピング高さ
	 */
	void setPerspectiveView(float fovy, float aspect, int width, int height);

	/**
	 * 平行投影を設定します。
	 *
	 * @param width
	 *            クリッピング幅
	 * @param height
	 *            クリッピング高さ
	 */
	void setParallelView(int width, int height);

	/**
	 * 3D描画用のクリッピングを設定します。
	 *
	 * @param x
	 *            クリップ矩形の原点（x成分）
	 * @param y
	 *            クリップ矩形の原点（y成分）
	 * @param width
	 *            クリップ矩形の幅
	 * @param height
	 *            クリップ矩形の高さ
	 */
	void setClipRectFor3D(int x, int y, int width, int height);

	/**
	 * 指定された描画コンテキストの光源にライトオブジェクトを追加します。
	 *
	 * @param obj
	 *            ライトオブジェクト
	 * @param transform
	 *            光源へのトランスフォーム
	 */
	void addLight(Light obj, Transform transform);

	/**
	 * 指定された描画コンテキストにフォグを設定します。
	 *
	 * @param obj
	 *            フォグオブジェクト
	 */
	void setFog(Fog obj);

	/**
	 * 描画コンテキストへオブジェクトを描き込みます。
	 *
	 * @param obj
	 *            描画オブジェクト
	 * @param update
	 *            座標変換
	 */
	void renderObject3D(DrawableObject3D obj, Transform update);

	/**
	 * 光源に設定したライトのリセットをします。
	 */
	void resetLights();

	/**
	 * 描画コンテキストに対して、設定されたデータをフラッシュします。
	 */
	void flushBuffer();
}
