/*
 * A HandlerThread whose getHandler builds one Handler on the thread's Looper at first use and
 * returns that same Handler afterward. The method is synchronized so concurrent first calls never
 * create two Handlers.
 */
package jp.co.pelvedex.doalib;

import android.os.Handler;
import android.os.HandlerThread;

/**
 * DoJa の処理を順に実行する、Looper を持つスレッド
 */
public class DoADojaUIThread extends HandlerThread {

	private Handler mHandler;

	public DoADojaUIThread(String name)
	{
		super(name);
	}

	/**
	 * このスレッドで実行する Handler を返す。start() の直後に呼ばれても Looper ができるまで待つ。
	 */
	public synchronized Handler getHandler()
	{
		if (mHandler == null) {
			mHandler = new Handler(getLooper());
		}
		return mHandler;
	}
}
