/*
 * Checks DoADojaUIThread as a looper thread. A runnable posted to its handler must run on that
 * same thread. DoASynchronizationHandler.send is called from two threads, the second while the
 * first is still running on the target, and each sender must get back its own result. Each test
 * quits its thread at the end.
 */
package jp.co.pelvedex.doalib;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import java.util.concurrent.CountDownLatch;
import java.util.concurrent.atomic.AtomicReference;
import java.util.concurrent.TimeUnit;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class DoADojaUIThreadTest {

	@Test
	public void aPostedMessageRunsOnTheThreadItself() throws Exception {
		DoADojaUIThread thread = new DoADojaUIThread("test");
		thread.start();
		final Thread[] ranOn = new Thread[1];
		final CountDownLatch done = new CountDownLatch(1);
		thread.getHandler().post(new Runnable() {
			@Override
			public void run() {
				ranOn[0] = Thread.currentThread();
				done.countDown();
			}
		});
		assertTrue(done.await(5, TimeUnit.SECONDS));
		assertSame(thread, ranOn[0]);
		thread.quit();
	}

	@Test
	public void twoSendersAtOnceEachGetTheirOwnResult() throws Exception {
		DoADojaUIThread thread = new DoADojaUIThread("target");
		thread.start();
		// Only the target thread and its handler are given; the runnables here ignore the activity
		// they receive.
		DoASynchronizationHandler sync = new DoASynchronizationHandler(null, thread, thread.getHandler(), null);
		CountDownLatch firstRunning = new CountDownLatch(1);
		CountDownLatch secondSent = new CountDownLatch(1);
		AtomicReference<Object> first = new AtomicReference<>();
		AtomicReference<Object> second = new AtomicReference<>();
		Thread one = new Thread(() -> first.set(sync.send(new DoARunnable() {
			@Override
			public Object run(DoAActivity activity) {
				firstRunning.countDown();
				try {
					// Keeps the target busy until the second send has been made, with a one-second
					// cap so a missed signal cannot hang the test.
					secondSent.await(1, TimeUnit.SECONDS);
				} catch (InterruptedException e) {
					Thread.currentThread().interrupt();
				}
				return "one";
			}
		})));
		one.start();
		assertTrue(firstRunning.await(5, TimeUnit.SECONDS));
		Thread two = new Thread(() -> second.set(sync.send(new DoARunnable() {
			@Override
			public Object run(DoAActivity activity) {
				return "two";
			}
		})));
		two.start();
		// Gives the second thread time to enter send while the first runnable is still running, so
		// the two sends overlap.
		Thread.sleep(200);
		secondSent.countDown();
		one.join(5000);
		two.join(5000);
		// If the two sends shared one result slot, the first sender would see "two" here.
		assertEquals("one", first.get());
		assertEquals("two", second.get());
		thread.quit();
	}
}
