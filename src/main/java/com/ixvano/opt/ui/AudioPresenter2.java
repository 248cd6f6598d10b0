package com.ixvano.opt.ui;

import android.util.Log;

import com.ixvano.ui.AudioPresenter;

/**
 * 音声データを再生出力する機能を提供する
 *
 */
public class AudioPresenter2 extends AudioPresenter {

	/**
	 * Parameter kind for loop playback.
	 */
	public static final int LOOP				= 128;
	/**
	 * Sets the speed of playback.
	 */
	public static final int TEMPO				= 129;
	/**
	 * Transposes the pitch of sounds output by a sequencer by the number of semitones specified by the parameter.
	 * 0: Transpose not executed.
	 * 1: 1 semi-tone up
	 * -1: 1 semi-tone down
	 * 12: 1 octave up
	 * -12: 1 octave down
	 */
	public static final int KEY_SHIFT			= 130;
	/**
	 * Sets the total volume of all the sounds the sequence file plays back.
	 */
	public static final int VOLUME				= 131;
	/**
	 * Sets the panpot setting.
	 */
	public static final int PANPOT				= 132;
	/**
	 * Assigns the parts within the sequence file to channels.
	 */
	public static final int TRACK_ASSIGNMENT	= 133;
	/**
	 * Protected, so only subclasses construct it. Nothing is set up beyond the implicit
	 * AudioPresenter constructor and the log message.
	 */
	protected AudioPresenter2(){
		Log.v("DoAStub", "AudioPresenter2.AudioPresenter2");
	}
}
