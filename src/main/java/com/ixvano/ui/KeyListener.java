/*
 * Two callbacks, for a key press and a key release on a Panel, with the key code.
 */
package com.ixvano.ui;

/**
 * パネルのキーイベントを受け取るリスナー
 */
public interface KeyListener {
	public void keyPressed(Panel panel, int key);

	public void keyReleased(Panel panel, int key);
}
