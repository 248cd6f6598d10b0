/*
 * Handles a one-column, three-cell keypad strip: the top cell drives KEY_ASTERISK, the middle one
 * KEY_0 and the bottom one KEY_POUND, through DoADisplayController. onTouch stores each touch
 * position, presses a key on ACTION_DOWN and releases all three keys on lift or cancel. Meanwhile
 * ArrowTask, run every 100 ms on its own thread, turns a slide between cells into a release of the
 * old key and a press of the new one. Both share mIsTouch, mPoint and mNowArrow under this
 * controller's lock.
 */
package jp.co.pelvedex.doalib;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Point;
import android.graphics.Rect;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;

import com.ixvano.ui.Display;

import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.ScheduledFuture;
import java.util.concurrent.TimeUnit;

/**
 * #記号と*記号と0キーのコントローラクラス。
 */
public class DoANumOtherController implements View.OnTouchListener {

	/** デバッグ用フラグ */
	@SuppressWarnings("unused")
	private static final boolean DEBUG = false;

	/* 各キーのエリア情報 */
	private static final Rect AREA_UP = new Rect(0, 0, 40, 40);
	/**
	 * The default cells are 40-unit squares stacked in one column. onTouch replaces them on the
	 * first touch, and as statics they are shared by every instance.
	 */
	private static final Rect AREA_DOWN = new Rect(0, 80, 40, 120);
	private static final Rect AREA_TAP = new Rect(0, 40, 40, 80);

	/** キー画像を表示するイメージビュー */
	private ImageView mArrow = null;

	/* 各キーの画像 */
	private Bitmap mBase = null;
	private Bitmap mUp = null;
	private Bitmap mDown = null;
	private Bitmap mCenter = null;

	/** 現在指が乗っているキー(なければ-1) */
	private int mNowArrow = -1;

	/** タッチされているかのフラグを保持します。 */
	private boolean mIsTouch = false;

	/** 現在のタッチ座標を保持する変数です。 */
	private Point mPoint = null;

	/** タイマーの実行間隔(ミリ秒) */
	private final int MOVE_LEVEL3_TIME = 100;

	/** タイマータスク */
	private ArrowTask mTask;

	/** タイマー */
	private ScheduledExecutorService mScheduler;
	/** ScheduledExecutor作成時に得られるTaskへのポインタ */
	private ScheduledFuture<?> mFuture;

	/**
	 * Cleared once the first touch has sized the cells; a later height change does not resize
	 * them.
	 */
	private boolean mInit = true;

	/**
	 * コンストラクタ
	 * 
	 * @param context
	 *            呼び出しもとのコンテキスト
	 * @param arrow
	 *            キー画像を表示するイメージビュー
	 */
	public DoANumOtherController(Context context, ImageView arrow) {

		// The timer starts here and ticks every 100 ms until the view leaves its window; it acts
		// only while mIsTouch is true.
		mArrow = arrow;

		Resources res = context.getResources();

		// The images match cells by name: star for the top cell, sharp for the bottom one, and 0
		// for the middle one.
		mBase = BitmapFactory.decodeResource(res,
				R.drawable.doalib_numother_base);
		mUp = BitmapFactory.decodeResource(res, R.drawable.doalib_numother_star);
		mDown = BitmapFactory.decodeResource(res,
				R.drawable.doalib_numother_sharp);
		mCenter = BitmapFactory.decodeResource(res,
				R.drawable.doalib_numother_0);

		mArrow.setImageBitmap(mBase);

		mPoint = new Point();

		// タイマータスク生成
		mTask = new ArrowTask();

		// タイマー生成
		mScheduler = Executors.newSingleThreadScheduledExecutor();

		// タイマーの設定とタイマースタート
		mFuture = mScheduler.scheduleAtFixedRate(mTask, MOVE_LEVEL3_TIME,
				MOVE_LEVEL3_TIME, TimeUnit.MILLISECONDS);
		DoAUtil.shutdownOnDetach(mArrow, mScheduler);
	}

	/**
	 * Only ACTION_DOWN presses a key here. ACTION_MOVE just refreshes mPoint, and the next timer
	 * tick acts on it. Returning true for every action keeps the rest of the gesture on this view.
	 */
	@Override
	public synchronized boolean onTouch(View v, MotionEvent m) {

		// 初回タッチ時にビューの高さからエリア関連の値を初期化する。
		// 接触判定はDoADisplayInfo.PXtoDPで補正した座標で行う。
		if (mInit == true) {
			// A converted height of 120 gives base 40, matching the defaults. Only x values from 0
			// up to base fall in a cell, so with base 40 the point (50, 60) matches nothing and
			// takes the else branch.
			int base = DoADisplayInfo.PXtoDP(mArrow.getHeight()) / 3;

			/* 各キーのエリア情報 */
			AREA_UP.set(0, 0, base, base);
			AREA_DOWN.set(0, base * 2, base, base * 3);
			AREA_TAP.set(0, base, base, base * 2);

			mInit = false;
		}

		// The touch point goes through the same PXtoDP conversion as the height, so the contains
		// tests compare like units.
		int x = DoADisplayInfo.PXtoDP(m.getX());
		int y = DoADisplayInfo.PXtoDP(m.getY());

		mPoint.x = x;
		mPoint.y = y;

		// A cancelled gesture lets go as a lift does.
		if (m.getAction() == MotionEvent.ACTION_UP || m.getAction() == MotionEvent.ACTION_CANCEL) {
			mIsTouch = false;
			mArrow.setImageBitmap(mBase);

			/* キーリリースイベント(0キー、#キー、*キー) */
			DoADisplayController.keyReleaseState(Display.KEY_0);
			DoADisplayController.keyReleaseState(Display.KEY_POUND);
			DoADisplayController.keyReleaseState(Display.KEY_ASTERISK);

			mNowArrow = -1;

		} else if (m.getAction() == MotionEvent.ACTION_DOWN) {

			// Set even when the touch misses every cell, so the timer can press a key once the
			// finger slides into one.
			mIsTouch = true;

			// contains includes the top edge and excludes the bottom one, so the three cells do
			// not overlap; with base 40, y = 40 belongs to AREA_TAP, not AREA_UP.
			if (AREA_UP.contains(x, y)) {
				// ↑領域(*キー)

				mArrow.setImageBitmap(mUp);

				DoADisplayController.keyPressState(Display.KEY_ASTERISK);

				// 矢印の上に指が来た情報を格納
				mNowArrow = Display.KEY_ASTERISK;

			} else if (AREA_DOWN.contains(x, y)) {
				// ↓領域(#キー)

				mArrow.setImageBitmap(mDown);

				DoADisplayController.keyPressState(Display.KEY_POUND);

				// 矢印の上に指が来た情報を格納
				mNowArrow = Display.KEY_POUND;

			} else if (AREA_TAP.contains(x, y)) {
				// タップ領域(0キー)

				mArrow.setImageBitmap(mCenter);

				DoADisplayController.keyPressState(Display.KEY_0);

				// 矢印の上に指が来た情報を格納
				mNowArrow = Display.KEY_0;

			} else {
				// 矢印領域外にタッチしてしまった

				mArrow.setImageBitmap(mBase);

				// 矢印の上に指が来た情報を格納
				mNowArrow = -1;

			}

		}

		/* こちらのViewではイベントを終了させる */
		return true;
	}

	/**
	 * Runs on the scheduler's thread, so it posts its image changes through DoAActivity rather
	 * than setting them on the view directly.
	 */
	class ArrowTask implements Runnable {

		private Runnable mSetBaseRunnable = new Runnable() {

			@Override
			public void run() {
				mArrow.setImageBitmap(mBase);
			}
		};

		private Runnable mSetUpRunnable = new Runnable() {

			@Override
			public void run() {
				mArrow.setImageBitmap(mUp);
			}
		};

		private Runnable mSetDownRunnable = new Runnable() {

			@Override
			public void run() {
				mArrow.setImageBitmap(mDown);
			}
		};

		private Runnable mSetCenterRunnable = new Runnable() {

			@Override
			public void run() {
				mArrow.setImageBitmap(mCenter);
			}
		};

		/** 呼び出し元のアクティビティのインスタンスを保持します。 */
		private DoAActivity mDoaActivity = DoAActivity.getInstance();

		/**
		 * Acts only while touched and only when the cell changes. It releases mNowArrow, which may
		 * be -1, before pressing the new key.
		 */
		@Override
		public void run() {
			// Holds the lock that onTouch takes, so a lift never falls in the middle of a tick.
			synchronized (DoANumOtherController.this) {

				if (mIsTouch == true) {
					// タッチ中の指の位置に応じてキー状態を更新する

					int x = mPoint.x;
					int y = mPoint.y;

					if (AREA_UP.contains(x, y)) {
						// ↑領域(*キー)

						if (mNowArrow != Display.KEY_ASTERISK) {
							// 前回と違うエリアにいるので処理

							DoADisplayController.keyReleaseState(mNowArrow);

							DoADisplayController.keyPressState(Display.KEY_ASTERISK);

							// UI系処理はDoAActivityのPostを利用する
							mDoaActivity.<Bitmap> post(mSetUpRunnable, false);

							// 矢印の上にある情報を格納
							mNowArrow = Display.KEY_ASTERISK;
						}

					} else if (AREA_DOWN.contains(x, y)) {
						// ↓領域(#キー)

						if (mNowArrow != Display.KEY_POUND) {
							// 前回と違うエリアにいるので処理

							DoADisplayController.keyReleaseState(mNowArrow);

							DoADisplayController.keyPressState(Display.KEY_POUND);

							// UI系処理はDoAActivityのPostを利用する
							mDoaActivity.<Bitmap> post(mSetDownRunnable, false);

							// 矢印の上にある情報を格納
							mNowArrow = Display.KEY_POUND;
						}

					} else if (AREA_TAP.contains(x, y)) {
						// タップ領域(0キー)

						if (mNowArrow != Display.KEY_0) {
							// 前回と違うエリアにいるので処理

							DoADisplayController.keyReleaseState(mNowArrow);

							DoADisplayController.keyPressState(Display.KEY_0);

							// UI系処理はDoAActivityのPostを利用する
							mDoaActivity.<Bitmap> post(mSetCenterRunnable, false);

							// 矢印の上にある情報を格納
							mNowArrow = Display.KEY_0;
						}

					} else {
						// 矢印領域外にタッチしてしまった(DEFAULTに戻す)

						/* キーリリースイベント(0キー、#キー、*キー) */
						DoADisplayController.keyReleaseState(Display.KEY_0);
						// Outside the column, all three keys are released and the base image is
						// posted again on every tick, because this branch does not check
						// mNowArrow.
						DoADisplayController.keyReleaseState(Display.KEY_POUND);
						DoADisplayController.keyReleaseState(Display.KEY_ASTERISK);

						// UI系処理はDoAActivityのPostを利用する
						mDoaActivity.<Bitmap> post(mSetBaseRunnable, false);

						// With -1 stored, re-entering any cell counts as a change and presses that
						// key on the next tick.
						mNowArrow = -1;
					}

				}

			}
		}

	}

}
