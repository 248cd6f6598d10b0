/*
 * One callback for component events, with three event-type codes, 1 to 3, declared alongside it.
 */
package com.ixvano.ui;

/**
 * コンポーネントのイベントを受け取るリスナー
 */
public interface ComponentListener {
	public static final int BUTTON_PRESSED = 1;
	public static final int SELECTION_CHANGED = 2;
	public static final int TEXT_CHANGED = 3;

	public void componentAction(Component source, int type, int param);
}
