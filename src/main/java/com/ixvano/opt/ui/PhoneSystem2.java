package com.ixvano.opt.ui;

import com.ixvano.ui.PhoneSystem;

/**
 * 端末資源のインタフェースに関する設定の取得、およびアプリケーションに関する情報を取得する機能を提供する
 * 
 *
 */
public class PhoneSystem2 extends PhoneSystem {

	/**
	 * 端末背景色設定
	 */
	public static final int DEV_INDICATOR_BACKGROUND				= 128;
	/**
	 * メロディ出力レベルの設定
	 */
	public static final int DEV_MELODY_VOLUME			= 129;
	/**
	 * 効果音出力レベルの設定
	 */
	public static final int DEV_SE_VOLUME			= 130;
	/**
	 * イルミネーションの設定
	 */
	public static final int DEV_ILLUMINATION			= 133;
	/**
	 * メモLEDの設定
	 */
	public static final int DEV_MEMO_LED			= 134;
	/**
	 * キー傾斜の設定
	 */
	public static final int DEV_KEY_SLANT			= 135;
	/**
	 * 液晶表示のバックライト輝度の設定
	 */
	public static final int DEV_DISPLAY_BRIGHTNESS			= 136;
	/**
	 * サブ液晶表示のバックライト輝度の設定
	 */
	public static final int DEV_SUBDISPLAY_BRIGHTNESS			= 137;
	/**
	 * メイン液晶コントラストの設定
	 */
	public static final int DEV_DISPLAY_CONTRAST			= 138;
	/**
	 * サブ液晶コントラストの設定
	 */
	public static final int DEV_SUBDISPLAY_CONTRAST				= 139;
	/**
	 * 使用可能ヒープメモリ領域量の設定
	 */
	public static final int DEV_ALLOCATABLE_JAVA_MEMORY				= 140;
	/**
	 * 画面表示スタイル設定
	 */
	public static final int DEV_DISPLAY_STYLE				= 142;
	
	/**
	 * 音量最小
	 */
	public static final int ATTR_VOLUME_MIN				= 0;
	/**
	 * 音量最大
	 */
	public static final int ATTR_VOLUME_MAX				= 100;
	/**
	 * イルミネーションOFF
	 * 
	 */
	public static final int ATTR_ILLUMINATION_OFF				= 0;
	/**
	 * イルミネーション白	
	 */
	public static final int ATTR_ILLUMINATION_WHITE				= 1;
	/**
	 * イルミネーション橙
	 */
	public static final int ATTR_ILLUMINATION_ORANGE				= 2;
	/**
	 * イルミネーション黄
	 */
	public static final int ATTR_ILLUMINATION_YELLOW				= 3;
	/**
	 * イルミネーション緑
	 */
	public static final int ATTR_ILLUMINATION_GREEN				= 4;
	/**
	 * イルミネーション空
	 */
	public static final int ATTR_ILLUMINATION_SKYBLUE				= 5;
	/**
	 * イルミネーション青
	 */
	public static final int ATTR_ILLUMINATION_BLUE				= 6;
	/**
	 * イルミネーション紫
	 */
	public static final int ATTR_ILLUMINATION_VIOLET				= 7;
	/**
	 * イルミネーション虹
	 */
	public static final int ATTR_ILLUMINATION_RAINBOW				= 8;
	/**
	 * イルミネーション緩やか
	 */
	public static final int ATTR_ILLUMINATION_GRADUALLY				= 16777216;
	/**
	 * 輝度最小
	 */
	public static final int ATTR_BRIGHTNESS_MIN				= 0;
	/**
	 * 輝度最大
	 */
	public static final int ATTR_BRIGHTNESS_MAX				= 255;
	/**
	 * コントラスト最小
	 */
	public static final int ATTR_CONTRAST_MIN				= 0;
	/**
	 * コントラスト最大
	 */
	public static final int ATTR_CONTRAST_MAX				= 255;
	/**
	 * メモLEDオフ
	 */
	public static final int ATTR_MEMO_LED_OFF				= 0;
	/**
	 * メモLED点灯
	 */
	public static final int ATTR_MEMO_LED_ON				= -1;
	/**
	 * キー傾斜平坦
	 */
	public static final int ATTR_KEY_SLANT_OFF				= 0;
	/**
	 * キー傾斜
	 */
	public static final int ATTR_KEY_SLANT_ON				= 1;
	/**
	 * 画面表示スタイル縦
	 */
	public static final int ATTR_DISPLAY_STYLE_VERTICAL				= 0;
	/**
	 * 画面表示スタイル横表示・右ヒンジ
	 */
	public static final int ATTR_DISPLAY_STYLE_HORIZONTAL_RIGHT				= 1;
	/**
	 * 画面表示スタイル横表示・左ヒンジ
	 */
	public static final int ATTR_DISPLAY_STYLE_HORIZONTAL_LEFT				= 2;
	/**
	 * 画面表示スタイル反転ヒンジ
	 */
	public static final int ATTR_DISPLAY_STYLE_REVERSE				= 3;
	
}
