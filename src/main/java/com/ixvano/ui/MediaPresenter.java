package com.ixvano.ui;

/**
 * @hide
 * メディアプレゼンターインターフェイス。MediaPresenterを実装するオブジェクトは、
 * 外部からのデータを入力・処理・出力する時に用いる。
 */
public interface MediaPresenter
{
	/**
	 * メディアリソースの再生を開始する。
	 */
	public void play();
	
	/**
	 * メディアリソースの再生を停止する。
	 */
	public void stop();

	/**
	 * メディアオブジェクトに属性値を設定する。
	 * @param attrId 設定する属性の識別子。
	 * @param val 設定する属性の値。
	 */
	public void setAttribute(int attrId, int val);

	/**
	 * メディアオブジェクトに再生対象のメディアデータを設定する。
	 * @param data 設定するメディアデータ。
	 */
	public void setData( MediaData data );

	/**
	 * メディアオブジェクトに再生対象のメディアリソースを取得する。
	 * @return メディアリソース。
	 */
	public MediaResource getMediaResource();
	
	/**
	 * メディアオブジェクトに選択・状態変化のリスナーを設定する。
	 * @param instance MediaListenerを実装したインスタンス。
	 */
	public void setMediaListener( MediaListener instance ); 
}
