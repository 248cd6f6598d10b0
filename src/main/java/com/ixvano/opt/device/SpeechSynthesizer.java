package com.ixvano.opt.device;

import android.util.Log;

import com.ixvano.lang.XString;

/**
 * テキストを音声へ変換する機能を提供するクラスである.
 *
 */
public class SpeechSynthesizer {
	/**
	 * 音声の属性（声質）を表す属性種別.
	 * 設定可能な値は以下のとおりである.
	 * {@link SpeechSynthesizer#MALE_VOICE} : 男性発声
	 * {@link SpeechSynthesizer#FEMALE_VOICE}: 女性発声
	 * {@link SpeechSynthesizer#DEFAULT_VOICE}: 端末デフォルト
	 */
	public static final int SPEECH_VOICE				= 0;
	/**
	 * 音声の速度を表す属性種別.
	 * 速度には{@link SpeechSynthesizer#MIN_SPEED}から{@link SpeechSynthesizer#MAX_SPEED}の値を設定する.
	 */
	public static final int SPEECH_SPEED				= 1;
	/**
	 * 男性声
	 */
	public static final int MALE_VOICE					= 0;
	/**
	 * 女性声
	 */
	public static final int FEMALE_VOICE				= 1;
	/**
	 * 端末デフォルトボイス
	 */
	public static final int DEFAULT_VOICE				= 2;
	/**
	 * 最低再生速度
	 */
	public static final int MIN_SPEED					= 1;
	/**
	 * 最高再生速度
	 */
	public static final int MAX_SPEED					= 6;
	/**
	 * コンストラクタ
	 */
	protected SpeechSynthesizer(){
		// Protected, so instances come only from getSpeechSynthesizer or a subclass. This only
		// logs.
		Log.v("DoAStub", "SpeechSynthesizer.SpeechSynthesizer");
	}
	/**
	 * SpeechSynthesizerのインスタンスを取得する.
	 * @return SpeechSynthesizerのインスタンス.
	 */
	public static SpeechSynthesizer getSpeechSynthesizer(){
		Log.v("DoAStub", "SpeechSynthesizer.getSpeechSynthesizer");
		// Always null, so check before calling setSpeechListener or speak.
		return null;
	}
	/**
	 * SpeechSynthesizerによる音声合成の処理状態をアプリケーション側から制御するためのリスナを設定する.
	 * @param splistener SpeechSynthesizerによる音声合成の状態を監視するリスナ.
	 */
	public void setSpeechListener(SpeechListener splistener){
		// The listener is not kept, so speechAction is never called with SPEECH_COMPLETE or
		// SPEECH_CANCEL.
		Log.v("DoAStub", "SpeechSynthesizer.setSpeechListener");
	}
	/**
	 * 指定したテキストを読み上げる.
	 * @param text 音声合成変換対象文字列.
	 */
	public void speak(String text){
		Log.v("DoAStub", "SpeechSynthesizer.speak");
	}
	/**
	 * 指定したテキストを読み上げる.
	 * @param text 音声合成変換対象文字列.
	 */
	public void speak(XString text){
		Log.v("DoAStub", "SpeechSynthesizer.speak");
	}
	/**
	 * 本インスタンスによる現在の読み上げ処理を中断する.
	 */
	public void stop(){
		Log.v("DoAStub", "SpeechSynthesizer.stop");
	}
	/**
	 * 音声の属性を変更する.
	 * attribute に設定可能な値は以下のとおりである.
	 * {@link SpeechSynthesizer#SPEECH_VOICE} : 発声の属性 値は{@link SpeechSynthesizer#MALE_VOICE}{@link SpeechSynthesizer#FEMALE_VOICE}{@link SpeechSynthesizer#DEFAULT_VOICE}のいずれか
	 * {@link SpeechSynthesizer#SPEECH_SPEED}: 発声の再生速度 値にはMIN_SPEEDからMAX_SPEEDまでの値を設定する
	 * @param attribute 変更対象の属性種別.
	 * @param value 変更したい値.
	 */
	public void setAttribute(int attribute, int value){
		// value is not range-checked against MIN_SPEED..MAX_SPEED (1..6) or the voice constants,
		// and is not stored.
		Log.v("DoAStub", "SpeechSynthesizer.setAttribute");
	}
	/**
	 * 音声の属性の設定値を取得する.
	 * attribute に設定可能な値は以下のとおりである.
	 * {@link SpeechSynthesizer#SPEECH_VOICE} : 発声の属性 取得できる値は{@link SpeechSynthesizer#MALE_VOICE}{@link SpeechSynthesizer#FEMALE_VOICE}{@link SpeechSynthesizer#DEFAULT_VOICE}のいずれかの値
	 * {@link SpeechSynthesizer#SPEECH_SPEED}: 発声の再生速度 取得できる値はMIN_SPEEDからMAX_SPEEDまでの値の範囲内
	 * @param attribute 取得したい属性の種別.
	 * @return 要求された属性種に対応する属性値.
	 */
	public int getAttribute(int attribute){
		// 0 for either attribute. For SPEECH_VOICE that equals MALE_VOICE; for SPEECH_SPEED it is
		// below MIN_SPEED (1).
		Log.v("DoAStub", "SpeechSynthesizer.getAttribute");
		return 0;
	}
}
