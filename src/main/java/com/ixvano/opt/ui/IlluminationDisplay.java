package com.ixvano.opt.ui;

import android.util.Log;

import com.ixvano.system.StoreException;

/**
 * 着信イルミネーション画面の確認および設定処理などを行う機能を提供する
 *
 */
public class IlluminationDisplay {

	/**
	 * テーマパッケージを設定対象とすることを示す
	 */
	public static final int THEME_PACKAGE			= 0;
	/**
	 * コンストラクタ
	 */
	protected IlluminationDisplay(){
		// Protected, and every operation is static, so no instance is needed.
		Log.v("DoAStub", "IlluminationDisplay.IlluminationDisplay");
	}
	/**
	 * イルミネーションデータを設定する
	 * @param illuminationDataId ID
	 * @param illuminationData 設定データ
	 */
	public static void setIlluminationDisplay(int illuminationDataId, byte[] illuminationData){
		Log.v("DoAStub", "IlluminationDisplay.setIlluminationDisplay");
	}
	/**
	 * イルミネーションデータをプレビューする.
	 * @param illuminationData プレビューするデータ
	 */
	public static void preview(byte[] illuminationData){
		Log.v("DoAStub", "IlluminationDisplay.preview");
	}
	/**
	 * イルミネーションデータをテーマに設定する.
	 * @param target 設定対象を指定する.
	 * @param illuminationDataId イルミネーションデータのID
	 * @throws StoreException 設定に失敗した場合
	 */
	public static void setIlluminationTheme(int target, int illuminationDataId) throws StoreException{
		// Declared to throw StoreException but never does here. Callers must still catch it
		// because it is checked.
		Log.v("DoAStub", "IlluminationDisplay.setIlluminationTheme");
	}
	/**
	 * イルミネーションデータを取得する.
	 * @param target イルミネーションデータのID
	 * @return イルミネーションデータ
	 * @throws StoreException 取得に失敗した場合
	 */
	public static byte[] getIlluminationDisplay(int target) throws StoreException{
		Log.v("DoAStub", "IlluminationDisplay.getIlluminationDisplay");
		// Returns null without throwing, so a caller must handle null as well as StoreException.
		return null;
	}
}
