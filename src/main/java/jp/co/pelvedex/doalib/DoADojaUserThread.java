/*
 * Thread subclass that gives each instance a sequence number from a static counter.
 */
package jp.co.pelvedex.doalib;

/**
 * DoJa用にシーケンシャルなスレッドIDを付与する派生クラス
 *
 */
public class DoADojaUserThread extends Thread {

	private static final boolean DEBUG = false;
	private static int mDojaThreadNextId = 0;
	/**
	 * Takes the counter value before the constructor increments it, so instances get 0, 1, 2 and
	 * so on.
	 */
	private int mDojaThreadId = mDojaThreadNextId;

	public int getDojaThreadId()
	{
		return mDojaThreadId;
	}

	public DoADojaUserThread()
	{
		super();
		mDojaThreadNextId++;
		this.setName("DoADojaUserThread" + mDojaThreadId);
	}

	public DoADojaUserThread(Runnable runnable)
	{
		super(runnable);

		mDojaThreadNextId++;
		this.setName("DoADojaUserThread" + mDojaThreadId);
	}

	/**
	 * The named constructors keep the caller's thread name but still use up a number.
	 */
	public DoADojaUserThread(Runnable runnable, String threadName)
	{
		super(runnable, threadName);

		mDojaThreadNextId++;
	}

	public DoADojaUserThread(String threadName)
	{
		super(threadName);

		mDojaThreadNextId++;
	}

}
