package com.ixvano.ui.graphics3d;

import android.util.Log;

import java.io.IOException;
import java.io.InputStream;

/**
 * 3Dオブジェクトを表す抽象クラス。
 */
public abstract class Object3D {
	/**
	 * 不明な 3D オブジェクトの種類であることを示す定数
	 *
	 * @see #getType
	 */
	public static final int TYPE_NONE = 0x00;

	/**
	 * アクションテーブルの種類であることを示す定数
	 *
	 * @see #getType
	 */
	public static final int TYPE_ACTION_TABLE = 0x01;

	/**
	 * モデルの種類であることを示す定数
	 *
	 * @see #getType
	 */
	public static final int TYPE_FIGURE = 0x02;

	/**
	 * テクスチャの種類であることを示す定数
	 *
	 * @see #getType
	 */
	public static final int TYPE_TEXTURE = 0x03;

	/**
	 * フォグの種類であることを示す定数
	 *
	 * @see #getType
	 */
	public static final int TYPE_FOG = 0x04;

	/**
	 * ライトの種類であることを示す定数
	 *
	 * @see #getType
	 */
	public static final int TYPE_LIGHT = 0x05;

	/**
	 * プリミティブの種類であることを示す定数
	 *
	 * @see #getType
	 */
	public static final int TYPE_PRIMITIVE = 0x06;

	/**
	 * グループの種類であることを示す定数
	 *
	 * @see #getType
	 */
	public static final int TYPE_GROUP = 0x07;

	/**
	 * グループメッシュの種類であることを示す定数
	 *
	 * @see #getType
	 */
	public static final int TYPE_GROUP_MESH = 0x08;


	/**
	 * InputStream から3Dオブジェクトを作成します。
	 *
	 * @param in
	 *            3Dオブジェクトのバイナリデータを返す InputStream
	 * @return InputStream について作成された3Dオブジェクト
	 * @throws IOException
	 *             IO エラーが発生した場合
	 */
	public static Object3D createInstance(InputStream in) throws IOException {
		Log.v("DoAStub", "Object3D.createInstance");
		// Always throws without reading the stream. The stream is not closed here, so the caller
		// still owns it and must close it.
		throw new IOException();
	}


	/**
	 * byte配列から3Dオブジェクトを作成します。
	 *
	 * @param buffer
	 *            オブジェクトの内容を含む byte 配列
	 * @return byte[]について作成された3Dオブジェクト
	 */
	public static Object3D createInstance(byte[] buffer) {
		Log.v("DoAStub", "Object3D.createInstance");
		// Returns null for any buffer, including a null or empty one, so callers must check the
		// result before use.
		return null;
	}

	/**
	 * オブジェクトが持つリソースを解放します。
	 */
	public void dispose() {
		Log.v("DoAStub", "Object3D.dispose");
	}

 	/**
	 * オブジェクトの種類を返します。
	 * @return オブジェクトの種類
	 */
	public int getType() {
		Log.v("DoAStub", "Object3D.getType");
		// Returns 0, which equals TYPE_NONE, for every subclass, since none of the shown
		// subclasses override it.
		return 0;
	}


	/**
	 * オブジェクトの時間を設定します。
	 *
	 * @param deltaTime
	 *            時間(フレーム)
	 */
	public void setTime(int deltaTime) {
		Log.v("DoAStub", "Object3D.setTime");
	}


	/**
	 * 時間を返します。
	 *
	 * @return 時間(フレーム)
	 */
	public int getTime() {
		Log.v("DoAStub", "Object3D.getTime");
		return 0;
	}

}
