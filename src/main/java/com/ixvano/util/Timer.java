/*
 * Runs a TimerListener callback after a delay, once or repeatedly, on a java.util.Timer thread,
 * and stops itself when the host activity pauses. Configure it with setTime, setRepeat and
 * setListener before start(). start creates the thread, schedules the task and registers
 * mNotifyListener with DoAStateNotifier; stop cancels the thread and unregisters the listener.
 * Calling start twice without stop throws UIException.
 */
package com.ixvano.util;

import com.ixvano.ui.UIException;

import java.util.TimerTask;

import jp.co.pelvedex.doalib.DoAStateNotifier;

public final class Timer implements TimeKeeper {
    private java.util.Timer mTimer;
    /**
     * Holds this so the anonymous TimerTask bodies can pass the outer Timer to the listener and
     * call stop on it.
     */
    private Timer mInstance = null;
    private TimerListener mListener = null;
    private int mTime = 0;
    private boolean mIsRepeat = false;

    public Timer() {
        this.mInstance = this;
    }

    @Override
    public void start() {
        if (this.mTimer != null) {
            throw new UIException(UIException.ILLEGAL_STATE);
        }

        // Without a listener, start returns silently and creates no thread, so setTime and
        // setRepeat stay allowed.
        if (this.mListener == null) {
            return;
        }

        this.mTimer = new java.util.Timer();
        if (mIsRepeat) {
            // For a repeating timer, mTime is both the delay and the period. A time of 0 passes
            // setTime but makes java.util.Timer throw here, since its period must be positive.
            mTimer.schedule(new TimerTask() {
                @Override
                public void run() {
                    if (mListener != null) {
                        mListener.timerExpired(mInstance);
                    }
                }
            }, this.mTime, this.mTime);
        } else {
            mTimer.schedule(new TimerTask() {
                @Override
                public void run() {
                    // A one-shot timer has stopped once it fires, so start() may run it again,
                    // also from the listener below.
                    mInstance.stop();
                    if (mListener != null) {
                        mListener.timerExpired(mInstance);
                    }
                }
            }, this.mTime);
        }
        DoAStateNotifier.addStateNotifySystem(this.mNotifyListener);
    }

    @Override
    public void stop() {
        if (this.mTimer != null) {
            this.mTimer.cancel();
            this.mTimer = null;
        }
        // Unregisters even when no timer was running, so repeated stop calls just unregister
        // again.
        DoAStateNotifier.removeStateNotifySystem(this.mNotifyListener);
    }

    public void setRepeat(boolean repeat) {
        if (this.mTimer != null) {
            throw new UIException(UIException.ILLEGAL_STATE);
        }
        this.mIsRepeat = repeat;
    }

    public void setTime(int time) {
        if (time < 0) {
            throw new IllegalArgumentException();
        }
        if (this.mTimer != null) {
            throw new UIException(UIException.ILLEGAL_STATE);
        }
        this.mTime = time;
    }

    public void setListener(TimerListener listener) {
        this.mListener = listener;
    }

    @Override
    public int getResolution() {
        return 10;
    }

    @Override
    public int getMinTimeInterval() {
        return 10;
    }

    @Override
    public void dispose() {
        stop();
        this.mListener = null;
    }

    /**
     * onPause stops the timer and onResume does nothing, so a paused timer stays stopped until
     * start is called again.
     */
    private DoAStateNotifier.OnNotifyListener mNotifyListener = new DoAStateNotifier.OnNotifyListener(){
        @Override
        public void onResume() {
        }

        @Override
        public void onPause() {
            Timer.this.stop();
        }};
}
