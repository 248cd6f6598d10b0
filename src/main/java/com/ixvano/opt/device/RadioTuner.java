package com.ixvano.opt.device;

import android.util.Log;

/**
 * ラジオに関する機能を持つインスタンスを生成するクラスである.
 *
 */
public class RadioTuner {
	/**
	 * ラジオの種類がFMステレオ放送であることを表す.
	 */
	public static final int TUNERTYPE_FM				= 0;
	/**
	 * ラジオの種類がAM放送であることを表す.
	 */
	public static final int TUNERTYPE_AM				= 1;
	/**
	 * TV Channel1の周波数(単位 kHz).
	 */
	public static final int FREQUENCY_TV1				= 95750;
	/**
	 * TV Channel2の周波数(単位 kHz).
	 */
	public static final int FREQUENCY_TV2				= 101750;
	/**
	 * TV Channel3の周波数(単位 kHz).
	 */
	public static final int FREQUENCY_TV3				= 107750;
	/**
	 * シーク時にステレオ放送をサポートしているFM局のみを自動的に選択する.
	 */
	public static final int MODE_AUTO				= 10;
	/**
	 * 左右チャンネルのオーディオ信号を合成してモノラルで出力する.
	 */
	public static final int MODE_MONAURAL			= 20;
	/**
	 * 端末依存の「スピーカー」のモードで音声を出力する.
	 */
	public static final int OUT_SPEAKER				= 100;
	/**
	 * 端末依存の「ヘッドフォン」のモードで音声を出力する.
	 */
	public static final int OUT_EARPHONE			= 200;
	/**
	 * 現在接続されている端末の状態に応じて自動的に入出力のモードを切り替えて出力する.
	 */
	public static final int OUT_AUTO				= 300;
	/**
	 * RadioTunerのインスタンスを取得する.
	 * @return RadioTunerのインスタンス.
	 */
	public static RadioTuner getRadioTuner(){
		// Always returns null after logging, so callers must null-check before any instance call.
		// Following the setOutput Scenario as written fails with a NullPointerException at turnOn.
		Log.v("DoAStub", "RadioTuner.getRadioTuner");
		return null;
	}
	/**
	 * ラジオ受信機能のスイッチを入れる.
	 */
	public void turnOn(){
		// Only logs. No on/off state is kept, so isTurnedOn still reports false after this call.
		Log.v("DoAStub", "RadioTuner.turnOn");
	}
	/**
	 * ラジオ受信機能のスイッチを切る.
	 */
	public void turnOff(){
		Log.v("DoAStub", "RadioTuner.turnOff");
	}
	/**
	 * ラジオ受信機能のスイッチが入っているかを取得する.
	 * @return ラジオ受信機能のスイッチの状態を表す.
	 * スイッチが入っているとき: true
	 * スイッチが切れているとき: false
	 */
	public boolean isTurnedOn(){
		// Fixed false, whatever turnOn or turnOff was called before.
		Log.v("DoAStub", "RadioTuner.isTurnedOn");
		return false;
	}
	/**
	 * 受信を行う周波数の帯域設定.
	 * スイッチがオンのときにこのメソッドを呼び出した場合, ラジオの送信帯域を即時に変更する.
	 * スイッチがオフの時このメソッドを呼び出した場合,次回スイッチがオンになった時に
	 * 変更を適用する.
	 * @param type TUNERTYPE_の値を表す.
	 * @effects ラジオによる放送の周波数帯域を変更する.
	 */
	public void setTunerType(int type){
		// The type is neither checked nor stored, so getTunerType keeps returning 0.
		Log.v("DoAStub", "RadioTuner.setTunerType");
	}
	/**
	 * 現在設定されているラジオの放送帯域を取得する.
	 * @return ラジオによる放送の周波数帯域を表す.
	 */
	public int getTunerType(){
		Log.v("DoAStub", "RadioTuner.getTunerType");
		// 0 equals TUNERTYPE_FM, so a caller cannot tell an FM setting from no setting at all.
		return 0;
	}
	/**
	 * FMラジオで（ステレオ・モノラルの）送信周波数を設定する.
	 * スイッチがオンのときにこのメソッドを呼び出した場合, ラジオの送信周波数を即時に変更する.
	 * スイッチがオフの時にこのメソッドを呼び出した場合, 次回スイッチがオンになった時に変更を適用する.
	 * @param frequency 周波数を表す. 単位はKHzで、例えば89.
	 * 20MHzの場合, 89200と記述する.
	 * @effects ラジオの送信周波数を変更する.
	 */
	public void setFrequency(int frequency){
		// Frequency is in kHz: 89.2 MHz is 89200, and FREQUENCY_TV1 (95750) is 95.75 MHz. The
		// value is not stored here.
		Log.v("DoAStub", "RadioTuner.setFrequency");
	}
	/**
	 * FMラジオ（ステレオ・モノラル）の現在の周波数を取得する.
	 * @return 現在の周波数を返す.周波数の単位はKHzで、例えば89.
	 * 20MHzの場合, 89200を返す.
	 * ラジオ放送が何らかの要因で途切れてしまった場合、その時の周波数を返す.
	 */
	public int getFrequency(){
		Log.v("DoAStub", "RadioTuner.getFrequency");
		// Returns 0 regardless of any earlier setFrequency.
		return 0;
	}
	/**
	 * ラジオの再生音量を設定する.
	 * スイッチがオンのときにこのメソッドを呼び出した場合, ラジオの再生音量を即時に変更する.
	 * スイッチがオフの時にこのメソッドを呼び出した場合, 次回スイッチがオンになった時に変更を適用する.
	 * @param volume 再生音量を表す.
	 * @effects ラジオの再生音量を指定する.
	 */
	public void setVolume(int volume){
		Log.v("DoAStub", "RadioTuner.setVolume");
	}
	/**
	 * 現在設定されているラジオの再生音量を取得する.
	 * @return 現在の再生音量を表す.
	 */
	public int getVolume(){
		Log.v("DoAStub", "RadioTuner.getVolume");
		return 0;
	}
	/**
	 * ステレオ送信された放送の受信モードを設定する.
	 * スイッチがオンのときにこのメソッドを呼び出した場合, 受信モードを即時に変更する.
	 * スイッチがオフの時にこのメソッドを呼び出した場合, 次回スイッチがオンになった時に変更を適用する.
	 * 
	 * @param mode 受信モードの指定.
	 * @requires mode∈[MODE_AUTO, MODE_MONAURAL]
	 * @effects ステレオ送信を聞くモードを指定する.
	 */
	public void setStereoMode(int mode){
		Log.v("DoAStub", "RadioTuner.setStereoMode");
	}
	/**
	 * 現在のステレオ・モノラルの放送の受信モードを取得する.
	 * @return      放送の受信モードを表し次のいずれかの値を返す.
	 *      <ul>
	 *      <li>MODE_AUTO</li>
	 *      <li>MODE_MONAURAL</li>
	 *      </ul>
	 */
	public int getStereoMode(){
		Log.v("DoAStub", "RadioTuner.getStereoMode");
		// 0 is neither MODE_AUTO (10) nor MODE_MONAURAL (20), so a switch over those two constants
		// matches no case.
		return 0;
	}
	/**
	 * 音声の出力先、スピーカーかイヤホン(音声ジャックに刺すイヤホン)を設定する.
	 * スイッチがオンのときにこのメソッドを呼び出した場合，ラジオの音声の出力を即時にスピーカーまたはイヤホンへ切り替える。
	 * スイッチがオフの時にこのメソッドを呼び出した場合、次回スイッチがオンにされた際に変更が適用される。
	 * 入出力先をAUTOに設定した場合:
	 * 以降のイヤホンの接続／解除状態に応じて自動的に出力を切り替える.
	 * @param out スピーカーまたはイヤホンのいずれか、または自動的に切り替える設定を表す.
	 * @requires out∈[OUT_SPEAKER, OUT_EARPHONE, OUT_AUTO]
	 * @effects 音声の出力先を設定する
	 * Scenario:
	 * <code>
	 *    tuner = getRadioTuner();
	 *    tuner.turnOn();
	 *    tuner.setTunerType(TUNERTYPE_FM);
	 *    tuner.setFrequency(FREQUENCY_TV1);
	 *    tuner.setVolume(2);
	 *    tuner.setOutput(OUT_AUTO);
	 * </code>
	 */
	public void setOutput(int out){
		Log.v("DoAStub", "RadioTuner.setOutput");
	}
	/**
	 *現在設定されている音源の出力先の設定を取得する.
	 * @return 音声の出力先を表す数値。
	 * OUT_SPEAKER:端末依存の定められた方法でスピーカーが利用される.
	 * OUT_EARPHONE:端末依存の定められた方法でヘッドフォンが利用される。
	 * OUT_AUTO:現在接続されている端末の状態に応じて自動的に入出力のモードを切り替える.
	 * 
	 */
	public int getOutput(){
		Log.v("DoAStub", "RadioTuner.getOutput");
		// 0 matches none of OUT_SPEAKER, OUT_EARPHONE or OUT_AUTO (100, 200, 300).
		return 0;
	}
	/**
	 * シーク可能な周波数の上限を取得する
	 * @param type 上限周波数を取得するラジオ局の周波数帯域を指定する
	 * @requires type = TUNERTYPE_FM or TUNERTYPE_AM
	 * @return シーク可能な受信周波数の最大値.
	 */
	public int getMaxFrequency(int type){
		Log.v("DoAStub", "RadioTuner.getMaxFrequency");
		// Both this and getMinFrequency give 0 for any type, so a min..max range check accepts
		// only 0.
		return 0;
	}
	/**
	 * シーク可能な周波数の下限を取得する
	 * @param type 下限周波数を取得するラジオ局の周波数帯域を指定する
	 * @requires type = TUNERTYPE_FM or TUNERTYPE_AM
	 * @return シーク可能な受信周波数の最小値.
	 */
	public int getMinFrequency(int type){
		Log.v("DoAStub", "RadioTuner.getMinFrequency");
		return 0;
	}
	/**
	 * ラジオ受信周波数をシークする.
	 * @param upward シークの方向を指定する.
	 * trueの場合は周波数を上に、falseの場合は周波数を下にシークする
	 * シークに成功した場合は周波数を変更し,その周波数を返す.
	 * @return    受信可能な局を受信してシークが終わった時: 受信周波数
	 * シークを中断した時、受信可能な局にたどり着かなかった時: 0
	 */
	public int seekFrequency(boolean upward){
		Log.v("DoAStub", "RadioTuner.seekFrequency");
		// 0 is the documented result for an interrupted or failed seek, so every seek looks as if
		// no station was reached.
		return 0;
	}
	/**
	 * シークを中断する.
	 * @effects ラジオ局をシークしている場合シークを中断する.
	 */
	public void interruptSeeking(){
		Log.v("DoAStub", "RadioTuner.interruptSeeking");
	}
	/**
	 * 省電力機能に遷移する.
	 * ラジオ受信中に本メソッドを呼び出して省電力機能に遷移すると、ラジオ受信を停止する.
	 */
	public void savePower(){
		Log.v("DoAStub", "RadioTuner.savePower");
	}
	/**
	 * 設定可能な放送の周波数帯を確認する.
	 * @return 各要素は定数「TUNERTYPE_」で表される放送局周波数帯を示す.
	 * ラジオが使用不可能な場合, nullが返値となる.
	 */
	public int[] getSupportedTunerTypes(){
		Log.v("DoAStub", "RadioTuner.getSupportedTunerTypes");
		// null is the documented answer when the radio is unusable. Iterate only after a null
		// check.
		return null;
	}
}
