package com.ixvano.ui;

import com.ixvano.io.ConnectionException;

/**
 * @hide 
 * メディアリソースインターフェイス。画像や音声などの外部リソースを取り扱う。
 */
public interface MediaResource {
	/**
	 * リソースが再配布可能なものであるかを判定する。
	 * 
	 * @return リソースが再配布可能な場合にtrue、それ以外の場合にfalseを返す。
	 */
	public boolean isRedistributable();
	/**
	 * リソースの再配布可否を設定する。
	 * 
	 * @param flag
	 *            再配布可の場合 true、再配布不可の場合 false
	 */
	public boolean setRedistributable(boolean flag);
	/**
	 * リソースに設定されている付属情報を取得する。
	 * 
	 * @param key プロパティ名
	 * @return 指定されたキーに対応するプロパティを示す文字列を返す。
	 */
	public String getProperty(String key);
	/**
	 * リソースに付属情報を設定する。
	 * 
	 * @param key プロパティ名
	 * @param val プロパティの値
	 */
	public void setProperty(String key, String val);
	/**
	 * リソースを使用中にする。
	 * 
	 * @throws ConnectionException
	 *             通信エラーが発生した場合。
	 */
	public void use() throws ConnectionException;
	/**
	 * 指定されたリソースを元にリソースを使用中にする。
	 * 
	 * @param key 元にするメディアリソース
	 * @param autoRealize 使用後に解放するかどうか
	 * @throws ConnectionException
	 *             通信エラーが発生した場合。
	 */
	public void use(MediaResource key, boolean autoRealize) throws ConnectionException;
	/**
	 * メディアリソースを未使用状態にする。
	 */
	public void unuse();
	/**
	 * メディアリソースを非アクティブにする。
	 */
	public void dispose();
}
