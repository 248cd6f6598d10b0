package com.ixvano.ui.graphics3d;

import android.util.Log;

/**
 * アクションテーブルクラス。 キャラクタのモーションを定義します。
 */
public class ActionTable extends Object3D {
	/**
	 * 設定可能なアクションの数を返します。
	 *
	 * @return アクション数
	 */
	public int getNumActions() {
		// Only logs the call at verbose level and always returns 0, so a loop over actions runs
		// zero times.
		Log.v("DoAStub", "ActionTable.getNumActions");
		return 0;
	}


	/**
	 * 指定したアクションに設定されている最大フレーム数を返します。
	 *
	 * @param action
	 *            アクション番号
	 * @return 指定のアクションの最大フレーム数
	 */
	public int getMaxFrame(int action) {
		Log.v("DoAStub", "ActionTable.getMaxFrame");
		return 0;
	}
}
