/*
 * Describes a 3D group that is meant to hold other Object3D elements, extending DrawableObject3D
 * so it can be given blend, transparency and perspective settings. The class has no fields, so no
 * call changes what a later call sees: each method writes one verbose line under the tag "DoAStub"
 * and then returns nothing, 0 or null.
 */
package com.ixvano.ui.graphics3d;

import android.util.Log;

import com.ixvano.ui.util3d.Transform;

/**
 * グループクラス。 グループオブジェクトは自身の中にオブジェクトを格納する大枠です。
 */
public class Group extends DrawableObject3D {
	/**
	 * グループクラスのインスタンスを生成します。<br/>
	 */
	public Group() {
		Log.v("DoAStub", "Group.Group");
	}


	/**
	 * このオブジェクトの解放処理を行います。<br/>
	 */
	@Override
	public void dispose() {
		Log.v("DoAStub", "Group.dispose");
	}


	/**
	 * 含まれているオブジェクトの数を返します。<br/>
	 *
	 * @return 含まれているオブジェクト数
	 */
	public int getNumElements() {
		Log.v("DoAStub", "Group.getNumElements");
		// Stays 0 after any number of addElement calls, since no elements are kept.
		return 0;
	}


	/**
	 * 指定したインデックス位置にあるグループ内のオブジェクトを返します。<br/>
	 *
	 * @param index
	 *            グループ内のオブジェクトを参照するためのインデックス
	 * @return インデックス位置にあるオブジェクト
	 */
	public Object3D getElement(int index) {
		Log.v("DoAStub", "Group.getElement");
		// Gives null for every index, negative or out of range included, so callers must handle
		// null.
		return null;
	}


	/**
	 * 指定したインデックス位置にあるオブジェクトをグループから削除します。<br/>
	 *
	 * @param index
	 *            グループ内の参照インデックス
	 */
	public void removeElement(int index) {
		Log.v("DoAStub", "Group.removeElement");
	}


	/**
	 * オブジェクトをグループ内に追加します。<br/>
	 *
	 * @param obj
	 *            追加するオブジェクト
	 */
	public void addElement(Object3D obj) {
		Log.v("DoAStub", "Group.addElement");
	}


	/**
	 * グループの座標変換を設定します。
	 * <br/>
	 *
	 * @param transform
	 *            設定する座標変換
	 */
	public void setTransform(Transform transform) {
		Log.v("DoAStub", "Group.setTransform");
	}


	/**
	 * グループの座標変換を取得します。<br/>
	 *
	 * @param transform
	 *            座標変換の値を受け取るオブジェクト
	 */
	public void getTransform(Transform transform) {
		// The passed Transform is left as it was; nothing from setTransform is stored to copy into
		// it.
		Log.v("DoAStub", "Group.getTransform");
	}


	/**
	 * オブジェクトの時間を設定します。アニメーションと連動させるための時間を設定できます。
	 *
	 * @param deltaTime
	 *            時間
	 */
	@Override
	public void setTime(int deltaTime) {
		// Does not call super, so the log line from Object3D.setTime is not written.
		Log.v("DoAStub", "Group.setTime");
	}


	/**
	 * {@inheritDoc}
	 */
	@Override
	public void setPerspectiveCorrectionEnabled(boolean flag) {
		Log.v("DoAStub", "Group.setPerspectiveCorrectionEnabled");
	}


	/**
	 * {@inheritDoc}
	 */
	@Override
	public void setBlendMode(int mode) {
		Log.v("DoAStub", "Group.setBlendMode");
	}


	/**
	 * {@inheritDoc}
	 */
	@Override
	public void setTransparency(float alpha) {
		Log.v("DoAStub", "Group.setTransparency");
	}
}
