/*
 * Turns touches on a three-by-three keypad image into press and release states for keys 1 to 9
 * through DoADisplayController, and swaps the image to show the held key. onTouch runs on the UI
 * thread. It stores every touch position in mPoint, presses a key only on ACTION_DOWN, and
 * releases everything on lift or cancel. Sliding to another cell is handled by ArrowTask, which a
 * single-thread scheduler runs every 100 ms. It compares the cell under mPoint with mNowArrow,
 * releases the old key, presses the new one and posts the image change. Both sides lock this
 * controller while they share mIsTouch, mPoint and mNowArrow.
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
 * テンキー(1～9)のコントローラクラス。
 */
public class DoANumController implements View.OnTouchListener {

	/** デバッグ用フラグ */
	@SuppressWarnings("unused")
	private static final boolean DEBUG = false;

	/* 各キーのエリア情報 */
	private static final Rect AREA_UP = new Rect(40, 0, 80, 40);
	/**
	 * These starting cells are 40-unit squares on a 120-unit grid, and onTouch overwrites all nine
	 * on the first touch. Being static, they are one set of Rects shared by every instance of this
	 * class.
	 */
	private static final Rect AREA_LEFT = new Rect(0, 40, 40, 80);
	private static final Rect AREA_RIGHT = new Rect(80, 40, 120, 80);
	private static final Rect AREA_DOWN = new Rect(40, 80, 80, 120);
	private static final Rect AREA_TAP = new Rect(40, 40, 80, 80);
	private static final Rect AREA_UPLEFT = new Rect(0, 0, 40, 40);
	private static final Rect AREA_UPRIGHT = new Rect(80, 0, 120, 40);
	private static final Rect AREA_DOWNLEFT = new Rect(0, 80, 40, 120);
	private static final Rect AREA_DOWNRIGHT = new Rect(80, 80, 120, 120);

	/** キー画像を表示するイメージビュー */
	private ImageView mArrow = null;

	/* 各キーの画像 */
	private Bitmap mBase = null;
	private Bitmap mUp = null;
	private Bitmap mLeft = null;
	private Bitmap mRight = null;
	private Bitmap mDown = null;
	private Bitmap mUpLeft = null;
	private Bitmap mUpRight = null;
	private Bitmap mDownLeft = null;
	private Bitmap mDownRight = null;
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
	 * True until the first touch, when onTouch sizes the nine cells from the view height. After
	 * that the cells are never recomputed, so a later height change keeps the old grid.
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
	public DoANumController(Context context, ImageView arrow) {

		// All ten bitmaps are decoded once per controller, and each resource name carries the
		// digit of its cell; for example, the top middle cell uses doalib_num_2.
		mArrow = arrow;

		Resources res = context.getResources();

		mBase = BitmapFactory.decodeResource(res, R.drawable.doalib_num_base);
		mUp = BitmapFactory.decodeResource(res, R.drawable.doalib_num_2);
		mLeft = BitmapFactory.decodeResource(res, R.drawable.doalib_num_4);
		mRight = BitmapFactory.decodeResource(res, R.drawable.doalib_num_6);
		mDown = BitmapFactory.decodeResource(res, R.drawable.doalib_num_8);
		mUpLeft = BitmapFactory.decodeResource(res, R.drawable.doalib_num_1);
		mUpRight = BitmapFactory.decodeResource(res,
				R.drawable.doalib_num_3);
		mDownLeft = BitmapFactory.decodeResource(res,
				R.drawable.doalib_num_7);
		mDownRight = BitmapFactory.decodeResource(res,
				R.drawable.doalib_num_9);
		mCenter = BitmapFactory.decodeResource(res, R.drawable.doalib_num_5);

		// The keypad starts out showing the unpressed image.
		mArrow.setImageBitmap(mBase);

		mPoint = new Point();

		// タイマータスク生成
		mTask = new ArrowTask();

		// タイマー生成
		mScheduler = Executors.newSingleThreadScheduledExecutor();

		// タイマーの設定とタイマースタート
		mFuture = mScheduler.scheduleAtFixedRate(mTask, MOVE_LEVEL3_TIME,
				MOVE_LEVEL3_TIME, TimeUnit.MILLISECONDS);
		// The timer started above keeps running after the constructor returns. The scheduler is
		// handed, together with the image view, to DoAUtil.shutdownOnDetach.
		DoAUtil.shutdownOnDetach(mArrow, mScheduler);
	}

	/**
	 * Synchronized so the timer thread never sees mPoint, mIsTouch or mNowArrow halfway through an
	 * update. Every event, including ACTION_MOVE, refreshes mPoint, but only ACTION_DOWN presses a
	 * key here. Movement becomes key changes only on the next ArrowTask tick, so a slide can take
	 * up to 100 ms to register. Returning true for every action keeps the rest of the gesture
	 * coming to this view.
	 */
	@Override
	public synchronized boolean onTouch(View v, MotionEvent m) {

		// 初回タッチ時にビューの高さからエリア関連の値を初期化する。
		// 接触判定はDoADisplayInfo.PXtoDPで補正した座標で行う。
		if (mInit == true) {
			// Columns are sized from the height as well, so the grid is square. Example: a
			// converted height of 120 gives base 40, the same as the static defaults. A height of
			// 131 gives base 43, so the grid ends at 129 and a touch at 130 falls in no cell. A
			// converted height under 3 gives base 0, which makes every Rect empty, and contains is
			// then false for all of them.
			int base = DoADisplayInfo.PXtoDP(mArrow.getHeight()) / 3;

			/* 各キーのエリア情報 */
			AREA_UP.set(base, 0, base * 2, base);
			AREA_LEFT.set(0, base, base, base * 2);
			AREA_RIGHT.set(base * 2, base, base * 3, base * 2);
			AREA_DOWN.set(base, base * 2, base * 2, base * 3);
			AREA_TAP.set(base, base, base * 2, base * 2);
			AREA_UPLEFT.set(0, 0, base, base);
			AREA_UPRIGHT.set(base * 2, 0, base * 3, base);
			AREA_DOWNLEFT.set(0, base * 2, base, base * 3);
			AREA_DOWNRIGHT.set(base * 2, base * 2, base * 3, base * 3);

			mInit = false;
		}

		// The touch point goes through the same PXtoDP conversion as the height, so both sides of
		// each contains test are in one unit.
		int x = DoADisplayInfo.PXtoDP(m.getX());
		int y = DoADisplayInfo.PXtoDP(m.getY());

		mPoint.x = x;
		mPoint.y = y;

		// On release or a cancelled gesture all nine keys are released, not just mNowArrow, so no
		// key stays held whatever the timer last pressed.
		if (m.getAction() == MotionEvent.ACTION_UP || m.getAction() == MotionEvent.ACTION_CANCEL) {
			// With mIsTouch false, later timer ticks do nothing until the next ACTION_DOWN.
			mIsTouch = false;
			mArrow.setImageBitmap(mBase);

			/* キーリリースイベント(1～9キー) */
			DoADisplayController.keyReleaseState(Display.KEY_1);
			DoADisplayController.keyReleaseState(Display.KEY_2);
			DoADisplayController.keyReleaseState(Display.KEY_3);
			DoADisplayController.keyReleaseState(Display.KEY_4);
			DoADisplayController.keyReleaseState(Display.KEY_5);
			DoADisplayController.keyReleaseState(Display.KEY_6);
			DoADisplayController.keyReleaseState(Display.KEY_7);
			DoADisplayController.keyReleaseState(Display.KEY_8);
			DoADisplayController.keyReleaseState(Display.KEY_9);

			mNowArrow = -1;

		} else if (m.getAction() == MotionEvent.ACTION_DOWN) {

			// Set before the cell test, so even a press that misses every cell lets the timer
			// press a key once the finger slides onto one.
			mIsTouch = true;

			// Rect.contains includes the left and top edges and excludes the right and bottom
			// ones, so the nine cells tile without overlap and at most one branch matches. With
			// base 40, the point (40, 10) lands in AREA_UP, not AREA_UPLEFT.
			if (AREA_UP.contains(x, y)) {
				// ↑領域(2キー)

				mArrow.setImageBitmap(mUp);

				DoADisplayController.keyPressState(Display.KEY_2);

				// 矢印の上に指が来た情報を格納
				mNowArrow = Display.KEY_2;

			} else if (AREA_LEFT.contains(x, y)) {
				// ←領域(4キー)

				mArrow.setImageBitmap(mLeft);

				DoADisplayController.keyPressState(Display.KEY_4);

				// 矢印の上に指が来た情報を格納
				mNowArrow = Display.KEY_4;

			} else if (AREA_RIGHT.contains(x, y)) {
				// →領域(6キー)

				mArrow.setImageBitmap(mRight);

				DoADisplayController.keyPressState(Display.KEY_6);

				// 矢印の上に指が来た情報を格納
				mNowArrow = Display.KEY_6;

			} else if (AREA_DOWN.contains(x, y)) {
				// ↓領域(8キー)

				mArrow.setImageBitmap(mDown);

				DoADisplayController.keyPressState(Display.KEY_8);

				// 矢印の上に指が来た情報を格納
				mNowArrow = Display.KEY_8;

			} else if (AREA_UPLEFT.contains(x, y)) {
				// ↑←領域(1キー)

				mArrow.setImageBitmap(mUpLeft);

				DoADisplayController.keyPressState(Display.KEY_1);

				// 矢印の上に指が来た情報を格納
				mNowArrow = Display.KEY_1;

			} else if (AREA_UPRIGHT.contains(x, y)) {
				// ↑→領域(3キー)

				mArrow.setImageBitmap(mUpRight);

				DoADisplayController.keyPressState(Display.KEY_3);

				// 矢印の上に指が来た情報を格納
				mNowArrow = Display.KEY_3;

			} else if (AREA_DOWNLEFT.contains(x, y)) {
				// ↓←領域(7キー)

				mArrow.setImageBitmap(mDownLeft);

				DoADisplayController.keyPressState(Display.KEY_7);

				// 矢印の上に指が来た情報を格納
				mNowArrow = Display.KEY_7;

			} else if (AREA_DOWNRIGHT.contains(x, y)) {
				// ↓→領域(9キー)

				mArrow.setImageBitmap(mDownRight);

				DoADisplayController.keyPressState(Display.KEY_9);

				// 矢印の上に指が来た情報を格納
				mNowArrow = Display.KEY_9;

			} else if (AREA_TAP.contains(x, y)) {
				// タップ領域(5キー)

				mArrow.setImageBitmap(mCenter);

				DoADisplayController.keyPressState(Display.KEY_5);

				// 矢印の上に指が来た情報を格納
				mNowArrow = Display.KEY_5;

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
	 * Runs on the scheduler's thread, not the UI thread. That is why its image changes are wrapped
	 * in the Runnables below and posted through DoAActivity, instead of being set directly as
	 * onTouch does.
	 */
	class ArrowTask implements Runnable {

		/**
		 * One Runnable per image is built with the task and reused on every tick.
		 */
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

		private Runnable mSetRightRunnable = new Runnable() {

			@Override
			public void run() {
				mArrow.setImageBitmap(mRight);
			}
		};

		private Runnable mSetLeftRunnable = new Runnable() {

			@Override
			public void run() {
				mArrow.setImageBitmap(mLeft);
			}
		};

		private Runnable mSetUpLeftRunnable = new Runnable() {

			@Override
			public void run() {
				mArrow.setImageBitmap(mUpLeft);
			}
		};

		private Runnable mSetUpRightRunnable = new Runnable() {

			@Override
			public void run() {
				mArrow.setImageBitmap(mUpRight);
			}
		};

		private Runnable mSetDownLeftRunnable = new Runnable() {

			@Override
			public void run() {
				mArrow.setImageBitmap(mDownLeft);
			}
		};

		private Runnable mSetDownRightRunnable = new Runnable() {

			@Override
			public void run() {
				mArrow.setImageBitmap(mDownRight);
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
		 * First fires 100 ms after construction, then every 100 ms. It acts only while a finger is
		 * down, and only when the cell under mPoint differs from mNowArrow, so holding still on
		 * one key gives a single press rather than one per tick.
		 */
		@Override
		public void run() {
			// Holds the lock that onTouch takes, so a lift never falls in the middle of a tick.
			synchronized (DoANumController.this) {

				if (mIsTouch == true) {
					// タッチ中の指の位置に応じてキー状態を更新する

					int x = mPoint.x;
					int y = mPoint.y;

					// Example: the finger goes down on 5 and slides up into 2. The next tick finds
					// AREA_UP with mNowArrow at KEY_5, so it releases KEY_5, presses KEY_2, posts
					// the up image and stores KEY_2. Later ticks on the same cell skip this block.
					if (AREA_UP.contains(x, y)) {
						// ↑領域(2キー)

						if (mNowArrow != Display.KEY_2) {
							// 前回と違うエリアにいるので処理

							DoADisplayController.keyReleaseState(mNowArrow);

							// The old key is released before the new one is pressed, so a slide
							// never leaves two keys of this pad held. When the finger started
							// outside the grid, the value released is -1.
							DoADisplayController.keyPressState(Display.KEY_2);

							// UI系処理はDoAActivityのPostを利用する
							mDoaActivity.<Bitmap> post(mSetUpRunnable, false);

							// 矢印の上にある情報を格納
							mNowArrow = Display.KEY_2;
						}

					} else if (AREA_LEFT.contains(x, y)) {
						// ←領域(4キー)

						if (mNowArrow != Display.KEY_4) {
							// 前回と違うエリアにいるので処理

							DoADisplayController.keyReleaseState(mNowArrow);

							DoADisplayController.keyPressState(Display.KEY_4);

							// UI系処理はDoAActivityのPostを利用する
							mDoaActivity.<Bitmap> post(mSetLeftRunnable, false);

							// 矢印の上にある情報を格納
							mNowArrow = Display.KEY_4;
						}

					} else if (AREA_RIGHT.contains(x, y)) {
						// →領域(6キー)

						if (mNowArrow != Display.KEY_6) {
							// 前回と違うエリアにいるので処理

							DoADisplayController.keyReleaseState(mNowArrow);

							DoADisplayController.keyPressState(Display.KEY_6);

							// UI系処理はDoAActivityのPostを利用する
							mDoaActivity.<Bitmap> post(mSetRightRunnable, false);

							// 矢印の上にある情報を格納
							mNowArrow = Display.KEY_6;
						}

					} else if (AREA_DOWN.contains(x, y)) {
						// ↓領域(8キー)

						if (mNowArrow != Display.KEY_8) {
							// 前回と違うエリアにいるので処理

							DoADisplayController.keyReleaseState(mNowArrow);

							DoADisplayController.keyPressState(Display.KEY_8);

							// UI系処理はDoAActivityのPostを利用する
							mDoaActivity.<Bitmap> post(mSetDownRunnable, false);

							// 矢印の上にある情報を格納
							mNowArrow = Display.KEY_8;
						}

					} else if (AREA_UPLEFT.contains(x, y)) {
						// ↑←領域(1キー)

						if (mNowArrow != Display.KEY_1) {
							// 前回と違うエリアにいるので処理

							DoADisplayController.keyReleaseState(mNowArrow);

							DoADisplayController.keyPressState(Display.KEY_1);

							// UI系処理はDoAActivityのPostを利用する
							mDoaActivity.<Bitmap> post(mSetUpLeftRunnable, false);

							// 矢印の上にある情報を格納
							mNowArrow = Display.KEY_1;
						}

					} else if (AREA_UPRIGHT.contains(x, y)) {
						// ↑→領域(3キー)

						if (mNowArrow != Display.KEY_3) {
							// 前回と違うエリアにいるので処理

							DoADisplayController.keyReleaseState(mNowArrow);

							DoADisplayController.keyPressState(Display.KEY_3);

							// UI系処理はDoAActivityのPostを利用する
							mDoaActivity.<Bitmap> post(mSetUpRightRunnable, false);

							// 矢印の上にある情報を格納
							mNowArrow = Display.KEY_3;
						}

					} else if (AREA_DOWNLEFT.contains(x, y)) {
						// ↓←領域(7キー)

						if (mNowArrow != Display.KEY_7) {
							// 前回と違うエリアにいるので処理

							DoADisplayController.keyReleaseState(mNowArrow);

							DoADisplayController.keyPressState(Display.KEY_7);

							// UI系処理はDoAActivityのPostを利用する
							mDoaActivity.<Bitmap> post(mSetDownLeftRunnable, false);

							// 矢印の上にある情報を格納
							mNowArrow = Display.KEY_7;
						}

					} else if (AREA_DOWNRIGHT.contains(x, y)) {
						// ↓→領域(9キー)

						if (mNowArrow != Display.KEY_9) {
							// 前回と違うエリアにいるので処理

							DoADisplayController.keyReleaseState(mNowArrow);

							DoADisplayController.keyPressState(Display.KEY_9);

							// UI系処理はDoAActivityのPostを利用する
							mDoaActivity.<Bitmap> post(mSetDownRightRunnable,
									false);

							// 矢印の上にある情報を格納
							mNowArrow = Display.KEY_9;
						}

					} else if (AREA_TAP.contains(x, y)) {
						// タップ領域(5キー)

						if (mNowArrow != Display.KEY_5) {
							// 前回と違うエリアにいるので処理

							DoADisplayController.keyReleaseState(mNowArrow);

							DoADisplayController.keyPressState(Display.KEY_5);

							// UI系処理はDoAActivityのPostを利用する
							mDoaActivity.<Bitmap> post(mSetCenterRunnable, false);

							// 矢印の上にある情報を格納
							mNowArrow = Display.KEY_5;
						}

					} else {
						// 矢印領域外にタッチしてしまった(DEFAULTに戻す)

						/* キーリリースイベント(1～9キー) */
						DoADisplayController.keyReleaseState(Display.KEY_1);
						// This branch has no mNowArrow check, so every tick spent outside the grid
						// repeats all nine releases and posts the base image again.
						DoADisplayController.keyReleaseState(Display.KEY_2);
						DoADisplayController.keyReleaseState(Display.KEY_3);
						DoADisplayController.keyReleaseState(Display.KEY_4);
						DoADisplayController.keyReleaseState(Display.KEY_5);
						DoADisplayController.keyReleaseState(Display.KEY_6);
						DoADisplayController.keyReleaseState(Display.KEY_7);
						DoADisplayController.keyReleaseState(Display.KEY_8);
						DoADisplayController.keyReleaseState(Display.KEY_9);

						// UI系処理はDoAActivityのPostを利用する
						mDoaActivity.<Bitmap> post(mSetBaseRunnable, false);

						// With -1 stored, sliding back into any cell counts as a change and
						// presses that key on the next tick.
						mNowArrow = -1;
					}

				}

			}
		}

	}

}
