package com.ixvano.ui;

/**
 * 3Dサウンドのイベントを受け取るリスナー
 */
public interface Audio3DListener {
}
