package com.ixvano.util;

/**
 * イベントリスナーの共通インターフェイス
 */
public interface EventListener {
}
