/*
 * Each test builds a host with start(), which steps until the app reports it has started and a
 * canvas surface is live. Later waits go through until(), and recreate() returns a fresh host for
 * the rebuilt activity. step() is the single turn that every wait repeats. Each step runs
 * main-looper work due within 20 ms, fires surface callbacks for newly sized SurfaceViews, then
 * sleeps briefly so the app's threads get real time. mSurfaced records each SurfaceView by
 * identity, so its callbacks fire only once per host.
 */
package jp.co.ixrilia.carolQ;

import static org.robolectric.Shadows.shadowOf;

import android.graphics.PixelFormat;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.View;
import android.view.ViewGroup;

import java.time.Duration;
import java.util.Collections;
import java.util.IdentityHashMap;
import java.util.Set;
import java.util.function.BooleanSupplier;

import jp.co.pelvedex.doalib.DoAActivity;

import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowSurfaceView;
import org.robolectric.util.ReflectionHelpers;

/**
 * Does the Android host's part for a DoAActivity under Robolectric: runs the activity through its
 * lifecycle, lets the main looper run while the app's own threads wait on it, and gives each shown
 * SurfaceView the surface callbacks that Robolectric's window system never sends.
 */
public final class AppHost {

	public final ActivityController<? extends DoAActivity> controller;
	public final DoAActivity activity;
	/**
	 * Kept by identity so each view object counts once whatever its equals does; it belongs to one
	 * host, so a recreated activity's views get their callbacks again.
	 */
	private final Set<SurfaceView> mSurfaced = Collections.newSetFromMap(new IdentityHashMap<>());

	private AppHost(ActivityController<? extends DoAActivity> controller) {
		this.controller = controller;
		this.activity = controller.get();
	}

	/** Starts the activity and waits until its i-appli has shown its first frame. */
	public static AppHost start(Class<? extends DoAActivity> activityClass) {
		AppHost host = new AppHost(Robolectric.buildActivity(activityClass).setup());
		// Both are waited for: the flag says the app has started, and surfaceShown says the first
		// surfaced view is an attached canvas view.
		host.until(() -> host.activity.mIApplicationStarted && host.surfaceShown());
		return host;
	}

	/** The key that the i-appli's carolQCanvas got last, pressed or released; -1 if the last was the other. */
	public static int lastKey(boolean pressed) {
		Object canvas = com.ixvano.ui.Display.getCurrent();
		// Both fields are read by reflection from the current display; the key is returned only
		// when the last event type matches. For example, after 5 is pressed and released,
		// lastKey(true) gives -1 because the last event was a release.
		int type = ReflectionHelpers.getField(canvas, "mLastEventType");
		return type == (pressed ? com.ixvano.ui.Display.KEY_PRESSED_EVENT : com.ixvano.ui.Display.KEY_RELEASED_EVENT)
				? (Integer) ReflectionHelpers.getField(canvas, "mLastEventParam") : -1;
	}

	/** Sends one touch event of the action at (x, y) to the view. */
	public static void touch(View view, int action, float x, float y) {
		long now = SystemClock.uptimeMillis();
		MotionEvent event = MotionEvent.obtain(now, now, action, x, y, 0);
		view.dispatchTouchEvent(event);
		event.recycle();
	}

	/** Recreates the activity, as a rotation does, and waits until the new one shows the frame. */
	public AppHost recreate() {
		AppHost host = new AppHost(controller.recreate());
		// The new host starts with an empty mSurfaced, so the recreated activity's SurfaceView
		// gets its callbacks.
		host.until(host::surfaceShown);
		return host;
	}

	/** Runs the host (main looper, surfaces) until the condition holds, for ten seconds at most. */
	public void until(BooleanSupplier condition) {
		// The deadline uses wall-clock time because the app's own threads run in real time, while
		// the looper's clock only moves in steps.
		long end = System.currentTimeMillis() + 10000;
		while (!condition.getAsBoolean()) {
			if (System.currentTimeMillis() > end) {
				throw new AssertionError("the app did not get there in time");
			}
			step();
		}
		// One more step after the condition holds lets work posted as it became true get its turn.
		step();
	}

	/** One turn of the host: due main-looper work, a frame, surfaces for new SurfaceViews. */
	public void step() {
		// Advances the paused main looper's clock by 20 ms and runs what falls due.
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
		surface(activity.getWindow().getDecorView());
		try {
			// The short sleep gives real time to the app's threads, which wait on results posted
			// to the main looper.
			Thread.sleep(5);
		} catch (InterruptedException e) {
			Thread.currentThread().interrupt();
		}
	}

	/** Lets the app's threads finish what they were sent, turning the host meanwhile. */
	public void settle() {
		// Steps for a fixed 300 ms rather than until a condition holds; this is for cases where
		// nothing observable marks the end.
		long end = System.currentTimeMillis() + 300;
		while (System.currentTimeMillis() < end) {
			step();
		}
	}

	private boolean surfaceShown() {
		// Only the first surfaced view is examined; it must be a DoACanvasView that is still
		// attached.
		return !mSurfaced.isEmpty() && jp.co.pelvedex.doalib.DoACanvasView.class.isInstance(mSurfaced.iterator().next())
				&& mSurfaced.iterator().next().isAttachedToWindow();
	}

	private void surface(View view) {
		// Requiring a width above 0 holds the callbacks back until layout gives the view a size;
		// add returns false for a view already surfaced, so callbacks fire once per view.
		if (view instanceof SurfaceView && view.isAttachedToWindow() && view.getWidth() > 0
				&& mSurfaced.add((SurfaceView) view)) {
			SurfaceView surfaceView = (SurfaceView) view;
			ShadowSurfaceView.FakeSurfaceHolder holder = shadowOf(surfaceView).getFakeSurfaceHolder();
			// Copied to an array so the loop is unaffected if a callback changes the holder's
			// callback list.
			for (SurfaceHolder.Callback callback : holder.getCallbacks().toArray(new SurfaceHolder.Callback[0])) {
				callback.surfaceCreated(holder);
				// Reports the view's own width and height in RGBA_8888.
				callback.surfaceChanged(holder, PixelFormat.RGBA_8888, view.getWidth(), view.getHeight());
			}
		}
		if (view instanceof ViewGroup) {
			ViewGroup group = (ViewGroup) view;
			for (int i = 0; i < group.getChildCount(); i++) {
				// Recursion reaches SurfaceViews nested at any depth.
				surface(group.getChildAt(i));
			}
		}
	}
}
