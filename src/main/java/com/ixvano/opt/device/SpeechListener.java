package com.ixvano.opt.device;

import com.ixvano.util.EventListener;

/**
 * 音声合成の処理をユーザが管理する場合に使用するリスナインタフェースである.
 *
 */
public interface SpeechListener extends EventListener {
	/**
	 * SpeechSynthesizerによる音声合成の再生が完了したことを示す.
	 */
	public static final int SPEECH_COMPLETE				= 0;
	/**
	 * SpeechSynthesizerによる音声合成の再生がキャンセルされたことを示す.
	 */
	public static final int SPEECH_CANCEL				= 1;
	/**
	 * 音声合成の状態を通知するメソッド.
	 * SPEECH_COMPLETE: 再生完了時に通知される.
	 * SPEECH_CANCEL: 再生指示の破棄が発生した時に通知される.
	 */
	abstract public void speechAction(int arg);
}
