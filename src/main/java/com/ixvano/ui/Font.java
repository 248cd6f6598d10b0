/*
 * Turns face, style and size codes into an Android Typeface and a Paint, and reads the line
 * metrics from that Paint when a Font is built. Both getFont overloads check the code's bits, map
 * the size to pixels and go through createFont. createFont returns one cached Font per face, style
 * and size key, so equal requests share one instance. The default font is built on first use and
 * can be replaced. The width and line-break methods sum the per-character widths that Paint
 * reports.
 */
package com.ixvano.ui;

import android.graphics.Paint;
import android.graphics.Typeface;
import android.util.Log;

import com.ixvano.lang.XString;

import jp.co.pelvedex.doalib.DoAActivity;
import jp.co.pelvedex.doalib.DoAHashtable;

/**
 * Fontクラスは、画面に表示する際の文字フォントを提供するために使用されるクラスです。
 */
public class Font {
	/**
	 * Every size, face and style code has 0x7 in its top nibble, which getFont(int) requires, so
	 * they can be ORed into one type code.
	 */
	public static final int SIZE_TINY = 0x70000400;
	public static final int SIZE_SMALL = 0x70000100;
	public static final int SIZE_MEDIUM = 0x70000200;
	public static final int SIZE_LARGE = 0x70000300;

	public static final int FACE_SYSTEM =0x71000000;
	public static final int FACE_MONOSPACE = 0x72000000;
	public static final int FACE_PROPORTIONAL = 0x73000000;

	public static final int STYLE_PLAIN = 0x70100000;
	public static final int STYLE_BOLD = 0x70110000;
	public static final int STYLE_ITALIC = 0x70120000;
	public static final int STYLE_BOLDITALIC = 0x70130000;

	public static final int TYPE_DEFAULT = 0;
	public static final int TYPE_HEADING = 1;

	/**
	 * Filled from Paint.FontMetricsInt in the constructor: the baseline is the negated top, the
	 * bottom line is bottom, the height is bottom minus top, and the minimum height is descent
	 * minus ascent.
	 */
	int mBaseLine;
	int mBottomLine;
	int mHeight;
	int mHeightMin;

	Paint mPaintInfo;
	private int mSize;
	private int mFace;
	private int mStyle;
	private Typeface mTypeface;

	/**
	 * Pixel sizes for the four SIZE codes; a change reaches only fonts created later, because
	 * fonts already cached keep their size.
	 */
	public static int ANDROID_FONT_SIZE_TINY = 10;
	public static int ANDROID_FONT_SIZE_SMALL = 14;
	public static int ANDROID_FONT_SIZE_MEDIUM = 18;
	public static int ANDROID_FONT_SIZE_LARGE = 22;
	/**
	 * getFont(int, int)で指定可能なフォントサイズ
	 */
	private static final int[] SUPPORT_FONT_SIZE = { 1,2,3,4,5,6,7,8,9,10,11,12,13,14,15,16,17,18,19,20,21,22,23,24,25,26,27,28,29,30
								,31,32,33,34,35,36,37,38,39,40,41,42,43,44,45,46,47,48,49,50};

	/**
	 * 生成済みFontのキャッシュ
	 */
	private static final DoAHashtable<Font> mFontCache = new DoAHashtable<Font>();

	/**
	 * Built on first use rather than when the class loads, so the tiny size that the activity's
	 * configuration sets (which loads this class) reaches it.
	 */
	private static Font mDefaultFont;

	/**
	 * 指定されたTypeのFontを返します。
	 * @param type TYPE_DEFAULT、TYPE_HEADING、またはFACE/STYLE/SIZEの組み合わせ
	 * @exception IllegalArgumentException typeが不正な場合に発生します。
	 */
	public static Font getFont(int type) {

		Font font = null;
		// TYPE_DEFAULT (0) and TYPE_HEADING (1) are handled before the bit checks; the heading
		// font is always system bold at ANDROID_FONT_SIZE_SMALL.
		if(type == TYPE_DEFAULT) {
			font = getDefaultFont();
		}else if(type ==TYPE_HEADING) {
			font = createFont( FACE_SYSTEM, STYLE_BOLD, ANDROID_FONT_SIZE_SMALL );
		}else {
			// For FACE_MONOSPACE|STYLE_BOLD|SIZE_LARGE, that is 0x72110300, the masks give face
			// 0x72000000, style 0x70110000 and size 0x70000300, which maps to 22 pixels.
			int typefield = type & 0xF0000000;
			if( typefield != 0x70000000) {
				throw new IllegalArgumentException();
			}

			int face = type & 0x7F000000;
			if( FACE_PROPORTIONAL < face) {
				throw new IllegalArgumentException();
			}else if(face == 0x70000000) {
				face = FACE_SYSTEM;
			}else if( FACE_PROPORTIONAL < face) {
				throw new IllegalArgumentException();
			}

			int style = type & 0x70FF0000;
			if( STYLE_BOLDITALIC < style) {
				throw new IllegalArgumentException();
			}
			int size = type & 0x7000FF00;
			if( SIZE_TINY < size) {
				throw new IllegalArgumentException();
			}

			// Any size bits other than SMALL, MEDIUM or LARGE, including none at all (0x70000000),
			// map to the tiny pixel size.
			switch(size){
			default:
				size = ANDROID_FONT_SIZE_TINY;
			break;
			case SIZE_SMALL:
				size = ANDROID_FONT_SIZE_SMALL;
			break;
			case SIZE_MEDIUM:
				size = ANDROID_FONT_SIZE_MEDIUM;
			break;
			case SIZE_LARGE:
				size = ANDROID_FONT_SIZE_LARGE;
			break;
			}

			font = createFont( face, style, size );
		}
		return font;
	}

	/**
	 * 指定されたTypeとフォントサイズのFontを返します。
	 * @param type FACEとSTYLEの組み合わせ
	 * @param fontsize フォントサイズ
	 */
	public static Font getFont(int type, int fontsize) {
		int typefield = type & 0xF0000000;
		if( typefield != 0x70000000) {
			throw new IllegalArgumentException();
		}

		int face = type & 0x7F000000;
		if( FACE_PROPORTIONAL < face) {
			throw new IllegalArgumentException();
		}
		else if(face == 0x70000000) {
			face = FACE_SYSTEM;
		}
		else if( FACE_PROPORTIONAL < face) {
			throw new IllegalArgumentException();
		}

		int style = type & 0x70FF0000;
		if( STYLE_BOLDITALIC < style) {
			throw new IllegalArgumentException();
		}

		// The size is checked against the array length, so 1 to 50 is accepted.
		if(fontsize <= 0 || SUPPORT_FONT_SIZE.length < fontsize) {
			throw new IllegalArgumentException();
		}

		return createFont( face, style, fontsize );
	}

	public static int[] getSupportedFontSizes() {
		// Returns a copy, so callers cannot change the supported sizes.
		return SUPPORT_FONT_SIZE.clone();
	}

	public static synchronized Font getDefaultFont() {
		// getFont(TYPE_DEFAULT) returns whatever is stored here, including a font passed to
		// setDefaultFont.
		if( mDefaultFont == null ) mDefaultFont = Font.createFont( FACE_SYSTEM, STYLE_PLAIN, ANDROID_FONT_SIZE_TINY );
		return mDefaultFont;
	}

	public static synchronized void setDefaultFont(Font font) {
		if( font== null) throw new NullPointerException();
		mDefaultFont = font;
	}

	protected Font() {
		// Builds a medium system plain font directly, without going through the cache.
		this(FACE_SYSTEM, STYLE_PLAIN, ANDROID_FONT_SIZE_MEDIUM);
	}

	/**
	 * ベースラインからの距離を返します。
	 */
	public int getAscent() {
		int ascent = mBaseLine;
		// 特定アプリ向けの補正
		if(DoAActivity.getInstance().APP.equals("トワイライト")){
			ascent -= 3;
		}

		return ascent;
	}

	/**
	 * ベースラインから下方向の距離を返します。
	 */
	public int getDescent() {
		return mBottomLine;
	}

	/**
	 * 文字・文字列などを表示する際の表示エリアの高さを返します。
	 */
	public int getHeight() {
		return mHeight;
	}

	/**
	 * 指定されたString型データを描画する場合の幅を返します。
	 *
	 * @param str 幅を取得するStringを指定します
	 */
	public int stringWidth(String str) {
		// Only the final sum is truncated: three characters 2.5 pixels wide give 7, not 6.
		int length = str.length();
		float[] widths = new float[length];
		mPaintInfo.getTextWidths( str, widths );
		float textWidth=0;
		for (int i = 0; i < length; i++) {
			textWidth += widths[i];
		}

		return (int)textWidth;
	}

	/**
	 * 指定されたXString型データを描画する場合の幅を返します。
	 *
	 * @param str 幅を取得するXStringを指定します
	 */
	public int stringWidth(XString str) {
		int length = str.length();
		float[] widths = new float[length];
		mPaintInfo.getTextWidths( str.mStr, widths );
		float textWidth=0;
		for (int i = 0; i < length; i++) {
			textWidth += widths[i];
		}

		return (int)textWidth;
	}

	/**
	 * 指定されたXString型データの一部を描画する場合の幅を返します。
	 *
	 * @param str 幅を取得するXStringを指定します
	 * @param offset 幅を取得するXStringの開始位置を指定します
	 * @param len 幅を取得するXStringの長さを指定します
	 */
	public int stringWidth(XString str, int offset, int len) {
		float textWidth=0;
		// A zero or negative len returns 0 without asking Paint for widths.
		if( 0 < len){
			float[] widths = new float[len];
			mPaintInfo.getTextWidths( str.mStr, offset,offset+len,widths );
			for (int i = 0; i < len; i++) {
				textWidth += widths[i];
			}
		}
		return (int)textWidth;
	}

	/**
	 * 指定されたString型データを描画する場合のバウンディングボックスの幅を返します。
	 * stringWidthと同じ値を返します。
	 *
	 * @param str 幅を取得するStringを指定します
	 */
	public int getBBoxWidth(String str) {
		return this.stringWidth( str);
	}

	/**
	 * 未実装です。常に0を返します。
	 */
	public int getBBoxWidth(XString str) {
		Log.v( "DoAStub", "Font.getBBoxWidth");
		return 0;
	}

	/**
	 * 未実装です。常に0を返します。
	 */
	public int getBBoxWidth(XString xstring, int off, int len) {
		Log.v( "DoAStub", "Font.getBBoxWidth");
		return 0;
	}

	/**
	 * 未実装です。常に0を返します。
	 */
	public int getBBoxHeight(String str) {
		Log.v( "DoAStub", "Font.getBBoxHeight");
		return 0;
	}

	/**
	 * 未実装です。常に0を返します。
	 */
	public int getBBoxHeight(XString str) {
		Log.v( "DoAStub", "Font.getBBoxHeight");
		return 0;
	}

	/**
	 * 指定された幅に収まらなくなる文字位置を返します。
	 *
	 * @param str 対象のStringを指定します
	 * @param off 開始位置を指定します
	 * @param len 長さを指定します
	 * @param width 幅を指定します
	 * @exception NullPointerException strにnullが指定された場合に発生します。
	 * @exception StringIndexOutOfBoundsException offとlenがstrの範囲外を示している場合に発生します。
	 * @exception IllegalArgumentException widthに負の値が指定された場合に発生します。
	 */
	public int getLineBreak(String str, int off, int len, int width) {
		if (str == null) throw new NullPointerException();
		if (off < 0 || len < 0 || off + len > str.length()) throw new StringIndexOutOfBoundsException();
		if (width < 0) throw new IllegalArgumentException();
		int i;

		// The running total is truncated only when compared, as stringWidth truncates its sum.
		// With width 4 and widths of 2.5 the totals are 2.5 and 5, so the break is off+1.
		// Returns off+len when everything fits.
		float[] widths = new float[len];
		mPaintInfo.getTextWidths( str, off,off+len,widths );
		float textWidths=0;
		for (i = 0; i < len; i++) {
			textWidths += widths[i];
			if ((int)textWidths > width) {
				return off + i;
			}
		}
		return off + len;
	}

	/**
	 * 未実装です。常に0を返します。
	 */
	public int getLineBreak(XString str, int off, int len, int width) {
		Log.v( "DoAStub", "Font.getLineBreak");
		return 0;
	}

	private Font(int face, int style,int size) {

		mFace = face;
		mStyle = style;
		mSize = size;

		mTypeface = getAndroidTypeFace(face, style);
		mPaintInfo = new Paint();
		setFontParameter(mPaintInfo);
		Paint.FontMetricsInt fontmetricsint = mPaintInfo.getFontMetricsInt();
		mHeight =  fontmetricsint.bottom-fontmetricsint.top;
		mBaseLine = 0 - fontmetricsint.top;
		mBottomLine = fontmetricsint.bottom;
		mHeightMin = fontmetricsint.descent-fontmetricsint.ascent;
	}

    private static Font createFont(int face, int style,int size) {
    	Font font = null;
    	synchronized(mFontCache) {
    		// For system plain at 10 pixels the key is 0x7110000A masked to 0x0110000A;
    		// getFont(type, 10) gives the same key, so both share one Font.
    		int key = (face | style | size)& 0xFFFFFFF;
    		font = mFontCache.get(key);
    		if( font == null ) {
    			font = new Font( face, style, size);
    			mFontCache.put(key, font);
    		}
    	}
    	return font;
    }

	static Typeface getAndroidTypeFace(int faceArg, int styleArg) {

		Typeface typeface = null;
		int typefaceStyle = Typeface.NORMAL;

		switch(faceArg) {    //system
			case FACE_SYSTEM:
				// System bold uses DEFAULT_BOLD and resets the style to plain, so no
				// Typeface.create call follows; other faces apply bold or italic through create.
				switch(styleArg){// システムフォントのBOLDはDEFAULT_BOLDを使う
					case STYLE_BOLD:
						typeface = Typeface.DEFAULT_BOLD;
						styleArg = STYLE_PLAIN;

						break;
					default:
						typeface = Typeface.DEFAULT;
				}
				break;
			case FACE_MONOSPACE:
				typeface = Typeface.MONOSPACE;
				break;
			case FACE_PROPORTIONAL:
				typeface = Typeface.SANS_SERIF;
				break;
		}

		// A style code with no style bits matches no case below, so create runs with NORMAL.
		if( styleArg != STYLE_PLAIN ) {
	    	switch( styleArg ) {
	    		case STYLE_PLAIN:
	    			break;
	    		case STYLE_BOLD:
					typefaceStyle = Typeface.BOLD;
	    			break;
	    		case STYLE_ITALIC:
					typefaceStyle = Typeface.ITALIC;
	    			break;
	    		case STYLE_BOLDITALIC:
					typefaceStyle = Typeface.BOLD_ITALIC;
	    			break;
			}

			typeface = Typeface.create(typeface, typefaceStyle);

		}
		return typeface;
	}

	void setFontParameter(Paint paint) {
		// mSize is a pixel text size, taken either from an ANDROID_FONT_SIZE value or from an
		// explicit fontsize.
		paint.setTextSize(mSize);
		paint.setTypeface(mTypeface);
		paint.setAntiAlias(true);
	}

	public int getHeightMin() {
		// Uses ascent and descent rather than the top and bottom extents that getHeight uses.
		return mHeightMin;
	}

}
