package com.ixvano.opt.ui;

import android.util.Log;

/**
 * 端末表示系リソースの情報設定などを行う機能を提供する
 *
 */
public class PhoneResource {

	/**
	 * 情報表示設定のタイトルを表すデータ種別
	 */
	public static final int INFORMATIONDISPLAY_DATA_TITLE	= 0;
	/**
	 * コンストラクタ
	 */
	protected PhoneResource(){
		// Protected, and every operation is static.
		Log.v("DoAStub", "PhoneResource.PhoneResource");
	}
	/**
	 * 情報表示を設定する。
	 * @param targetId 情報表示設定のIDを示す。
	 * @param title タイトル．
	 * @param expire 有効期限．
	 * @param iv 繰り返し表示回数．
	 * @param nth_Image 表示パターン．
	 */
	public static void setInformationDisplay(int targetId, String title, long expire, int iv, int[][] nth_Image){
		Log.v("DoAStub", "PhoneResource.setInformationDisplay");
	}
	/**
	 * 情報表示設定のデータを取得する。
	 * @param targetId 情報表示設定のIDを示す。
	 * @param dataType 取得するデータ種別．
	 * @return 取得したデータ．
	 */
	public static byte[] getInformationDisplayData(int targetId, int dataType){
		Log.v("DoAStub", "PhoneResource.getInformationDisplayData");
		// Returns null for any targetId and dataType, including INFORMATIONDISPLAY_DATA_TITLE.
		return null;
	}
}
