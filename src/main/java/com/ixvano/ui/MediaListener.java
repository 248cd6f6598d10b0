/*
 * One callback with the MediaPresenter source and an integer event type and parameter.
 */
package com.ixvano.ui;

/**
 * メディアプレゼンターのイベントを受け取るリスナー
 */
public interface MediaListener {
	public void mediaAction(MediaPresenter source, int type, int param);
}
