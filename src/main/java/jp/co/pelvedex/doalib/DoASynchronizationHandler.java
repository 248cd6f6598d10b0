package jp.co.pelvedex.doalib;

import android.os.Handler;

/*** 同期スレッド実行用クラス
 */
public class DoASynchronizationHandler implements Runnable {

	private DoAActivity  mDoAActivity;
	private Thread       mThread;
	Handler        mHandler;
	private Object       mLock;
	
	private DoARunnable mAction;
	private Object      mActionResult;
	private final Object mSendLock = new Object();
	
	/**
	 * A null lock makes this object the monitor.
	 */
	public DoASynchronizationHandler( DoAActivity doAActivity, 
                                      Thread      thread, 
							          Handler     handler, 
							          Object      lock ) {
		mDoAActivity = doAActivity;
		mThread      = thread;
		mHandler     = handler;
		mLock        = lock == null ? this : lock;
	}
	
	/*** アプリスレッド実行結果
	 * @param  action アプリスレッドにて実行される
	 * @return アプリスレッド実行結果
	 */
	public Object send( DoARunnable action ) {
		Object result = null;
	
		// On the target thread the action runs inline; posting and waiting there would block the
		// thread that has to run it.
		if( Thread.currentThread().equals( mThread ) ) {
			result = action.run( mDoAActivity );
		} else {
			Object lock = mLock;
			
			// One sender at a time: wait() gives up the lock, and a second sender would otherwise
			// replace mAction before the first one has run.
			synchronized( mSendLock ) {
				// Posting while holding the lock means run() cannot notify before wait() releases it.
				synchronized( lock ) {
					// 変数設定
					mAction = action;
				
					// アプリスレッドに伝える
					mHandler.post( this );

					// アプリスレッドからの通知を待つ
					try {
						lock.wait();
						result = mActionResult;
						// Cleared so a later call cannot read a stale result. An interrupt returns
						// null.
						mActionResult = null;
					} catch( InterruptedException e ) {
						// 無視する
					}
				}
			}
		}
		
		return result;
	}
	
	/* (non-Javadoc)
	 * @see java.lang.Runnable#run()
	 */
	@Override
	public void run() {
		// アプリスレッドでの実行
		Object result = mAction.run( mDoAActivity );
		
		// コールした相手にリターンする
		Object lock = mLock;
		synchronized( lock ) {
			mActionResult = result;
			mAction = null;
			lock.notify();
		}
	}
}
