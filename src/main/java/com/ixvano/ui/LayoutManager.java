package com.ixvano.ui;

/**
 * レイアウトマネージャー
 */
public interface LayoutManager {
}
