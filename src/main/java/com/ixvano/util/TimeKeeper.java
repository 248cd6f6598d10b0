/*
 * A timer's lifecycle of start, stop and dispose, plus integer resolution and minimum-interval
 * queries.
 */
package com.ixvano.util;

/**
 * タイマーの共通インターフェイス
 */
public interface TimeKeeper {
	public void start();

	public void stop();

	public void dispose();

	public int getResolution();

	public int getMinTimeInterval();
}
