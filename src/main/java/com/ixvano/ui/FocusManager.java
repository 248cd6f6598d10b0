package com.ixvano.ui;

/**
 * フォーカスマネージャー
 */
public interface FocusManager {
}
