package com.ixvano.ui.sound3d;

/**
 * 3Dサウンドの位置
 */
public interface SoundPosition {
}
