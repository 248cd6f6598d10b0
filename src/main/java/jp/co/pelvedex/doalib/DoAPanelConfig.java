/*
 * Holds the visual settings for a panel: padding, background color and image, a title style, a
 * body text style and an optional text field style, built from the nested style classes. Each
 * class has a default constructor that fills values from the private static defaults, converting
 * dp and sp to pixels through DoADisplayInfo, and a copy constructor that creates new nested style
 * objects so a copy and its source never share a TextStyle, TitleConfig or TextFieldConfig
 * instance. textFieldConfig stays null unless set, and copying keeps it null in that case.
 */
package jp.co.pelvedex.doalib;

import android.graphics.Typeface;

public class DoAPanelConfig {
    // フォントスタイル
    public static class TextStyle {
        public Typeface typeface;
        // ピクセル単位のテキストサイズ
        public int size;
        public int color;

        public TextStyle(Typeface typeface, int size, int color) {
            this.typeface = typeface;
            this.size = size;
            this.color = color;
        }

        /**
         * The size is taken as already in pixels, matching the field; only typeface and color come
         * from the defaults.
         */
        public TextStyle(int size) {
            this.typeface = DEFAULT_TEXT_TYPEFACE;
            this.size = size;
            this.color = DEFAULT_TEXT_COLOR;
        }

        public TextStyle() {
            this.typeface = DEFAULT_TEXT_TYPEFACE;
            // DEFAULT_TEXT_SIZE is in sp, so the 10 sp default is converted to pixels for the
            // current display here.
            this.size = DoADisplayInfo.SPtoPX(DEFAULT_TEXT_SIZE);
            this.color = DEFAULT_TEXT_COLOR;
        }

        public TextStyle(TextStyle src) {
            this.typeface = src.typeface;
            this.size = src.size;
            this.color = src.color;
        }
    }

    // テキストフィールドの設定
    public static class TextFieldConfig {
        public TextStyle textStyle;

        public TextFieldConfig() {
            this.textStyle = new TextStyle();
        }

        public TextFieldConfig(TextFieldConfig src) {
            this.textStyle = new TextStyle(src.textStyle);
        }
    }

    // タイトルの設定
    public static class TitleConfig {
        public TextStyle textStyle;		// フォントスタイル
        public int backColor;			// 背景色
        public int padding;
        public int backGround;	// 背景画像

        /**
         * Starts from the default text style with only the color swapped for the title color;
         * padding and backGround are left at 0.
         */
        public TitleConfig() {
            this.textStyle = new TextStyle();
            this.textStyle.color = DEFAULT_TITLE_TEXT_COLOR;
            this.backColor = DEFAULT_TITLE_BACK_COLOR;
        }

        public TitleConfig(TitleConfig src) {
            this.textStyle = new TextStyle(src.textStyle);
            this.backColor = src.backColor;
            this.backGround = src.backGround;
            this.padding = src.padding;
        }
    }

    public DoAPanelConfig() {
        // DEFAULT_PADDING is 4 dp, converted to pixels when the config is built.
        this.padding = DoADisplayInfo.DPtoPX(DEFAULT_PADDING);
        this.backColor = DEFAULT_BACK_COLOR;
        this.titleConfig = new TitleConfig();
        this.textStyle = new TextStyle();
        // Null means the panel has no text field, so readers of this field must check for null
        // first.
        this.textFieldConfig = null;
    }

    public DoAPanelConfig(DoAPanelConfig src) {
        this.padding = src.padding;
        this.backColor = src.backColor;
        this.backGround = src.backGround;
        this.titleConfig = new TitleConfig(src.titleConfig);
        this.textStyle = new TextStyle(src.textStyle);
        // Skipped for a null source because TextFieldConfig's copy constructor reads
        // src.textStyle, which would throw on null.
        if (src.textFieldConfig != null) {
            this.textFieldConfig = new TextFieldConfig(src.textFieldConfig);
        }
    }

    // パネル全体のマージン
    public int padding;
    // パネル全体の背景色 (未指定＝0)
    public int backColor;
    // パネル全体の背景画像
    public int backGround;
    // タイトル設定
    public TitleConfig titleConfig;
    // テキスト設定
    public TextStyle textStyle;
    // テキストフィールド設定・テキストフィールドがない場合はnull
    public TextFieldConfig textFieldConfig;

    // DPで表す
    private static int DEFAULT_PADDING = 0x0004;
    /**
     * Colors are packed ARGB ints; a 0 alpha byte makes this fully transparent, which the field
     * comment treats as unspecified.
     */
    private static int DEFAULT_BACK_COLOR = 0x00000000;
    private static Typeface DEFAULT_TEXT_TYPEFACE = Typeface.DEFAULT;
    // SPで表す
    private static int DEFAULT_TEXT_SIZE = 10;
    /**
     * A 0xff high byte makes this and the two title colors below fully opaque.
     */
    private static int DEFAULT_TEXT_COLOR = 0xffffffff;

    private static int DEFAULT_TITLE_TEXT_COLOR = 0xffeaefff;
    private static int DEFAULT_TITLE_BACK_COLOR = 0xff000000;
}
