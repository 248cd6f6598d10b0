/*
 * Creates and drives the application object on its own thread. startIApplication starts a
 * DojaAppThread and posts a task that builds the IApplication through the activity and starts it,
 * and resumeIApplication posts resume to the same handler.
 */
package jp.co.pelvedex.doalib;

import android.os.Handler;

import com.ixvano.ui.IApplication;

/**
 * IApplicationのインスタンスを制御するクラス
 *
 */
public class DoAIApplicationController {
	public static final boolean DEBUG = false;

	private static DoADojaUIThread mDojaAppThread;

	private static Handler mDojaAppHandler;

	/**
	 * Null until the start task has run on the application thread.
	 */
	private static IApplication mIApplication;

	static IApplication getIApplication() {
		return mIApplication;
	}

	static final void startIApplication(final DoAActivity doaActivity) {

		mDojaAppThread = new DoADojaUIThread("DojaAppThread");
		mDojaAppThread.start();
		mDojaAppHandler = mDojaAppThread.getHandler();
		mDojaAppHandler.post(new Runnable() {

			@Override
			public void run() {
				mIApplication = doaActivity.createIApplication();
				mIApplication.start();
			}
		});
	}

	/**
	 * Needs startIApplication to have run first, since mDojaAppHandler is null before that; the
	 * resume task is posted after the start task on the same handler.
	 */
	static final void resumeIApplication() {
		mDojaAppHandler.post(mresumeIApplicationRunnable);
	}


	private static final Runnable mresumeIApplicationRunnable = new Runnable() {

		@Override
		public void run() {
			getIApplication().resume();
		}
	};

}
