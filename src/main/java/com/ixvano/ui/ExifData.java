package com.ixvano.ui;

/**
 * 画像データに関する付加情報を持つためのデータ型の基本クラス
 */
public class ExifData {
}
