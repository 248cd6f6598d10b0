/*
 * Maps Android key codes to DoJa key codes through a static int array indexed by the Android code.
 * initKeyAssign sizes the array from KeyEvent.getMaxKeyCode, capped at 255, fills it with
 * IGNORE_KEY and then applies the default keyassign XML resource; loadKeyAssign can apply further
 * XML resources, with each keyassign entry overwriting one slot. Both codes in the XML may be
 * numbers or field names, resolved by reflection against KeyEvent and this class.
 * convertAndroidToDoJaKeyCode reads the table and needs initKeyAssign to have run first.
 */
package jp.co.pelvedex.doalib;

import android.content.res.Resources;
import android.content.res.XmlResourceParser;
import android.view.KeyEvent;

import org.xmlpull.v1.XmlPullParser;

import java.lang.reflect.Field;

/**
 * i-mobileのキーコード対応表
 */
public class DoAKeyCode
{
    public static final boolean DEBUG = false;

    /** 未定義(イベント無視) */
    public static final int IGNORE_KEY = -1;

    /**
     * These public field names can be written in keyassign XML and are found through
     * getDoJaKeycode's reflection, so renaming one breaks any XML that uses it.
     */
    public static final int NUM0 = 0;               /**< 数字キー0 */
    public static final int NUM1 = NUM0 + 1;        /**< 数字キー1 */
    public static final int NUM2 = NUM0 + 2;        /**< 数字キー2 */
    public static final int NUM3 = NUM0 + 3;        /**< 数字キー3 */
    public static final int NUM4 = NUM0 + 4;        /**< 数字キー4 */
    public static final int NUM5 = NUM0 + 5;        /**< 数字キー5 */
    public static final int NUM6 = NUM0 + 6;        /**< 数字キー6 */
    public static final int NUM7 = NUM0 + 7;        /**< 数字キー7 */
    public static final int NUM8 = NUM0 + 8;        /**< 数字キー8 */
    public static final int NUM9 = NUM0 + 9;        /**< 数字キー9 */
    public static final int STAR = NUM0 + 10;       /**< *キー */
    public static final int POUND = NUM0 + 11;      /**< #キー */

    public static final int UPPER_LEFT = NUM0 + 26;     /**< 左上方向の十字キー */
    public static final int UPPER_RIGHT = NUM0 + 27;    /**< 右上方向の十字キー */
    public static final int LOWER_RIGHT = NUM0 + 28;    /**< 右下方向の十字キー */
    public static final int LOWER_LEFT = NUM0 + 29;     /**< 左下方向の十字キー */
    public static final int PAGE_UP = NUM0 + 30;        /**< UPキー */
    public static final int PAGE_DOWN = NUM0 + 31;      /**< DOWNキー */
    public static final int CLEAR = NUM0 + 32;          /**< 消去キー */

    /**
     * The directional keys are not numbered in listing order: LEFT 16, UP 17, RIGHT 18, DOWN 19,
     * SELECT 20.
     */
    public static final int RIGHT = NUM0 + 18;      /**< RIGHTキー */
    public static final int LEFT = NUM0 + 16;       /**< LEFTキー */
    public static final int UP = NUM0 + 17;         /**< UPキー */
    public static final int DOWN = NUM0 + 19;       /**< DOWNキー */
    public static final int SELECT = NUM0 + 20;     /**< SELECTキー */

    public static final int SOFT1 = NUM0 + 21;      /**< ソフトキー1 */
    public static final int SOFT2 = NUM0 + 22;      /**< ソフトキー2 */

    public static final int MY_SELECT = NUM0 + 53;  /**< 拡張ボタン（マイセレクト） */

    public static final int VOICE = 39;         /**< ボイスレコーダー起動 */
    public static final int GPS = 42;           /**< GPS情報取得画面起動 */
    public static final int IAPP = 24;          /**< アプリ一覧転送画面起動 */
    public static final int MAIL = 33;          /**< メール画面起動 */
    public static final int MEMO = 34;          /**< メモ画面起動 */

    public static final int KEY_CAMERA_ZOOM_IN = 57;    /**< カメラのズームイン */
    public static final int KEY_CAMERA_ZOOM_OUT = 58;   /**< カメラのズームアウト */
    public static final int KEY_CAMERA_SELECT = 59;     /**< カメラのセレクト */

    public static final int ROLL_LEFT = NUM0 + 48;  /**< ロールの回転（左回転） */
    public static final int ROLL_RIGHT = NUM0 + 49; /**< ロールの回転（右回転） */
    public static final int SUB1 = NUM0 + 50;       /**< 本体側面1のキー */
    public static final int SUB2 = NUM0 + 51;       /**< 本体側面2のキー */
    public static final int SUB3 = NUM0 + 52;       /**< 本体側面3のキー */

    /**
     * androidのキーコードから、DoJaのキーコードに変換
     * @param keycode   androidのキーコード
     * @return  DoJaのキーコード(範囲外の場合はIGNORE_KEY)
     */
    public static int convertAndroidToDoJaKeyCode(int keycode)
    {
        // Codes above the table's last index return IGNORE_KEY; for example 300 does when the
        // table was capped at 255.
        if (keycode <= mMaxKeycode)
        {
            return mKeyAssigns[keycode];
        }
        return IGNORE_KEY;
    }

    private static int mKeyAssigns[];
    /**
     * Highest valid index of mKeyAssigns, set by initKeyAssign.
     */
    private static int mMaxKeycode;
    /**
     * Caps the table at 256 entries even if the platform reports a higher maximum key code.
     */
    private static final int MAX_KEYCODE = 255;
    
    static void initKeyAssign(Resources resource)
    {
        mMaxKeycode = KeyEvent.getMaxKeyCode();
        if (mMaxKeycode > MAX_KEYCODE)
        {
            mMaxKeycode = MAX_KEYCODE;
        }
        // The +1 makes mMaxKeycode itself a valid index.
        mKeyAssigns = new int[mMaxKeycode + 1];
        for (int ii=0; ii<=mMaxKeycode; ii++)
        {
            mKeyAssigns[ii] = IGNORE_KEY;
        }
        // The default XML is applied after the reset; loadKeyAssign can be called again later
        // with another resource to override single entries.
        loadKeyAssign(resource, R.xml.doalib_defaultkeyassign);
    }

    static void setKeyAssign(int androidKeycode, int dojaKeycode)
    {
        // Android codes beyond the table are ignored, so an XML entry for such a key has no
        // effect.
        if (mMaxKeycode >= androidKeycode)
        {
            mKeyAssigns[androidKeycode] = dojaKeycode;
        }
    }

    /**
     * Walks the XML with nextToken and applies every keyassign start tag in document order, so a
     * later entry for the same Android key replaces an earlier one; other tags are ignored.
     */
    static void loadKeyAssign(Resources resource, int xmlres)
    {
        XmlResourceParser xmlParser = null;
        try
        {
            xmlParser = resource.getXml(xmlres);
            int eventType = xmlParser.getEventType();
            while (eventType != XmlPullParser.END_DOCUMENT)
            {
                if (eventType == XmlPullParser.START_TAG)
                {
                    String stag = xmlParser.getName();
                    if (stag.equals("keyassign"))
                    {
                        setKeyAssign(xmlParser);
                    }
                }
                eventType = xmlParser.nextToken();
            }
        }
        catch (Exception e)
        {
            // A parse or resource error stops the walk, and the entries applied before it stay in
            // the table.
            e.printStackTrace();
        }
        finally
        {
            if (xmlParser != null)
            {
                // Closing in finally releases the parser whether or not the walk succeeded.
                xmlParser.close();
            }
        }
    }

    /**
     * Reads the keycode_android and keycode_doja attributes in any order; if either is missing the
     * tag is skipped, and if one is repeated the last value counts.
     */
    private static void setKeyAssign(XmlResourceParser xmlParser)
    {
        String keycode_android = null;
        String keycode_doja = null;
        int nCount = xmlParser.getAttributeCount();
        for (int ii=0; ii<nCount; ii++)
        {
            String stype = xmlParser.getAttributeName(ii);
            String sval = xmlParser.getAttributeValue(ii);
            if (stype.equals("keycode_android"))
            {
                keycode_android = sval;
            }
            else if (stype.equals("keycode_doja"))
            {
                keycode_doja = sval;
            }
        }
        if (keycode_android != null)
        {
            if (keycode_doja != null)
            {
                int id_android = getAndroidKeycode(keycode_android);
                int id_doja = getDoJaKeycode(keycode_doja);
                setKeyAssign(id_android, id_doja);
            }
        }
    }

    /**
     * Tries a decimal number first, then a public static field of KeyEvent such as KEYCODE_BACK;
     * if neither works the result is 0, so the assignment is written to slot 0.
     */
    private static int getAndroidKeycode(String skey)
    {
        int rtn_keycode = 0;
        try
        {
            rtn_keycode = Integer.parseInt(skey);
        }
        catch (NumberFormatException e)
        {
            try
            {
                Field f = KeyEvent.class.getField(skey);
                rtn_keycode = f.getInt(null);
            }
            catch (Exception ee)
            {
            }
        }
        return rtn_keycode;
    }

    /**
     * Same lookup against this class's constants, so "SOFT1" gives 21; an unresolved name yields
     * -1, which equals IGNORE_KEY, so that Android key is ignored.
     */
    private static int getDoJaKeycode(String skey)
    {
        int rtn_keycode = -1;
        try
        {
            rtn_keycode = Integer.parseInt(skey);
        }
        catch (NumberFormatException e)
        {
            try
            {
                Field f = DoAKeyCode.class.getField(skey);
                rtn_keycode = f.getInt(null);
            }
            catch (Exception ee)
            {
            }
        }
        return rtn_keycode;
    }
}
