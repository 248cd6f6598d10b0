package com.ixvano.ui;

/**
 * 3Dサウンドの定位
 */
public interface Audio3DLocalization {
}
