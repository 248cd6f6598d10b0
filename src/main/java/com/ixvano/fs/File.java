/*
 * Exposes a private closed flag through closedCheck; the class has no other members.
 */
package com.ixvano.fs;

/**
 * 外部メディア上のファイル
 */
public class File {
	private boolean mClosed;

	/**
	 * ファイルが閉じられているかを返す。
	 */
	public boolean closedCheck() {
		return mClosed;
	}
}
