package jp.co.pelvedex.doalib;

import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import java.util.concurrent.CountDownLatch;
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
}
