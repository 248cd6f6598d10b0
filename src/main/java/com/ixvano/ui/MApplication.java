package com.ixvano.ui;

import android.util.Log;

/**
 * マルチアプリケーション用アプリケーションクラス。
 */
public abstract class MApplication extends IApplication {

	/** モード状態の変化を表す定数。 */
	public static final int MODE_CHANGED_EVENT = 1;
	
	/** スリープ解除タイマーの時刻に達したことを表す定数。 */
	public static final int WAKEUP_TIMER_EVENT = 2;
	
	/** 時報が鳴る時刻に達したことを表す定数。 */
	public static final int CLOCK_TICK_EVENT = 3;
	
	/** 折り畳み機のたたみ状態の変化を表す定数。 */
	public static final int FOLD_CHANGED_EVENT = 4;
	
	/**
	 * MApplicationオブジェクトの作成を行う。
	 */
	public MApplication() {
		// Only logs. No system events or timers are registered.
		super();
		Log.v("DoAStub", "MApplication.MApplication");
		// スタブ実装
	}
	
	/**
	 * システムイベントが発生したときに呼び出されるメソッド。
	 * @param type イベントの種類
	 * @param param イベントの種類に依存するパラメータ
	 */
	public void processSystemEvent(int type, int param) {
		// Does nothing except log. Subclasses may override this, since it is not final.
		Log.v("DoAStub", "MApplication.processSystemEvent");
		// スタブ実装
	}
	
	/**
	 * 本端末をスリープ状態にする。
	 */
	public final void sleep() {
		Log.v("DoAStub", "MApplication.sleep");
		// スタブ実装
	}
	
	/**
	 * スリープ解除タイマーを指定時刻に設定する。
	 * @param time スリープ解除タイマーの設定時刻。
	 */
	public final void setWakeupTimer(int time) {
		Log.v("DoAStub", "MApplication.setWakeupTimer");
		// スタブ実装
	}
	
	/**
	 * スリープ解除タイマーの設定値を取得する。
	 * @return スリープ解除タイマーの設定時刻。
	 */
	public final int getWakeupTimer() {
		// Always returns 0 whatever setWakeupTimer received.
		Log.v("DoAStub", "MApplication.getWakeupTimer");
		// スタブ実装
		return 0;
	}
	
	/**
	 * スリープ解除タイマーの設定値をリセット（無効化）する。
	 */
	public final void resetWakeupTimer() {
		Log.v("DoAStub", "MApplication.resetWakeupTimer");
		// スタブ実装
	}
	
	/**
	 * CLOCK_TICK_EVENTをイベントキューに発行するか否かを指定する。
	 */
	public final void setClockTick(boolean on) {
		Log.v("DoAStub", "MApplication.setClockTick");
		// スタブ実装
	}
	
	/**
	 * このアプリケーションを動作状態から待機状態に遷移させる。
	 */
	public final void deactivate() {
		Log.v("DoAStub", "MApplication.deactivate");
		// スタブ実装
	}
	
	/**
	 * アプリケーションがフォアグランドにいるかを返す。
	 * スタブ実装のため常にfalseを返す。
	 * @return 常にfalse。
	 */
	public final boolean isActive() {
		// スタブ実装
		Log.v("DoAStub", "MApplication.isActive");
		// Always false, so callers that branch on activity always take the inactive path.
		return false;
	}
}
