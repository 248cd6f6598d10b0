/*
 * The run waits for the app to start and settles for 300 ms. Keys are then replayed as down/up
 * pairs, and taps at window coordinates, with a settle after each event so the app's threads act
 * before the next one. The screenshot is built in two layers. First the decor view draws itself
 * into a bitmap. Then the app's static display bitmap is drawn over the visible canvas view's
 * area, because a SurfaceView's content is not part of a normal view draw.
 */
package jp.co.ixrilia.carolQ;

import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.Dialog;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.SystemClock;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;

import java.io.FileOutputStream;

import jp.co.pelvedex.doalib.DoACanvasView;
import jp.co.pelvedex.doalib.DoADisplayConfig;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.util.ReflectionHelpers;

/**
 * The start command: runs MainActivity in Robolectric, sends the keys and taps given as
 * -Dkeys=DPAD_UP,5,BACK and -Dtaps=x:y,..., prints the app's log and any dialog left showing, and
 * saves the window with the DoJa display to target/screen.png.
 */
@RunWith(AppRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartApp {

	@Test
	public void run() throws Exception {
		// Sends the log lines that Robolectric captures to standard output.
		ShadowLog.stream = System.out;
		AppHost host = AppHost.start(MainActivity.class);
		host.settle();
		View window = host.activity.getWindow().getDecorView();

		// An unset property gives "", which splits into a single empty name that the isEmpty check
		// skips.
		for (String name : System.getProperty("keys", "").split(",")) {
			if (!name.isEmpty()) {
				// Names are Android key names without the KEYCODE_ prefix, so DPAD_UP becomes
				// KEYCODE_DPAD_UP; an unknown name gives KEYCODE_UNKNOWN, which is printed as its
				// code.
				int code = KeyEvent.keyCodeFromString("KEYCODE_" + name.trim());
				System.out.println("key " + name + " (" + code + ")");
				host.activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, code));
				host.settle();
				host.activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, code));
				host.settle();
			}
		}
		for (String tap : System.getProperty("taps", "").split(",")) {
			if (!tap.isEmpty()) {
				// Each tap is written "x:y"; a tap without ":" fails on xy[1].
				String[] xy = tap.trim().split(":");
				float x = Float.parseFloat(xy[0]);
				float y = Float.parseFloat(xy[1]);
				System.out.println("tap " + x + ":" + y);
				long now = SystemClock.uptimeMillis();
				// Dispatched to the decor view so the touch reaches whichever view lies at that
				// point.
				window.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, x, y, 0));
				host.settle();
				// The up is stamped 100 ms after the down in event time, making it a short tap.
				window.dispatchTouchEvent(MotionEvent.obtain(now, now + 100, MotionEvent.ACTION_UP, x, y, 0));
				host.settle();
			}
		}

		// Only the latest dialog is reported, and only if it is still showing.
		Dialog dialog = ShadowDialog.getLatestDialog();
		if (dialog != null && dialog.isShowing()) {
			if (dialog instanceof AlertDialog) {
				System.out.println("dialog: " + shadowOf((AlertDialog) dialog).getTitle() + " / "
						+ shadowOf((AlertDialog) dialog).getMessage());
			} else {
				System.out.println("dialog: " + dialog);
			}
		}
		System.out.println("finishing: " + host.activity.isFinishing());

		Bitmap shot = Bitmap.createBitmap(window.getWidth(), window.getHeight(), Bitmap.Config.ARGB_8888);
		Canvas canvas = new Canvas(shot);
		window.draw(canvas);
		View surface = findCanvasView(window);
		Bitmap display = ReflectionHelpers.getStaticField(DoACanvasView.class, "mCanvasBitmap");
		// The overlay is skipped when no canvas view is shown or the display bitmap was never
		// made.
		if (surface != null && display != null) {
			DoADisplayConfig config = ReflectionHelpers.getStaticField(DoACanvasView.class, "mCurrentDisplayConfig");
			int[] at = new int[2];
			surface.getLocationInWindow(at);
			canvas.save();
			// Clipping to the canvas view's area keeps the offset display from painting over
			// neighbouring views.
			canvas.clipRect(at[0], at[1], at[0] + surface.getWidth(), at[1] + surface.getHeight());
			// transX and transY shift the display within the canvas view.
			canvas.drawBitmap(display, at[0] + config.transX, at[1] + config.transY, null);
			canvas.restore();
		}
		// The path is relative to the working directory, so the target directory must already
		// exist.
		try (FileOutputStream out = new FileOutputStream("target/screen.png")) {
			shot.compress(Bitmap.CompressFormat.PNG, 100, out);
		}
		System.out.println("saved target/screen.png (" + shot.getWidth() + "x" + shot.getHeight() + ")");
	}

	private static View findCanvasView(View view) {
		// Searches depth-first and returns the first canvas view that is shown.
		if (view instanceof DoACanvasView && view.isShown()) {
			return view;
		}
		if (view instanceof android.view.ViewGroup) {
			android.view.ViewGroup group = (android.view.ViewGroup) view;
			for (int i = 0; i < group.getChildCount(); i++) {
				View found = findCanvasView(group.getChildAt(i));
				if (found != null) {
					return found;
				}
			}
		}
		return null;
	}
}
