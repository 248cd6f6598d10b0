/*
 * Callbacks for a soft key being pressed and released, given its number.
 */
package com.ixvano.ui;

/**
 * パネルのソフトキーイベントを受け取るリスナー
 */
public interface SoftKeyListener {
	public void softKeyPressed(int softKey);

	public void softKeyReleased(int softKey);
}
