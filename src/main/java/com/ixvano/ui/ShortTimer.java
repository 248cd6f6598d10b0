/*
 * Wraps a java.util.Timer that calls the canvas's processEvent with TIMER_EXPIRED_EVENT and this
 * timer's id. It fires once after mTime milliseconds, or first after mTime and then every mTime
 * when repeating. While running, it registers a state listener whose onPause stops it. stop
 * cancels the Timer and unregisters that listener; dispose also drops the canvas.
 */
package com.ixvano.ui;

import com.ixvano.util.TimeKeeper;

import java.util.Timer;
import java.util.TimerTask;

import jp.co.pelvedex.doalib.DoAStateNotifier;

public final class ShortTimer implements TimeKeeper {
	private Canvas mCanvas = null;
	private int mId;
	private int mTime;
	private boolean mIsRepeat = false;
	private Timer mTimer;
	private DoAStateNotifier.OnNotifyListener mNotifyListener = new DoAStateNotifier.OnNotifyListener() {
			
		@Override
		public void onResume() {
		}
		
		@Override
		public void onPause() {
			stop();
		}
	};

	public static ShortTimer getShortTimer(Canvas canvas, int id, int time, boolean repeat) {
		return new ShortTimer(canvas, id, time, repeat);
	}
	
	protected ShortTimer() {

	}

	/**
	 * Reports a 10 ms minimum interval and resolution, but start does not check mTime against
	 * either.
	 */
	@Override
	public int getMinTimeInterval() {
		return 10;
	}
	@Override
	public int getResolution() {
		return 10;
	}
	@Override
	public void start() {
		// Starting a running timer throws ILLEGAL_STATE. stop must come first.
		if (mTimer != null) {
			throw new UIException(UIException.ILLEGAL_STATE);
		}
		// The timer starts only when its canvas is the one currently displayed; otherwise the call
		// returns and nothing is scheduled.
		if (!Display.getCurrent().equals(mCanvas)) {
			return;
		}
		
		mTimer = new Timer();
		// Timer.schedule rejects a negative delay and, for the repeating form, a period of zero or
		// less.
		if (mIsRepeat) {
			mTimer.schedule(new TimerTask() {
				@Override
				public void run() {
					mCanvas.processEvent(Display.TIMER_EXPIRED_EVENT, mId);
				}
			}, mTime, mTime);
		} else {
			mTimer.schedule(new TimerTask() {
				@Override
				public void run() {
					// A one-shot timer has stopped once it fires, so start() may run it again,
					// also from the event below.
					stop();
					mCanvas.processEvent(Display.TIMER_EXPIRED_EVENT, mId);
				}
			}, mTime);
		}
		DoAStateNotifier.addStateNotifySystem(mNotifyListener);
	}
	@Override
	public void stop() {
		if (mTimer != null) {
			mTimer.cancel();
			mTimer = null;
		}
		DoAStateNotifier.removeStateNotifySystem(mNotifyListener);
	}
	@Override
	public void dispose() {
		stop();
		mCanvas = null;
	}
	
	ShortTimer(Canvas canvas, int id, int time, boolean repeat) {
		mCanvas = canvas;
		mId = id;
		mTime = time;
		mIsRepeat = repeat;
	}

}
