package com.ixvano.io;

/**
 * Bluetooth接続
 */
public interface BTConnection {
}
