package com.ixvano.ui;

/**
 * メディアデータを扱うインターフェイス
 */
public interface MediaData extends MediaResource {
}
