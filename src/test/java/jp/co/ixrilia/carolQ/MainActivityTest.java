/*
 * Drives MainActivity end to end through AppHost, covering: the layout and canvas after start,
 * hardware keys and on-screen buttons becoming the app's key events, the back-key confirmation
 * dialog, the banner link, and pause with resume. Key delivery is checked with AppHost.lastKey,
 * which reads the last event the current display received. Painting is checked on the static
 * bitmap that screen() returns. The app handles input and paints on its own threads, so every
 * check of an effect waits with host.until instead of asserting at once.
 */
package jp.co.ixrilia.carolQ;

import static jp.co.ixrilia.carolQ.AppHost.lastKey;
import static jp.co.ixrilia.carolQ.AppHost.touch;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.widget.Button;

import com.ixvano.ui.Display;

import jp.co.pelvedex.doalib.DoACanvasView;
import jp.co.pelvedex.doalib.DoAMainView;
import jp.co.pelvedex.doalib.DoASubView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.util.ReflectionHelpers;

import unnamed.carolQCanvas;

@RunWith(AppRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class MainActivityTest {

	/** The DoJa display that the canvas paints into. */
	static Bitmap screen() {
		// Read from a static field, so no view instance is needed.
		return ReflectionHelpers.getStaticField(DoACanvasView.class, "mCanvasBitmap");
	}

	@Test
	public void startShowsTheLayoutAndTheCanvasPaints() {
		AppHost host = AppHost.start(MainActivity.class);
		assertTrue(host.activity.findViewById(R.id.doalib_id_sub_layout) instanceof DoASubView);
		DoAMainView main = (DoAMainView) host.activity.findViewById(R.id.doalib_id_main_layout);
		assertTrue(main.getChildAt(0) instanceof DoACanvasView);
		assertTrue(Display.getCurrent() instanceof carolQCanvas);
		// Pixel (1, 1) takes the expected colour once the app has painted; until fails after ten
		// seconds if it never does.
		host.until(() -> screen().getPixel(1, 1) == 0xFF000080);
	}

	@Test
	public void hardwareKeysReachTheCanvasAsDoJaKeys() {
		AppHost host = AppHost.start(MainActivity.class);
		host.activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_5));
		host.until(() -> lastKey(true) == Display.KEY_5);
		// An up with no down before it; the full down/up pair that follows must still end with a
		// release of KEY_UP, so the stray up must not upset the key state.
		host.activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_DPAD_UP));
		host.activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DPAD_UP));
		host.activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_DPAD_UP));
		host.until(() -> lastKey(false) == Display.KEY_UP);
	}

	@Test
	public void aKeyWithNoDoJaCodeIsLeftToThePlatform() {
		AppHost host = AppHost.start(MainActivity.class);
		// Saved so the test can show that an unmapped key leaves this state untouched, while
		// onKeyDown returns false so Android handles the key.
		int pressed = jp.co.pelvedex.doalib.DoADisplayController.mPressKeyBit;
		assertFalse(host.activity.onKeyDown(KeyEvent.KEYCODE_A, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_A)));
		assertEquals(pressed, jp.co.pelvedex.doalib.DoADisplayController.mPressKeyBit);
	}

	@Test
	public void softButtonsShowTheLabelsAndSendSoftKeysAndThePadsSendTheirKeys() {
		AppHost host = AppHost.start(MainActivity.class);
		Button left = (Button) host.activity.findViewById(R.id.doalib_id_left_button);
		Button right = (Button) host.activity.findViewById(R.id.doalib_id_right_button);
		// The app sets the labels after start, so the test waits for them instead of reading them
		// at once.
		host.until(() -> "メニュー".contentEquals(left.getText()) && "終了".contentEquals(right.getText()));

		// The right soft button is expected to send KEY_SOFT2 on press and on release.
		touch(right, MotionEvent.ACTION_DOWN, 5, 5);
		host.until(() -> lastKey(true) == Display.KEY_SOFT2);
		touch(right, MotionEvent.ACTION_UP, 5, 5);
		host.until(() -> lastKey(false) == Display.KEY_SOFT2);

		View arrow = host.activity.findViewById(R.id.doalib_id_arrow);
		// The arrow pad is treated as a 3 by 3 grid, and (1.5, 0.5) cells is the centre of the top
		// middle cell. For example, a height of 90 gives a cell of 30 and a touch at (45, 15).
		int cell = arrow.getHeight() / 3;
		touch(arrow, MotionEvent.ACTION_DOWN, cell * 1.5f, cell * 0.5f);
		host.until(() -> lastKey(true) == Display.KEY_UP);
		touch(arrow, MotionEvent.ACTION_UP, cell * 1.5f, cell * 0.5f);
		host.until(() -> lastKey(false) == Display.KEY_UP);

		View other = host.activity.findViewById(R.id.doalib_id_othernumber);
		// Waits for layout; a zero height would put every touch in row 0.
		host.until(() -> other.getHeight() > 0 && other.getWidth() > 0);
		int row = other.getHeight() / 3;
		// x of 2 is at the left edge and row * 2.5 is the middle of the third row; the test
		// expects KEY_POUND there.
		touch(other, MotionEvent.ACTION_DOWN, 2, row * 2.5f);
		host.until(() -> lastKey(true) == Display.KEY_POUND);
		touch(other, MotionEvent.ACTION_UP, 2, row * 2.5f);
	}

	@Test
	public void backAsksFirstThenOkFinishesAndCancelKeeps() {
		AppHost host = AppHost.start(MainActivity.class);
		host.activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
		host.activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
		// getLatestDialog returns the newest dialog Robolectric has seen shown.
		AlertDialog ask = (AlertDialog) ShadowDialog.getLatestDialog();
		assertTrue(ask.isShowing());
		// The negative button cancels; one step lets the click's posted work run before the
		// activity is checked.
		ask.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
		host.step();
		assertFalse(host.activity.isFinishing());

		// Only an up is sent this time, so the dialog is raised by the release alone.
		host.activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
		AlertDialog again = (AlertDialog) ShadowDialog.getLatestDialog();
		// Each back press is expected to make a new dialog object.
		assertNotEquals(ask, again);
		again.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		host.step();
		assertTrue(host.activity.isFinishing());
	}

	@Test
	public void aClickOnTheBannerOpensTheRedirectUrl() {
		AppHost host = AppHost.start(MainActivity.class);
		View ad = host.activity.findViewById(R.id.ad);
		assertEquals(View.VISIBLE, ad.getVisibility());
		assertTrue(ad.performClick());
		// Robolectric records the started intent instead of launching it, so its action and URL
		// can be read.
		Intent intent = shadowOf(host.activity).getNextStartedActivity();
		assertEquals(Intent.ACTION_VIEW, intent.getAction());
		assertEquals("http://portal.example/top.php?m_cd=am", intent.getDataString());
	}

	@Test
	public void pauseHidesTheCanvasAndResumePaintsItAgain() {
		AppHost host = AppHost.start(MainActivity.class);
		host.until(() -> screen().getPixel(1, 1) == 0xFF000080);
		host.controller.pause();
		// Checked without waiting: pause clears the flag and resume sets it again during the
		// lifecycle calls themselves.
		assertFalse(host.activity.mIApplicationActive);
		// The red fill means the expected colour can only come from a repaint after resume.
		screen().eraseColor(0xFFFF0000);
		host.controller.resume();
		assertTrue(host.activity.mIApplicationActive);
		host.until(() -> screen().getPixel(1, 1) == 0xFF000080);
	}
}
