package com.ixvano.ui.graphics3d;

import android.util.Log;

/**
 * モデルクラス。 パターンを複数保持することができ、切り替えることができます。 また、アクションテーブルを設定してモーションの再生が行えます。
 */
public class Figure extends DrawableObject3D {
	/**
	 * モデルオブジェクトに貼り付けるテクスチャを指定します。
	 *
	 * @param texture
	 *            テクスチャオブジェクト
	 */
	public void setTexture(Texture texture) {
		// The texture is only logged and not kept; setTextures below does the same with the array.
		Log.v("DoAStub", "Figure.setTexture");
	}


	/**
	 * 複数のテクスチャオブジェクトからなるテクスチャ配列を指定します。
	 *
	 * @param textures
	 *            テクスチャオブジェクトの配列
	 */
	public void setTextures(Texture[] textures) {
		Log.v("DoAStub", "Figure.setTextures");
	}


	/**
	 * アクションテーブルを割り当てます。
	 *
	 * @param action
	 *            アクションテーブル
	 * @param num
	 *            アクション番号
	 */
	public void setAction(ActionTable action, int num) {
		Log.v("DoAStub", "Figure.setAction");
	}


	/**
	 * 割り当てられているアクションテーブルへの参照を返します。
	 *
	 * @return アクションテーブル
	 */
	public ActionTable getActionTable() {
		Log.v("DoAStub", "Figure.getActionTable");
		// Returns null even after setAction, which keeps nothing, so callers must null-check
		// before using the table.
		return null;
	}


	/**
	 * オブジェクトの時間を設定します。アニメーションと連動させるための時間を設定できます。
	 *
	 * @param deltaTime
	 *            時間(フレーム)
	 */
	@Override
	public void setTime(int deltaTime) {
		Log.v("DoAStub", "Figure.setTime");
	}


	/**
	 * 模様の数を返します。
	 *
	 * @return パターン数
	 */
	public int getNumPatterns() {
		Log.v("DoAStub", "Figure.getNumPatterns");
		// Always 0, so a caller that bounds setPattern's argument by this count has no valid
		// pattern to pick.
		return 0;
	}


	/**
	 * 表示する模様を指定します。
	 *
	 * @param pattern
	 *            表示する画像（ 模様）を指定します。
	 */
	public void setPattern(int pattern) {
		Log.v("DoAStub", "Figure.setPattern");
	}


	/**
	 * {@inheritDoc}
	 */
	@Override
	public void setPerspectiveCorrectionEnabled(boolean flag) {
		Log.v("DoAStub", "Figure.setPerspectiveCorrectionEnabled");
	}


	/**
	 * {@inheritDoc}
	 */
	@Override
	public void setBlendMode(int mode) {
		Log.v("DoAStub", "Figure.setBlendMode");
	}


	/**
	 * {@inheritDoc}
	 */
	@Override
	public void setTransparency(float alpha) {
		Log.v("DoAStub", "Figure.setTransparency");
	}
}
