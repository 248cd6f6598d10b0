package com.ixvano.ui;

import android.util.Log;
import android.view.View;

import jp.co.pelvedex.doalib.DoAActivity;
import jp.co.pelvedex.doalib.DoAPanelConfig;

/**
 * Base for UI elements. Setters change state under Display.Lock, so they serialize with painting
 * and layout.
 */
public abstract class Component {
    Panel mOwner;

    boolean mShow;

    Font mFont = Font.getDefaultFont();

    int mX;

    int mY;

    int mWidth;

    int mHeight;

    /**
     * Cleared by setSize. After that, setFont no longer resizes the component.
     */
    boolean mAutoResize = true;

    int mForegroundColor = 0xFF000000;

    int mBackgroundColor = 0xFF000000;

    boolean mVisible = true;

    /**
     * 構成しているView要素
     */
    View mViewInstance;

    /**
     * 配置パラメータ
     */
    int mLayoutParam;

    public void setVisible(boolean visible) {
        synchronized (Display.Lock) {
            mVisible = visible;
            // The view is updated directly only when there is no owner or the owner is not shown.
            // Otherwise only mVisible is stored.
            if (mOwner == null || !mOwner.mShow) {
                if (mViewInstance != null) {
                    // INVISIBLE keeps the view's layout space.
                    mViewInstance.setVisibility(visible ? View.VISIBLE : View.INVISIBLE);
                }
            } else {
                Log.v("DoAStub", "Component.setFont");
                // TODO: 表示更新処理をしないといけない
            }
        }
    }

    /**
     * Component の背景色を設定します．<br>
     * 初期値：0xFF000000（黒）<br>
     * Java (MIDP) の setBackground に類似した API です。<br>
     *
     * @param argbColor
     *            設定する背景色
     */
    public void setBackground(int argbColor) {
        synchronized (Display.Lock) {
            mBackgroundColor = argbColor;
            if (mViewInstance != null) {
                Log.v("DoAStub", "Component.setBackground");
                // TODO: 表示更新しないと行けない
            }
        }
    }

    /**
     * Component の前景色を設定します．<br>
     * 初期値：0xFF000000（黒）<br>
     * JavaのsetForeground に類似した API です。<br>
     *
     * @param argbColor
     *            設定する前景色
     */
    public void setForeground(int argbColor) {
        synchronized (Display.Lock) {
            mForegroundColor = argbColor;
            if (mViewInstance != null) {
                Log.v("DoAStub", "Component.setBackground");
                // TODO: 表示更新しないと行けない
            }
        }
    }

    /**
     * Frame上にComponentを表示する座標位置を設定します。<br>
     * 座標系は Java(javax.microedition.lcdui) と同じで，左上隅が原点となります。<br>
     * なお、owner にレイアウトマネージャが設定されている場合，本メソッドは無効です。<br>
     * 初期値：左上隅の座標（0,0）<br>
     * JavaのsetLoaction に類似した API です。<br>
     *
     * @param x
     *            X 座標
     * @param y
     *            Y 座標
     */
    public void setLocation(int x, int y) {
        synchronized (Display.Lock) {
            if (mOwner != null) {
                // When the owner has a layout manager, the call is ignored without error and the
                // position is not stored.
                if (!mOwner.isLayoutManagerSetted()) {
                    // ownerのレイアウトマネージャがnullのときのみ、自由設定可能
                    mX = x;
                    mY = y;
                    // owner再配置
                    mOwner.layoutPanel();
                }
            } else {
                // With no owner, the position is only stored, for use once the component is
                // placed.
                mX = x;
                mY = y;
            }
        }
    }

    /**
     * Component のサイズを設定します。<br>
     * 本メソッドを呼び出すと，以後 Font の変更などによるサイズの自動調整は行われません。<br>
     * owner が存在する場合は再配置されます。<br>
     * Java の setSize に類似した API です。<br>
     *
     * @param width
     *            幅
     * @param height
     *            高さ
     * @throws IllegalArgumentException
     *            width または height が負の場合
     */
    public void setSize(int width, int height) {
        // Checked before taking the lock. Zero sizes are allowed.
        if (width < 0 || height < 0) {
            throw new IllegalArgumentException();
        }

        synchronized (Display.Lock) {
            mWidth = width;
            mHeight = height;
            // Permanent: no code path shown sets mAutoResize back to true.
            mAutoResize = false;
            if (mOwner != null) {
                // ownerが存在する場合は再配置する
                mOwner.layoutPanel();
            }
        }
    }

    /**
     * Component のX座標を返します。Java の getX に類似した API です。<br>
     *
     * @return X座標
     */
    public int getX() {
        return mX;
    }

    /**
     * Component のY座標を返します。Java の getY に類似した API です。<br>
     *
     * @return Y座標
     */
    public int getY() {
        return mY;
    }

    /**
     * Component の幅を返します。MIDPでいうと getWidth に類似した API です。<br>
     *
     * @return 幅
     */
    public final int getWidth() {
        return mWidth;
    }

    /**
     * Component の高さを返します。MIDPでいうと getHeight に類似した API です。<br>
     *
     * @return 高さ
     */
    public final int getHeight() {
        return mHeight;
    }

    /**
     * Component の描画に使用する Font を設定します。<br>
     * サイズが自動調整の場合は，サイズが再調整され，変更があれば owner の配置が再調整されます。<br>
     * JavaのsetFont に類似した API です。<br>
     * @param font
     *            設定する Font オブジェクト
     * @throws NullPointerException
     *            font が null （空）の場合にスローされます
     */

    public void setFont(Font font) {
        // Checked before taking the lock, so a null font leaves mFont unchanged.
        if (font == null) {
            throw new NullPointerException();
        }
        synchronized (Display.Lock) {
            mFont = font;
            if (mAutoResize) {
                this.adjustSize();
            }
        }
    }

    /**
     * (GUI-Lite)<br>
     * 自分が表示状態になったときに呼び出されるメソッドです。<br>
     */
    protected void onShow() {
        mShow = true;
    }

    /**
     * (GUI-Lite)<br>
     * 自分が表示状態の時、非表示になったときに呼び出されるメソッドです。<br>
     */
    protected void onHide() {
        mShow = false;
    }

    /**
     * Componentの親となるPanelを獲得します。
     * @return 親となるFrameを返します。
     */
    final Frame getOwner() {
        return mOwner;
    }

    void setOwner(Panel panel) {
        synchronized (Display.Lock) {
            mOwner = panel;
        }
    }

    /**
     * Viewの作成（継承強制用）
     *
     * @param activity
     *            DoAアクティビティ
     * @param panelConfig
     *            設定情報
     * @return Viewオブジェクト
     */
    View createView(DoAActivity activity, DoAPanelConfig panelConfig) {
        // Default has no view. Subclasses that are displayed provide one.
        return null;
    }

    /**
     * 自身のサイズを再調整し、変更された場合は再配置
     *
     * @return サイズが変更された場合はtrue
     */
    final boolean adjustSize() {
        // Snapshot before onAdjustSize, which subclasses use to rewrite mWidth and mHeight. The
        // owner is relaid out only when either value changed.
        int pw = mWidth;
        int ph = mHeight;
        // サイズ再調整処理呼び出し
        onAdjustSize();

        if (mWidth != pw || mHeight != ph) {
            if (mOwner != null) {
                // サイズが変更された場合はレイアウトし直し
                mOwner.layoutPanel();
            }
            return true;
        } else {
            return false;
        }
    }

    /**
     * UIサイズの再調整処理
     */
    void onAdjustSize() {
    }
}
