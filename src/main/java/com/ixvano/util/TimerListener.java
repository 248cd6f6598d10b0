/*
 * An EventListener whose one callback receives the Timer that expired.
 */
package com.ixvano.util;

/**
 * タイマーの満了を受け取るリスナー
 */
public interface TimerListener extends EventListener {
	public void timerExpired(Timer source);
}
