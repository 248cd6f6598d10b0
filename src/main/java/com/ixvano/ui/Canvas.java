/*
 * Canvas is an abstract drawing surface that hands out Graphics objects and keeps a weak reference
 * to each of them, so they can all be pointed at one shared canvas bitmap when the canvas is shown
 * and detached from it when it is hidden. Repaint requests, whole or partial, are merged under
 * Display.Lock into one pending rectangle, and a single runnable is posted through Display.paint.
 * That runnable calls cvtiProcessPaint, which resets the paint Graphics and calls the subclass's
 * paint. lock and unlock keep a nesting count and switch screen updating on every listed Graphics
 * when the count moves between zero and one. imeOn checks its arguments, builds an EditText and
 * posts a dialog to the activity, and the result goes to DoADisplayController.sendIMEEvent when
 * the dialog is dismissed.
 */
package com.ixvano.ui;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.graphics.Bitmap;
import android.graphics.Rect;
import android.text.InputFilter;
import android.text.InputType;
import android.text.method.PasswordTransformationMethod;
import android.util.Log;
import android.view.View;
import android.widget.EditText;

import java.lang.ref.WeakReference;
import java.util.LinkedList;
import java.util.ListIterator;

import jp.co.pelvedex.doalib.DoAActivity;
import jp.co.pelvedex.doalib.DoACanvasView;
import jp.co.pelvedex.doalib.DoADisplayConfig;
import jp.co.pelvedex.doalib.DoADisplayController;
import jp.co.pelvedex.doalib.DoADisplayInfo;

/**
 * Canvasクラスは、グラフィックス描画エリアを定義する抽象クラスです。<br>
 * このクラスを継承し、paintメソッドをoverrideすることにより描画処理が決定されます。<br>
 */
public abstract class Canvas extends Frame {
    /** IMEが確定された時に渡されます。 */
    public static final int IME_COMMITTED = 0;
    /** IMEがキャンセルされた時に渡されます。 */
    public static final int IME_CANCELED = 1;

    /** Graphicsの集合 */
    private LinkedList<WeakReference<Graphics>> mCanvasGraphicsList = new LinkedList<WeakReference<Graphics>>();

    /** 実際に描画処理を行うGraphics */
    private Graphics mPaintGraphics;

    /** repaintの有無 */
    private boolean mRepaint = false;

    /**
     * Pending dirty area. It is null when nothing has been requested since the last paint, and
     * otherwise it is mRepaintRectCache, so repeated requests reuse one Rect and allocate nothing.
     */
    private Rect mRepaintRect;

    /** キャンバスのサイズ */
    private Rect mCanvasRect = new Rect();

    /**
     * コンストラクタ<br>
     */
    public Canvas() {
        // Field initializers run after super() and before the next line, so mDisplayConfig already
        // exists when getDisplayConfig fills it, and onLayout can then read its virtual size.
        super();
        DoAActivity.getInstance().getDisplayConfig(this, mDisplayConfig);

        // Width and height of 0 mean that no host layout is known yet, so onLayout takes the
        // virtual size or the standard size for each axis.
        this.onLayout(0, 0);

        // Graphicsを作成
        mPaintGraphics = getGraphics();
    }

    /** lock()の回数 */
    private int mLockCount;

    /**
     * Graphicsを取得します。<br>
     * 本メソッドは Frame#getGraphics の互換メソッドです。<br>
     * @return Graphicsオブジェクト
     */
    public Graphics getGraphics() {
        // The new Graphics starts with screen updating on only when no lock is held, which matches
        // the flag that lock and unlock give the Graphics already in the list.
        Graphics g = new Graphics(this, (mLockCount == 0));
        synchronized (mCanvasGraphicsList) {
            // mShow starts false, so during the constructor this branch is skipped and the
            // still-null mPaintGraphics is never read. Once the canvas is shown, each new Graphics
            // draws into the same bitmap as the paint Graphics.
            if (mShow) {
                g.setCanvasBitmap(mPaintGraphics.getAndroidBitmap(), mDisplayConfig.expansionRate, mCanvasRect);
            }
            // リストに登録
            mCanvasGraphicsList.add(new WeakReference<Graphics>(g));
        }
        return g;
    }

    /** 非同期描画処理用Runnable */
    private Runnable mRepaintRunnable = new Runnable() {
        @Override
        public void run() {
            // repaint changes mRepaintRect and mRepaint under this same lock, so a request can't
            // slip in between the check below and the paint.
            synchronized (Display.Lock) {
                // Checks again under the lock: the canvas may have been hidden, or the request
                // already painted, since the runnable was posted. A hidden canvas drops the
                // request, so the next repaint posts again.
                if (mShow && mRepaint) {
                    cvtiProcessPaint();
                } else {
                    mRepaint = false;
                }
            }
        }
    };

    /** 非同期描画処理用Rectキャッシュ */
    private Rect mRepaintRectCache = new Rect();

    /**
     * キャンバス全体を再描画します。<br>
     * このメソッドはカレントのスレッド（カレントタスク）の実行を止めず，ただちにリターンします。<br>
     * キャンバスの再描画の開始はカレントのスレッドが終了（dispatch スレッドへ制御を返却）した後に行われます。<br>
     */
    public void repaint() {
        // A hidden canvas ignores repaints. onShow calls repaint after it has attached the buffer,
        // so the first paint still happens.
        if (mShow) {
            synchronized (Display.Lock) {
                Rect rect = mRepaintRect;
                // The first request after a paint takes the cached Rect, and cvtiProcessPaint sets
                // the field back to null.
                if (rect == null) {
                    rect = mRepaintRectCache;
                    mRepaintRect = rect;
                }
                // A full repaint replaces any partial area collected so far with the whole canvas.
                rect.set(mCanvasRect);
                // Only the first request since the last paint posts the runnable. For example,
                // three repaint calls before it runs produce one paint call.
                if (!mRepaint) {
                    mRepaint = true;
                    Display.paint(mRepaintRunnable);
                }
            }
            // Yielding after posting gives other threads a chance to run. The paint itself happens
            // later, in the runnable.
            Thread.yield();
        }
    }

    /**
     * Canvasの描画領域の一部を再描画します。<br>
     * このメソッドはカレントのスレッド（カレントタスク）の実行を止めず，ただちにリターンします。<br>
     * Canvasの再描画の開始はカレントのスレッドが終了（dispatch スレッドへ制御を返却）した後に行われます。<br>
     * @param x 再描画領域のX座標
     * @param y 再描画領域のY座標
     * @param width 再描画領域の幅
     * @param height 再描画領域の高さ
     */
    public void repaint(int x, int y, int width, int height) {
        if (mShow) {
            synchronized (Display.Lock) {
                Rect rect = mRepaintRect;
                if (rect != null) {
                    // Partial requests grow the pending area. For example, pending (0,0,10,10) and
                    // repaint(20,5,10,10) give the rect (20,5,30,15), and the union is
                    // (0,0,30,15).
                    rect.union(x, y, x + width, y + height);
                } else {
                    rect = mRepaintRectCache;
                    // width and height are not checked here. Rect.set stores the corners as given.
                    rect.set(x, y, x + width, y + height);
                    mRepaintRect = rect;
                }
                if (!mRepaint) {
                    mRepaint = true;
                    Display.paint(mRepaintRunnable);
                }
            }
            Thread.yield();
        }
    }

    /**
     * イベント処理を実行します。このメソッドはRunLooperスレッド(dispatch)から呼ばれます。イベントには以下のイベント</p>
     * <p>・KEY_PRESSED_EVENT : キーを押下したときに発生</p>
     * <p>・KEY_RELEASED_EVENT : キーを解放したときに発生</p>
     * <p>・PAD_PRESSED_EVENT : パッドを押下したときに発生</p>
     * <p>・PAD_RELEASED_EVENT : パッドを解放したときに発生</p>
     * <p>・PAD_DRAGGED_EVENT : パッドをドラッグしたときに発生</p>
     * <p>が該当します。要するにかんたんアプリではイベント処理の部分をこのメソッドに記述することになります。</p>
     * <p>なお本メソッドをoverrideする場合は、スーパクラスのどのメソッドも呼び出さないでください。また、他のオブジェクトのpublicメソッドを呼び出さないでください。</p>
     * @param type イベントの種別。
     * @param param イベントの要因を示す値。
     */
    public void processEvent(int type, int param) {
        // ignore
    }

    /**
     * キーパッドの状態を整数値で獲得します。本メソッドはキーパッドのグループを1つだけを前提とします。<br>
     * MIDP2.0 の Canvas#getKeyStates() 相当の機能です。<br>
     * @return キーパッドのすべてのキーの状態。
     */
    public int getKeypadState() {
        // Gives the same bit field as getKeypadState(0).
        return DoADisplayController.mPressKeyBit;
    }

    /**
     * キーパッドの状態を整数値で獲得します。本メソッドはキーパッドのグループを複数を前提とします。<br>
     * キーグループの指定において，<br>
     * <table>
     *  <tr><th>引数</th><td>対応ハードキーグループ</td></tr>
     *  <tr><td>0         </td><td>テンキー＋選択キー（処理系依存）</td></tr>
     *  <tr><td>存在しない番号</td><td>すべて OFF の状態として表示されます。</td></tr>
     * </table>
     * @param keyCodeGroup 取得するキーグループを示すキーコード
     * @return キーパッドのすべてのキーの状態。
     * @throws IllegalArgumentException keyCodeGroupが負の場合
     */
    public int getKeypadState(int keyCodeGroup) {
        int ret = 0;
        // Negative groups are rejected before any lookup.
        if (keyCodeGroup < 0) {
            throw new IllegalArgumentException();
        }

        // Only group 0 is mapped. Any other non-negative group returns 0, all keys off, and is
        // only logged.
        if (keyCodeGroup == 0) {
            ret = DoADisplayController.mPressKeyBit;
        } else {
            Log.v("DoAStub", "getKeypadState: " + keyCodeGroup);
        }
        return ret;
    }

    /**
     * IMEを表示させる。<br>
     * このメソッドはIME終了までブロックされません。入力結果はprocessIMEEvent()で通知されます。<br>
     * 入力文字数の上限は1000文字です。<br>
     *
     * @param text            入力欄に最初に表示する文字列。nullを設定した場合は空文字列として扱われる。
     * @param displayMode     実機上に表示する文字種別<br>
     *                        0：すべての文字が入力可能であることを示します。<br>
     *                        1：すべての文字が入力可能ですが，表示の際は1文字ごとに<br>
     *                        "*"などのダミー文字で表示されることを示します。<br>
     * @param inputMode       入力モードの種別<br>
     *                        0：数字入力<br>
     *                        1、2：テキスト入力<br>
     */
    public void imeOn(String text, int displayMode, int inputMode) {
        // The limit is fixed at 1000, so an initial text longer than 1000 characters throws
        // IllegalArgumentException in showIME.
        showIME(text, displayMode, inputMode, 1000);
    }

    /**
     * IMEを表示させる。<br>
     * このメソッドはIME終了までブロックされません。入力結果はprocessIMEEvent()で通知されます。<br>
     *
     * @param text            入力欄に最初に表示する文字列。nullを設定した場合は空文字列として扱われる。
     * @param displayMode     実機上に表示する文字種別<br>
     *                        0：すべての文字が入力可能であることを示します。<br>
     *                        1：すべての文字が入力可能ですが，表示の際は1文字ごとに<br>
     *                        "*"などのダミー文字で表示されることを示します。<br>
     * @param inputMode       入力モードの種別<br>
     *                        0：数字入力<br>
     *                        1、2：テキスト入力<br>
     * @param maxInputLength  入力文字数の上限値<br>
     * @throws IllegalArgumentException <ul>
     *                         <li>displayModeが0、1のいずれでもない場合</li>
     *                         <li>inputModeが0、1、2のいずれでもない場合</li>
     *                         <li>maxInputLength が 1 未満の場合</li>
     *                         <li>初期文字列がmaxInputLengthより長い場合</li>
     *                         </ul>
     */
    public void imeOn(String text, int displayMode, int inputMode, int maxInputLength) {
        // Validation and the dialog setup happen in showIME, and this method returns before the
        // user answers.
        showIME(text, displayMode, inputMode, maxInputLength);
    }

    /**
     * IMEのイベントに対する処理を実行します。このメソッドはDispatchスレッドから呼ばれます。<br>
     * ・IME_COMMITTED : IMEを確定したときに発生<br>
     * ・IME_CANCELED : IMEをキャンセルしたときに発生<br>
     * なお本メソッドをoverrideする場合は、スーパクラスのどのメソッドも呼び出さないでください。また、他のオブジェクトのpublicメソッドを呼び出さないでください。<br>
     * @param stateID 直前のIME中における状態種別を示す値
     * @param text 入力された文字列
     */
    public void processIMEEvent(int stateID, String text) {

    }

    /**
     * 実際の描画処理を行います。<br>
     * @param g Graphicsオブジェクト
     */
    public abstract void paint(Graphics g);

    /**
     * 実際の描画処理を行います。<br>
     */
    protected void cvtiProcessPaint() {
        // Runs under Display.Lock from the repaint runnable, where mRepaint is true and so a rect
        // has been stored. Android's Rect.intersect clips it to the canvas bounds and leaves it
        // unchanged when the two do not overlap.
        Rect rect = mRepaintRect;
        rect.intersect(mCanvasRect);
        // Clearing the field makes the next repaint start a fresh area from the cache.
        mRepaintRect = null;
        Graphics g = mPaintGraphics;
        g.reset();
        // mRepaint is cleared before paint runs, so a repaint called from inside paint posts
        // another pass instead of being swallowed.
        mRepaint = false;
        this.paint(g);
    }

    /**
     * 描画ロックを取得し、ロック回数を取得します。
     * @return 現在のロック回数。
     */
    int lock() {
        // Locks nest. Only the first lock, count 0 to 1, turns screen updating off on every live
        // Graphics and drops references that have been cleared.
        int ret = ++mLockCount;
        if (ret == 1) {
            for (ListIterator<WeakReference<Graphics>> it = mCanvasGraphicsList.listIterator(); it.hasNext();) {
                Graphics g = it.next().get();
                if (g == null) {
                    it.remove();
                } else {
                    g.mScreenUpdate = false;
                }
            }
        }
        return ret;
    }

    /**
     * 描画ロックを解除し、ロック回数を取得します。
     * @param forced 描画ロック状態に関係なくロックを解除
     * @return ロック解除後のロック回数。ロックされていなかった場合は-1。
     */
    int unlock(boolean forced) {
        // Unlocking when not locked returns -1 and changes nothing.
        int ret = mLockCount;
        if (ret == 0) {
            ret = -1;
        } else {
            // A normal unlock removes one level, and a forced one drops straight to 0. For
            // example, with count 3, unlock(false) gives 2, then unlock(true) gives 0 and updating
            // turns back on.
            if (!forced) {
                ret--;
            } else {
                ret = 0;
            }
            mLockCount = ret;

            // Screen updating comes back only when the last level is released.
            if (ret == 0) {
                for (ListIterator<WeakReference<Graphics>> it = mCanvasGraphicsList
                        .listIterator(); it.hasNext();) {
                    Graphics g = it.next().get();
                    if (g == null) {
                        it.remove();
                    } else {
                        g.mScreenUpdate = true;
                    }
                }
            }
        }
        return ret;
    }

    /**
     * GraphicsリストにGraphicsオブジェクトを追加
     * @param g Graphicsオブジェクト
     */
    void cvtiAddGraphicsList(Graphics g) {
        // Lets Graphics created elsewhere join the list, so show, hide and lock changes reach them
        // too.
        synchronized (mCanvasGraphicsList) {
            mCanvasGraphicsList.add(new WeakReference<Graphics>(g));
        }
    }

    /**
     * 実際に描画処理を行うペイントGraphicsを取得します。<br>
     * @return ペイントGraphicsを返します。
     */
    Graphics getPaintGraphics() {
        return mPaintGraphics;
    }

    /**
     * キャンバスの矩形領域を取得します。<br>
     * @return キャンバスの矩形領域
     */
    Rect getCanvasRect() {
        return mCanvasRect;
    }

    //----------------------------------------------------------------------
    // IME
    //----------------------------------------------------------------------
    /** IMEダイアログのクリックリスナー */
    private DialogInterface.OnClickListener  dialogClickListener = new DialogInterface.OnClickListener() {
        public void onClick(DialogInterface dialog, int which) {
            // The click only records the choice. dismiss then fires the dismiss listener, which
            // reads mIsIMEComp. A back-key cancel calls no click, so the flag stays false and a
            // cancel is reported.
            switch (which) {
                case DialogInterface.BUTTON_POSITIVE:
                    mIsIMEComp = true;
                    break;
                case DialogInterface.BUTTON_NEGATIVE:
                    mIsIMEComp = false;
                    break;
                default:
                    break;
            }
            dialog.dismiss();
        }
    };

    /** 初期表示文字列 */
    private String mIMEInitString = "";
    /** IME確定状態 */
    private boolean mIsIMEComp = false;

    /** ダイアログ用EditText */
    private EditText mIMEEdit;

    /** IME表示用Runnable */
    private Runnable mIMERunnable = new Runnable() {
        public void run() {
            AlertDialog.Builder alertBuilder = new AlertDialog.Builder(DoAActivity.getInstance());
            alertBuilder.setTitle("文字入力");
            // Uses the EditText from the most recent showIME call, read when the runnable runs.
            alertBuilder.setView(mIMEEdit);
            alertBuilder.setCancelable(true);
            alertBuilder.setPositiveButton("確定", dialogClickListener);
            alertBuilder.setNegativeButton("取消", dialogClickListener);
            // No neutral button is shown, only confirm and cancel.
            alertBuilder.setNeutralButton(null, null);
            AlertDialog alertDialog = alertBuilder.create();
            alertDialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
                public void onDismiss(final DialogInterface dialog) {
                    // A commit sends the edited text. A cancel sends the initial string, so the
                    // caller gets back what it passed in, or an empty string for null.
                    if (mIsIMEComp) {
                        // IME 確定
                        DoADisplayController.sendIMEEvent(IME_COMMITTED, mIMEEdit.getText().toString());
                    } else {
                        // IME 取消
                        DoADisplayController.sendIMEEvent(IME_CANCELED, mIMEInitString);
                    }
                    // Reset so the next session counts as cancelled unless confirm is pressed.
                    mIsIMEComp = false;
                }
            });
            alertDialog.show();
        }
    };

    /**
     * パネルの設定情報
     */
    DoADisplayConfig mDisplayConfig = new DoADisplayConfig();

    /**
     * IMEを表示させる。<br>
     * ・IMEを呼び出す<br>
     * @param initialInputText 入力欄に最初に表示する文字列
     * @param textBoxMode      実機上に表示する文字種別<br>
     *                         ・0: すべての文字が入力可能であることを示します。<br>
     *                         ・1: すべての文字が入力可能ですが，表示の際は1文字ごとに"*"などのダミー文字で表示されることを示します。<br>
     * @param keyType          入力モードの種別<br>
     *                         ・0：数字入力<br>
     *                         ・1、2：テキスト入力<br>
     * @param maxInputStringCharLength
     *                         入力文字数の上限値<br>
     * @throws IllegalArgumentException
     *         ・textBoxModeが0、1のいずれでもない場合<br>
     *         ・keyTypeが0、1、2のいずれでもない場合<br>
     *         ・maxInputStringCharLengthが1未満または初期文字列の長さがmaxを超える場合<br>
     */
    private void showIME(String initialInputText, int textBoxMode, int keyType, int maxInputStringCharLength) {
        // 引数チェック
        if ((textBoxMode != TextBox.DISPLAY_ANY) && (textBoxMode != TextBox.DISPLAY_PASSWORD)) {
            // Only DISPLAY_ANY and DISPLAY_PASSWORD are accepted.
            throw new IllegalArgumentException();
        }
        if (keyType != TextBox.NUMBER && keyType != TextBox.ALPHA && keyType != TextBox.KANA) {
            // Only NUMBER, ALPHA and KANA are accepted.
            throw new IllegalArgumentException();
        }
        // The limit must be at least 1, and a non-null initial text may not exceed it. For
        // example, a limit of 5 with "abcdef" (6 characters) throws, while a null text is never
        // measured.
        if (maxInputStringCharLength <= 0 || (initialInputText != null && initialInputText.length() > maxInputStringCharLength)) {
            throw new IllegalArgumentException();
        }

        // null becomes the empty string, which is also what a cancel reports.
        mIMEInitString = (initialInputText == null ? "" : initialInputText);

        // Each call builds a new EditText, so every dialog gets its own view and text.
        mIMEEdit = new EditText(DoAActivity.getInstance());
        mIMEEdit.setText(mIMEInitString);

        // パスワード表示
        if (textBoxMode == TextBox.DISPLAY_PASSWORD) {
            // Password mode only masks what is shown. The text sent on commit is the real input.
            mIMEEdit.setTransformationMethod(new PasswordTransformationMethod());
        }

        // 入力タイプ
        int inputType = InputType.TYPE_CLASS_TEXT;
        // NUMBER allows signed numbers. ALPHA and KANA both give plain text input, which is the
        // default set above.
        switch (keyType) {
        case TextBox.NUMBER:
            inputType = InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_FLAG_SIGNED;
            break;
        case TextBox.ALPHA:
        case TextBox.KANA:
            inputType = InputType.TYPE_CLASS_TEXT;
            break;
        }
        mIMEEdit.setInputType(inputType);

        // 最大文字数
        InputFilter lengthFilter = new InputFilter.LengthFilter(maxInputStringCharLength);
        // The length filter stops the user from typing beyond the limit that was checked against
        // the initial text.
        mIMEEdit.setFilters(new InputFilter[] {lengthFilter});

        // ダイアログ表示
        DoAActivity.getInstance().post(mIMERunnable, false);
    } // showIME()

    /**
     * 自パネルの表示
     *
     * @param activity
     *            アクティビティ
     * @param hostView
     *            ホスト先View
     */
    @Override
    void onShow(DoAActivity activity, View hostView) {
        // Holding the list monitor keeps getGraphics, which adds to the same list under this
        // monitor, from changing the list while it is walked.
        synchronized (mCanvasGraphicsList) {
            super.onShow(activity, hostView);

            // 表示用バッファ作成
            Bitmap canvasBuffer = DoACanvasView.getCanvasBitmap(mDoADisplayWidth, mDoADisplayHeight, mDisplayConfig);
            ListIterator<WeakReference<Graphics>> itor = mCanvasGraphicsList.listIterator();
            float expRate = mDisplayConfig.expansionRate;
            Rect r = mCanvasRect;

            // すべてのGraphicsにキャンバスバッファを設定
            while (itor.hasNext()) {
                // Entries whose Graphics has been garbage-collected are removed, and every live
                // one is pointed at the new buffer.
                Graphics g = itor.next().get();
                if (g == null) {
                    itor.remove();
                } else {
                    g.setCanvasBitmap(canvasBuffer, expRate, r);
                }
            }
        }
        // 実処理描画オブジェクトがnullの場合Graphics作成（初回のみ）
        if (mPaintGraphics == null) {
            mPaintGraphics = getGraphics();
        }
        // 背景色で塗りつぶし
        Graphics g = mPaintGraphics;
        // The bitmap is filled with the background color before the first paint, so areas the
        // subclass does not draw show that color.
        android.graphics.Canvas c = g.getAndroidCanvas();
        c.drawColor(mBackgroundColor);

        // mShow is checked inside repaint, so a full-canvas paint is posted only if the canvas now
        // counts as shown.
        repaint();
    }

    @Override
    void onHide() {
        // 親UI要素の非表示処理
        super.onHide();

        // Each live Graphics has its canvas bitmap cleared, and dead references are removed. While
        // hidden, getGraphics also skips attaching a bitmap.
        ListIterator<WeakReference<Graphics>> itor = mCanvasGraphicsList.listIterator();

        // すべてのGraphicsのキャンバスを解除
        while (itor.hasNext()) {
            Graphics g = itor.next().get();
            if (g == null) {
                itor.remove();
            } else {
                g.clearCanvasBitmap();
            }
        }
    }



    /**
     * パネルにイベントを送信。
     */

    @Override
    void onKeyPressed(int keyCode) {
        // Key presses and releases become processEvent calls with the Display event constants and
        // the key code as the parameter.
        processEvent(Display.KEY_PRESSED_EVENT, keyCode);
    }
    @Override
    void onKeyReleased(int keyCode) {
        processEvent(Display.KEY_RELEASED_EVENT, keyCode);
    }
    /**
     * Touch events are dropped. Only touch-layer events reach processEvent.
     */
    @Override
    protected void onTouchEvent(int type, int x, int y) {
        // イベント使用しない
    }


    /*
     * IMEイベント受信
     */
    @Override
    void onIMEEvent(int stateID, String text) {
        // IME results reach the subclass's processIMEEvent unchanged.
        processIMEEvent(stateID, text);
    }

    @Override
    void onTouchLayerEvent(int type, int value) {
        // The touch-layer type is passed through to processEvent as it is.
        processEvent(type, value);
    }

    @Override
    void onLayout(int width, int height) {
        // Each axis is chosen on its own: a non-zero virtual size first, then a non-zero size from
        // the host layout, then the standard size. For example, virtual 0x0 with onLayout(480, 0)
        // gives width 480 and the standard height.
        int setW = mDisplayConfig.virtualWidth;
        int setH = mDisplayConfig.virtualHeight;

        if (setW != 0) {
            // 仮想サイズがある場合はそちらを優先
            mDoADisplayWidth = setW;
        } else {
            if (width != 0) {
                // DoA側のレイアウトに従う
                mDoADisplayWidth = width;
            } else {
                // 標準サイズ
                mDoADisplayWidth = DoADisplayInfo.DOJA_DISPLAY_WIDTH;
            }
        }

        if (setH != 0) {
            // 仮想サイズがある場合はそちらを優先
            mDoADisplayHeight = setH;
        } else {
            if (height != 0) {
                // DoA側のレイアウトに従う
                mDoADisplayHeight = height;
            } else {
                // 標準サイズ
                mDoADisplayHeight = DoADisplayInfo.DOJA_DISPLAY_HEIGHT;
            }
        }

        // repaint and cvtiProcessPaint use this rectangle as the full canvas area.
        mCanvasRect.set(0, 0, mDoADisplayWidth, mDoADisplayHeight);
    }


}
