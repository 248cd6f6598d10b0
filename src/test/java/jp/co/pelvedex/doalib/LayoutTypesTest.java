/*
 * Starts DoAActivity under Robolectric through AppRunner and checks, for each layout type and
 * option, that touches, keys, menu picks and tilts reach the i-appli as key codes. LibraryUser
 * takes its options from static fields in onApplicationConfig, so each test sets those fields
 * before start, and plainSetup resets them so no option carries into the next test. A key is
 * checked by waiting with host.until for lastKey(true) and then, after the touch ends, for
 * lastKey(false) to name it. The arrow, number and other pads are hit at the centre of a grid cell
 * worked out from the view's laid-out size.
 */
package jp.co.pelvedex.doalib;

import static jp.co.ixrilia.carolQ.AppHost.lastKey;
import static jp.co.ixrilia.carolQ.AppHost.touch;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.hardware.Sensor;
import android.hardware.SensorManager;
import android.os.SystemClock;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.SlidingDrawer;
import android.widget.TextView;

import com.ixvano.ui.Display;
import com.ixvano.ui.IApplication;

import jp.co.ixrilia.carolQ.AppHost;
import jp.co.ixrilia.carolQ.AppRunner;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.ExecutorService;

import jp.co.pelvedex.convertservice.TouchLayer;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.fakes.RoboMenu;
import org.robolectric.shadows.ShadowSensor;
import org.robolectric.shadows.SensorEventBuilder;
import org.robolectric.util.ReflectionHelpers;

import unnamed.carolQ;

@RunWith(AppRunner.class)
public class LayoutTypesTest {

	/** A user of the library: carolQ's i-appli, with the screen set up by the test. */
	public static class LibraryUser extends DoAActivity {
		/**
		 * Static because AppHost.start is given only the class, so these fields are the one way a
		 * test can hand options to the activity it creates.
		 */
		static int sLayoutType;
		static boolean sSlide, sMenu, sTouchLayer, sSensor, s4Arrow, sArrowCenter, sLeftEnter;

		@Override
		protected void onApplicationConfig(int density) {
			setLayoutType(sLayoutType);
			setSlideSubArea(sSlide);
			setSoftkeyInMenu(sMenu);
			setEnableTouchLayer(sTouchLayer);
			setEnableOrientationSensor(sSensor);
			setEnable4Arrow(s4Arrow);
			setEnableArrowCenter(sArrowCenter);
			setEnableLeftEnter(sLeftEnter);
			// Every test runs with the same 240 by 240 virtual screen, whatever the layout type.
			setVirtualScreenSize(240, 240);
		}

		@Override
		protected IApplication createIApplication() {
			return new carolQ();
		}

		@Override
		protected String getJamFile() {
			return "carolQ.jam";
		}
	}

	@Before
	public void plainSetup() {
		// Every option goes back to off and layout type 0, so a test only turns on what it checks.
		LibraryUser.sLayoutType = 0;
		LibraryUser.sSlide = LibraryUser.sMenu = LibraryUser.sTouchLayer = LibraryUser.sSensor = false;
		LibraryUser.s4Arrow = LibraryUser.sArrowCenter = LibraryUser.sLeftEnter = false;
	}

	private static AppHost start(int layoutType) {
		// Only the layout type is set here; any other switch must already be set on LibraryUser
		// before this call.
		LibraryUser.sLayoutType = layoutType;
		return AppHost.start(LibraryUser.class);
	}

	/** Touches the cell (column, row) of a view split into columns x rows, then lets go. */
	private static void press(AppHost host, View view, int columns, int rows, int column, int row, int key) {
		press(host, view, columns, rows, column, row, key, MotionEvent.ACTION_UP);
	}

	/** The same, ending the touch with the action given: a lift, or a cancel as when a parent takes the gesture. */
	private static void press(AppHost host, View view, int columns, int rows, int column, int row, int key, int end) {
		// A view reports 0 width and height until laid out, which would put every touch at (0, 0).
		host.until(() -> view.getHeight() > 0);
		// Worked: a 240-pixel-wide pad with 3 columns, column 2, gives x = 240 * 2.5 / 3 = 200,
		// the middle of the right third.
		float x = view.getWidth() * (column + 0.5f) / columns;
		float y = view.getHeight() * (row + 0.5f) / rows;
		touch(view, MotionEvent.ACTION_DOWN, x, y);
		// Ending the touch only once the key is seen down means the release check below cannot
		// pass on an earlier test's key.
		host.until(() -> lastKey(true) == key);
		touch(view, end, x, y);
		host.until(() -> lastKey(false) == key);
	}

	@Test
	public void theMenuKeyOpensAndClosesTheSlidingSubArea() {
		LibraryUser.sSlide = true;
		AppHost host = start(0);
		// The sliding drawer holding the sub area starts out open.
		SlidingDrawer drawer = (SlidingDrawer) host.activity.findViewById(R.id.doalib_id_slidingdrawer);
		assertTrue(drawer.isOpened());
		View sub = host.activity.findViewById(R.id.doalib_id_sub_layout);
		View left = host.activity.findViewById(R.id.doalib_id_left_button);
		assertTrue(left.isShown());
		// The sub area's height is expected to settle to that of its left soft-key button.
		host.until(() -> sub.getHeight() == left.getHeight());
		int[] subAt = new int[2];
		int[] mainAt = new int[2];
		sub.getLocationInWindow(subAt);
		View main = host.activity.findViewById(R.id.doalib_id_main_layout);
		main.getLocationInWindow(mainAt);
		// The bottom edge of the sub area is expected to meet the bottom of the decor view
		// exactly.
		assertEquals("at the bottom of the window", host.activity.getWindow().getDecorView().getHeight(), subAt[1] + sub.getHeight());
		assertTrue("the game above it", mainAt[1] + main.getHeight() <= subAt[1]);
		press(host, left, 1, 1, 0, 0, Display.KEY_SOFT1);
		// A full down-and-up of the menu key closes the drawer.
		host.activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_MENU));
		host.activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_MENU));
		host.until(() -> !drawer.isOpened());
		// An up with no down before it opens the drawer again, so the toggle follows the up event
		// alone.
		host.activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_MENU));
		host.until(drawer::isOpened);
	}

	@Test
	public void softKeysInTheMenuShowTheLabelsAndSendSoftKeys() {
		LibraryUser.sMenu = true;
		AppHost host = start(0);
		// With soft keys moved into the options menu, no sub layout is built at all.
		assertEquals(null, host.activity.findViewById(R.id.doalib_id_sub_layout));
		RoboMenu menu = new RoboMenu(host.activity);
		host.activity.onCreateOptionsMenu(menu);
		assertTrue(host.activity.onPrepareOptionsMenu(menu));
		assertEquals("メニュー", menu.getItem(0).getTitle().toString());
		assertEquals("終了", menu.getItem(1).getTitle().toString());
		// Item 1 sends KEY_SOFT2 and item 0 sends KEY_SOFT1, so the menu items are in soft-key
		// order.
		host.activity.onOptionsItemSelected(menu.getItem(1));
		host.until(() -> lastKey(false) == Display.KEY_SOFT2);
		host.activity.onOptionsItemSelected(menu.getItem(0));
		host.until(() -> lastKey(false) == Display.KEY_SOFT1);
	}

	@Test
	public void eachControllerTypeLaysItsViewOverTheGameAndADragSendsRight() {
		// Indexed by layout type less 2. Type 3 has no controller view, so its entry is null and
		// the loop skips it.
		Class<?>[] views = {DoAStickView.class, null, DoAAlphaStickView.class, DoADirectionMoveView.class,
				DoADirectionMoveView2.class, DoAAreaDirectionView.class};
		for (int type = 2; type <= 7; type++) {
			if (type == 3) {
				continue;
			}
			AppHost host = start(type);
			View controller = host.activity.findViewById(R.id.doalib_id_controller);
			assertEquals(views[type - 2], controller.getClass());
			// Each controller is dragged twice, ending once with a lift and once with a cancel,
			// and both must release the key.
			for (int end : new int[] {MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL}) {
				float y = controller.getHeight() / 2f;
				float[] x = {controller.getWidth() / 2f};
				touch(controller, MotionEvent.ACTION_DOWN, x[0], y);
				host.until(() -> {
					// Each poll moves the finger 4 pixels right until KEY_RIGHT is down. The move
					// is capped at 2 pixels inside the right edge so the touch never leaves the
					// view.
					x[0] = Math.min(x[0] + 4, controller.getWidth() - 2);
					touch(controller, MotionEvent.ACTION_MOVE, x[0], y);
					return lastKey(true) == Display.KEY_RIGHT;
				});
				touch(controller, end, x[0], y);
				host.until(() -> lastKey(false) == Display.KEY_RIGHT);
			}
		}
	}

	@Test
	public void theTrackpadSendsFlingsAsDirectionsAndTapsAsSelect() {
		AppHost host = start(3);
		// Layout type 3 uses the sub area itself as a trackpad.
		View pad = host.activity.findViewById(R.id.doalib_id_sub_layout);
		// Robolectric's pooled VelocityTracker keeps the last 20 downs and moves, earlier tests' too,
		// and reads back through them while their times lie within 200 ms of the newest; a fling of 20
		// of its own leaves none of theirs to read.
		long t = SystemClock.uptimeMillis();
		// One down and 19 moves 10 ms apart, y from 60 to 136, then the up at 140 after 200 ms.
		// That is 4 pixels per 10 ms downward, read as a fling down.
		pad.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 100, 60, 0));
		for (int i = 1; i < 20; i++) {
			pad.dispatchTouchEvent(MotionEvent.obtain(t, t + 10 * i, MotionEvent.ACTION_MOVE, 100, 60 + 4 * i, 0));
		}
		pad.dispatchTouchEvent(MotionEvent.obtain(t, t + 200, MotionEvent.ACTION_UP, 100, 140, 0));
		host.until(() -> lastKey(false) == Display.KEY_DOWN);
		// A down and an up at the same point, with no movement, is read as a tap and sends
		// KEY_SELECT.
		touch(pad, MotionEvent.ACTION_DOWN, 100, 60);
		touch(pad, MotionEvent.ACTION_UP, 100, 60);
		host.until(() -> lastKey(false) == Display.KEY_SELECT);
	}

	@Test
	public void theNumberAndArrowPadsSendTheirKeys() {
		// Layout type 8 shows the arrow pad, the 3 by 3 number pad and the one-column other-number
		// pad.
		AppHost host = start(8);
		// Cell (0, 1) is the middle of the left column, KEY_LEFT; number cell (2, 2) is KEY_9, and
		// the other pad's middle and bottom rows are KEY_0 and KEY_POUND.
		press(host, host.activity.findViewById(R.id.doalib_id_arrow), 3, 3, 0, 1, Display.KEY_LEFT);
		press(host, host.activity.findViewById(R.id.doalib_id_number), 3, 3, 2, 2, Display.KEY_9);
		press(host, host.activity.findViewById(R.id.doalib_id_othernumber), 1, 3, 0, 1, Display.KEY_0);
		// A gesture that a parent takes over lets go of the key as well.
		press(host, host.activity.findViewById(R.id.doalib_id_arrow), 3, 3, 1, 0, Display.KEY_UP, MotionEvent.ACTION_CANCEL);
		press(host, host.activity.findViewById(R.id.doalib_id_number), 3, 3, 0, 0, Display.KEY_1, MotionEvent.ACTION_CANCEL);
		press(host, host.activity.findViewById(R.id.doalib_id_othernumber), 1, 3, 0, 2, Display.KEY_POUND, MotionEvent.ACTION_CANCEL);
	}

	@Test
	public void theFourWayArrowItsCentreAndTheLeftEnterSendTheirKeys() {
		LibraryUser.s4Arrow = LibraryUser.sArrowCenter = LibraryUser.sLeftEnter = true;
		// Layout type 1 with the 4-way arrow, its centre key and the left enter turned on.
		AppHost host = start(1);
		// The other-number pad is kept in the layout but with zero width.
		assertEquals("no */0/# pad but for its app", 0, host.activity.findViewById(R.id.doalib_id_othernumber).getWidth());
		View arrow = host.activity.findViewById(R.id.doalib_id_arrow);
		// Cell (1, 2) is the bottom middle of the arrow pad, KEY_DOWN; cell (2, 1) on the next
		// line is the right middle, KEY_RIGHT.
		press(host, arrow, 3, 3, 1, 2, Display.KEY_DOWN);
		press(host, arrow, 3, 3, 2, 1, Display.KEY_RIGHT, MotionEvent.ACTION_CANCEL);
		host.settle();
		// With the centre turned on, a tap in the middle of the arrow pad sends KEY_SELECT. It is
		// checked only by its release, since no wait separates the down from the up.
		touch(arrow, MotionEvent.ACTION_DOWN, arrow.getWidth() / 2f, arrow.getHeight() / 2f);
		touch(arrow, MotionEvent.ACTION_UP, arrow.getWidth() / 2f, arrow.getHeight() / 2f);
		host.until(() -> lastKey(false) == Display.KEY_SELECT);
		View leftEnter = host.activity.findViewById(R.id.doalib_id_left_enter);
		// The left enter button is waited for until visible, because it is only pressed once
		// shown.
		host.until(() -> leftEnter.getVisibility() == View.VISIBLE);
		// The whole left enter button sends KEY_ASTERISK, with a lift and then with a cancel.
		press(host, leftEnter, 1, 1, 0, 0, Display.KEY_ASTERISK);
		press(host, leftEnter, 1, 1, 0, 0, Display.KEY_ASTERISK, MotionEvent.ACTION_CANCEL);
	}

	@Test
	public void theSampleLayoutHoldsTheNormalOne() {
		// The sample layout wraps the normal root layout as the first child of its frame and shows
		// a logo, and the arrow pad inside it still works.
		AppHost host = start(DoAActivity.LAYOUT_TYPE_ARROW_SAMPLE);
		ViewGroup frame = (ViewGroup) host.activity.findViewById(R.id.doalib_id_sample_frame);
		assertEquals(R.id.doalib_id_root_layout, frame.getChildAt(0).getId());
		assertTrue(host.activity.findViewById(R.id.doalib_id_sample_logo).isShown());
		press(host, host.activity.findViewById(R.id.doalib_id_arrow), 3, 3, 2, 1, Display.KEY_RIGHT);
	}

	@Test
	public void theTouchLayersShowSendKeysAndSwitch() {
		LibraryUser.sTouchLayer = true;
		AppHost host = start(0);
		ViewGroup touch = (ViewGroup) host.activity.findViewById(R.id.doalib_id_touch);
		// The touch container stays GONE until a layer is set through TouchLayer.setLayer.
		assertEquals(View.GONE, touch.getVisibility());
		TouchLayer.setLayer("touch_layer_1");
		assertEquals(View.VISIBLE, touch.getVisibility());
		// Waits until the layer's second button is laid out before pressing either one.
		host.until(() -> ((ViewGroup) touch.getChildAt(0)).getChildAt(1).getWidth() > 0);
		ViewGroup layer = (ViewGroup) touch.getChildAt(0);
		assertEquals(2, layer.getChildCount());
		press(host, layer.getChildAt(0), 1, 1, 0, 0, Display.KEY_SOFT1);
		press(host, layer.getChildAt(1), 1, 1, 0, 0, Display.KEY_SELECT);

		// After recreation, the same layer view object is expected in the new activity's touch
		// container, so the layer outlives the activity.
		AppHost again = host.recreate();
		ViewGroup touchAgain = (ViewGroup) again.activity.findViewById(R.id.doalib_id_touch);
		assertEquals(View.VISIBLE, touchAgain.getVisibility());
		assertSame(layer, touchAgain.getChildAt(0));
		// The button is reached through the old layer reference, which must still send keys under
		// the new host.
		press(again, layer.getChildAt(0), 1, 1, 0, 0, Display.KEY_SOFT1, MotionEvent.ACTION_CANCEL);
		TouchLayer.setLayer("touch_layer_2");
		// Switching to touch_layer_2 replaces the two-button layer with a one-button one.
		assertEquals(1, ((ViewGroup) touchAgain.getChildAt(0)).getChildCount());
		TouchLayer.removeLayer();
		// Removing the layer both hides the container and empties it.
		assertEquals(View.GONE, touchAgain.getVisibility());
		assertEquals(0, touchAgain.getChildCount());
	}

	@Test
	public void tiltingPastTheAngleSendsArrowKeys() throws Exception {
		SensorManager sensors = (SensorManager) RuntimeEnvironment.getApplication().getSystemService(Context.SENSOR_SERVICE);
		Sensor orientation = ShadowSensor.newInstance(Sensor.TYPE_ORIENTATION);
		// The orientation sensor must be registered with the shadow manager before start, or the
		// activity has no sensor to listen to.
		shadowOf(sensors).addSensor(orientation);
		LibraryUser.sSensor = true;
		AppHost host = start(0);
		// The values are azimuth, pitch and roll. A 30-degree pitch sends KEY_UP, and going back
		// to level releases it, so the threshold lies between 0 and 30.
		shadowOf(sensors).sendSensorEventToListeners(SensorEventBuilder.newBuilder(orientation, new float[] {0f, 30f, 0f}).build());
		host.until(() -> lastKey(true) == Display.KEY_UP);
		shadowOf(sensors).sendSensorEventToListeners(SensorEventBuilder.newBuilder(orientation, new float[] {0f, 0f, 0f}).build());
		host.until(() -> lastKey(false) == Display.KEY_UP);
	}

	@Test
	public void aRecreatedActivityShowsTheRunningIAppliAgain() {
		AppHost host = start(1);
		IApplication running = IApplication.getCurrentApp();
		View oldMain = host.activity.findViewById(R.id.doalib_id_main_layout);
		// The arrow controller's executor is taken before recreation so it can be checked after
		// the old activity is gone.
		ExecutorService oldPoller = poller(host);
		AppHost again = host.recreate();
		assertTrue("the old arrow's poller ends with it", oldPoller.isShutdown());
		assertFalse(poller(again).isShutdown());
		assertNotSame(host.activity, again.activity);
		// The same IApplication is still current, so recreation reattaches the running app rather
		// than starting a new one.
		assertSame(running, IApplication.getCurrentApp());
		ViewGroup main = (ViewGroup) again.activity.findViewById(R.id.doalib_id_main_layout);
		assertNotSame(oldMain, main);
		assertTrue(main.getChildAt(0) instanceof DoACanvasView);
		// The hardware 7 key maps to the i-appli's KEY_7 in the recreated activity.
		again.activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_7));
		again.until(() -> lastKey(true) == Display.KEY_7);
		assertFalse(again.activity.isFinishing());
	}

	/** The thread pool of the arrow controller on the host's arrow view. */
	private static ExecutorService poller(AppHost host) {
		View arrow = host.activity.findViewById(R.id.doalib_id_arrow);
		// Reads the arrow view's touch listener from View's private
		// mListenerInfo.mOnTouchListener, then that listener's mScheduler field. It depends on
		// those private field names.
		Object controller = ReflectionHelpers.getField(ReflectionHelpers.getField(arrow, "mListenerInfo"), "mOnTouchListener");
		return ReflectionHelpers.getField(controller, "mScheduler");
	}

	@Test
	@Config(qualifiers = "xhdpi")
	public void aRecycledImageListRowFitsTheItemItShows() {
		AppHost host = start(0);
		DoAImageListAdapter.ListData plain = new DoAImageListAdapter.ListData();
		plain.title = "文";
		DoAImageListAdapter.ListData pictured = new DoAImageListAdapter.ListData();
		pictured.title = "絵";
		pictured.image = com.ixvano.ui.Image.createImage(8, 8);
		DoAImageListAdapter adapter = new DoAImageListAdapter(host.activity, new ArrayList<>(List.of(plain, pictured)));
		ViewGroup parent = new android.widget.ListView(host.activity);
		// A null convertView makes the adapter build a new row, here for the item without an
		// image.
		View row = adapter.getView(0, null, parent);
		TextView title = (TextView) row.findViewById(DoAImageListAdapter.TITLE_ID);
		assertEquals(DoALayoutCreator.getMetricsValue("20sp"), title.getTextSize(), 0f);
		assertEquals(40f, title.getTextSize(), 0f);
		// The row built for the plain item is passed back for the pictured one, and it must then
		// contain an ImageView.
		View again = adapter.getView(1, row, parent);
		assertTrue(again.findViewById(DoAImageListAdapter.IMAGE_ID) instanceof ImageView);
	}
}
