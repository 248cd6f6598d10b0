package com.ixvano.device;

/**
 * 音声認識の結果
 */
public interface SpeechResult {
}
