/*
 * Dialog is a blocking modal dialog built on Android's AlertDialog. show takes a static DoAKnock
 * shared by every Dialog instance, posts a runnable that builds the dialog on the activity, and
 * waits on the Dialog's own monitor. Button listeners store the chosen button in mRet and dismiss
 * the dialog, the dismiss listener calls notify, and show returns mRet. The knock is given back in
 * a finally block. The soft-label, background and font setters either do nothing or throw.
 */
package com.ixvano.ui;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.util.Log;

import jp.co.pelvedex.doalib.DoAActivity;
import jp.co.pelvedex.doalib.DoAKnock;

/**
 * Dialogクラスはモーダルダイアログボックスを表します。<br>
 * show()を呼び出すとダイアログが閉じられるまで呼び出し元はブロックされます。<br>
 */

public final class Dialog extends Frame {
    /** ダイアログの種類に「情報」を指定 */
    public static final int DIALOG_INFO = 0;

    /** ダイアログの種類に「警告」を指定 */
    public static final int DIALOG_WARNING = 1;

    /** ダイアログの種類に「エラー」を指定 */
    public static final int DIALOG_ERROR = 2;

    /** ダイアログの種類に「はい／いいえ」を指定 */
    public static final int DIALOG_YESNO = 3;

    /** ダイアログの種類に「はい／いいえ／取り消し」を指定 */
    public static final int DIALOG_YESNOCANCEL = 4;

    /** ボタンの種類に「OK（了解）」を指定 */
    public static final int BUTTON_OK = 1;

    /** ボタンの種類に「取消し」を指定 */
    public static final int BUTTON_CANCEL = 2;

    /** ボタンの種類に「はい」を指定 */
    public static final int BUTTON_YES = 4;

    /** ボタンの種類に「いいえ」を指定 */
    public static final int BUTTON_NO = 8;

    /**
     * Being static, the knock is shared by all instances, so at most one Dialog is inside show at
     * a time.
     */
    private static DoAKnock mDoaKnock = new DoAKnock();

    private String mTitle;

    private String mText;

    private int mType;

    /**
     * Written by the button listeners and read by show after wait returns.
     */
    private int mRet;

    /**
     * コンストラクタ<br>
     * 引数type で表示形式を指定します。 <br>
     *
     * @param type
     *            ダイアログの種類を指定します。以下のいずれかを指定できます。<br>
     *            ・DIALOG_INFO：情報<br>
     *            ・DIALOG_WARNING：警告<br>
     *            ・DIALOG_ERROR：エラー<br>
     *            ・DIALOG_YESNO：はい／いいえ<br>
     *            ・DIALOG_YESNOCANCEL：はい／いいえ／取り消し<br>
     * @param title
     *            ダイアログのタイトル<br>
     * @throws IllegalArgumentException
     *             指定したダイアログタイプが不正な場合<br>
     */
    public Dialog(int type, String title) {
        // Only the five DIALOG_ constants are accepted. mType is private and set only here.
        switch (type) {
            case DIALOG_INFO:
            case DIALOG_WARNING:
            case DIALOG_ERROR:
            case DIALOG_YESNO:
            case DIALOG_YESNOCANCEL:
                mType = type;
                break;
            default:
                throw new IllegalArgumentException();
        }
        // A null title becomes the empty string.
        mTitle = (title == null ? "" : title);
    }

    /**
     * true の場合、Dialog のソフトラベルを表示します。<br>
     *
     * @param visible
     * @throws java.lang.UnsupportedOperationException
     *             （Dialog.setSoftLabelVisibleは未サポートです。）
     */
    @Override
    public void setSoftLabelVisible(boolean visible) {
        // Always throws, whatever the argument.
        throw new UnsupportedOperationException();
    }

    /**
     * Dialog ではソフトラベルを設定しません。<br>
     */
    @Override
    public void setSoftLabel(int key, String label) {
    }

    /**
     * Dialog の背景色を設定します。<br>
     *
     * @param argbColor
     *            設定する背景色
     */
    @Override
    public void setBackground(int argbColor) {
        // DoADialogControllerとしては何もしない
        Log.v("DoAStub", "Dialog.setBackground");
    }

    /**
     * Dialog のフォントを設定します。<br>
     *
     * @param font
     *            設定する Font オブジェクト
     */
    public void setFont(Font font) {
        // DoADialogControllerとしては何もしない
        Log.v("DoAStub", "Dialog.setFont");
    }

    /**
     * ダイアログに表示するテキストを設定します。<br>
     * null を指定した場合は空文字列になります。<br>
     *
     * @param text
     *            ダイアログ内テキスト
     */
    public void setText(String text) {
        // null becomes the empty string. Until setText is called, mText stays null.
        mText = (text == null ? "" : text);
    }

    /**
     * ダイアログを表示し、閉じられるまで待ち受けます。<br>
     *
     * @return 選択されたボタンの種類（BUTTON_OK、BUTTON_CANCEL、BUTTON_YES、BUTTON_NO）。<br>
     */
    public int show() {
        // A second show() while another is open throws UIException.BUSY_RESOURCE at once, without blocking.
        if (!mDoaKnock.getKnockDeed()) {
            // 既に他のダイアログを表示しているので排他エラー
            throw new UIException(UIException.BUSY_RESOURCE);
        }
        // The runnable is posted while this monitor is held, and the dismiss listener must take
        // the same monitor before calling notify. So the notify can't run until wait has released
        // the monitor, and it can't be missed.
        synchronized (this) {
            try {
                this.showDialog();
                // ダイアログ終了まで待ち受け
                this.wait();
            } catch (InterruptedException e) {
                // Interruption is only printed, and show then returns whatever mRet holds.
                e.printStackTrace();
            } finally {
                // The knock is returned however wait ends, so the next show can proceed.
                mDoaKnock.returnKnockDeed();
            }
        }
        return mRet;
    }

    /** ドロイドのダイアログのクリックリスナー */
    private DialogInterface.OnClickListener okDialogClickListener = new DialogInterface.OnClickListener() {
        public void onClick(DialogInterface dialog, int which) {
            // Every button of the single-button dialogs reports BUTTON_OK.
            mRet = Dialog.BUTTON_OK;
            dialog.dismiss();
        }
    };

    /**
     * Positive maps to BUTTON_YES and neutral to BUTTON_NO. Negative is "いいえ" (BUTTON_NO) in a
     * yes/no dialog and "取り消し" (BUTTON_CANCEL) in a yes/no/cancel one.
     */
    private DialogInterface.OnClickListener yesnoDialogClickListener = new DialogInterface.OnClickListener() {
        public void onClick(DialogInterface dialog, int which) {
            switch (which) {
                case DialogInterface.BUTTON_POSITIVE:
                    mRet = Dialog.BUTTON_YES;
                    break;
                case DialogInterface.BUTTON_NEUTRAL:
                    // yesnoキャンセルのイエス/ノー問い合わせ
                    mRet = Dialog.BUTTON_NO;
                    break;
                case DialogInterface.BUTTON_NEGATIVE:
                    // For example, "いいえ" in a DIALOG_YESNO dialog gives BUTTON_NO (8), and "取り消し"
                    // in a DIALOG_YESNOCANCEL dialog gives BUTTON_CANCEL (2).
                    mRet = (mType == Dialog.DIALOG_YESNO) ? Dialog.BUTTON_NO : Dialog.BUTTON_CANCEL;
                    break;
                default:
                    break;
            }
            dialog.dismiss();
        }
    };

    /** ダイアログ表示用Runnable */
    private Runnable mRunnable = new Runnable() {
        public void run() {
            AlertDialog dialog;
            AlertDialog.Builder alertBuilder = new AlertDialog.Builder(DoAActivity.getInstance());
            alertBuilder.setTitle(mTitle);
            alertBuilder.setMessage(mText);
            // OK
            switch (mType) {
                case Dialog.DIALOG_ERROR:
                case Dialog.DIALOG_WARNING:
                case Dialog.DIALOG_INFO:
                    // Cancelable is false for every type, so the back key can't close the dialog.
                    // It closes only through a button, which sets mRet first.
                    alertBuilder.setCancelable(false);
                    alertBuilder.setPositiveButton("了解", okDialogClickListener);
                    alertBuilder.setNegativeButton(null, null);
                    alertBuilder.setNeutralButton(null, null);
                    break;
                case Dialog.DIALOG_YESNO:
                    alertBuilder.setCancelable(false);
                    alertBuilder.setPositiveButton("はい", yesnoDialogClickListener);
                    alertBuilder.setNegativeButton("いいえ", yesnoDialogClickListener);
                    alertBuilder.setNeutralButton(null, null);
                    break;

                case Dialog.DIALOG_YESNOCANCEL:
                    alertBuilder.setCancelable(false);
                    alertBuilder.setPositiveButton("はい", yesnoDialogClickListener);
                    alertBuilder.setNegativeButton("取り消し", yesnoDialogClickListener);
                    alertBuilder.setNeutralButton("いいえ", yesnoDialogClickListener);
                    break;
                default:
                    // The constructor allows only the five types above, so this branch is not
                    // reached.
                    return;
            }
            dialog = alertBuilder.create();
            dialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
                // Runs after any button's dismiss and wakes the thread blocked in show.
                public void onDismiss(final DialogInterface dialog) {
                    synchronized (Dialog.this) {
                        // 通知
                        Dialog.this.notify();
                    }
                }
            });
            dialog.show();
        }
    };

    /**
     * ダイアログを表示する。
     */
    private void showDialog() {
        // ダイアログ表示
        DoAActivity.getInstance().post(mRunnable, false);
    }
}
