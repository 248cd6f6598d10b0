/*
 * Drives the i-appli UI layer against a real activity under Robolectric and checks that each call
 * shows up as Android views, dialogs, started intents or system-service state. Each test gets a
 * fresh host from startApp. Calls that show a frame, open a dialog or launch something run on a
 * separate thread through onAppThread. Meanwhile the test thread calls mHost.until with the
 * condition it needs next: the thread has ended, a dialog is showing, or an event was recorded.
 * Recorder canvases and copy-on-write lists collect callbacks from other threads, and find walks a
 * view tree to reach the widgets that were built.
 */
package com.ixvano.ui;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.os.BatteryManager;
import android.os.SystemClock;
import android.os.Vibrator;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.TextView;

import com.ixvano.lang.XString;
import com.ixvano.util.Phone;
import com.ixvano.util.Timer;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.atomic.AtomicInteger;

import jp.co.ixrilia.carolQ.AppHost;
import jp.co.ixrilia.carolQ.AppRunner;
import jp.co.ixrilia.carolQ.MainActivity;
import jp.co.ixrilia.carolQ.R;
import jp.co.pelvedex.doalib.DoADisplayInfo;
import jp.co.pelvedex.doalib.DoAPanelConfig;
import jp.co.pelvedex.doalib.DoAPanelTitleView;
import jp.co.pelvedex.doalib.DoAPanelView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

@RunWith(AppRunner.class)
public class AppCallsTest {

	/** A canvas of the test's own that keeps every event it gets. */
	static class Recorder extends Canvas {
		/**
		 * Copy-on-write, so app threads can add entries while the test thread reads size and
		 * contents inside its wait conditions.
		 */
		final List<String> mEvents = new CopyOnWriteArrayList<>();

		@Override
		public void paint(Graphics g) {
		}

		@Override
		public void processEvent(int type, int param) {
			// Stored as "type:param", so tests can compare against strings such as
			// Display.TIMER_EXPIRED_EVENT + ":5".
			mEvents.add(type + ":" + param);
		}

		@Override
		public void processIMEEvent(int state, String text) {
			// The "ime" prefix keeps IME results apart from processEvent entries, which always
			// begin with a number.
			mEvents.add("ime" + state + ":" + text);
		}
	}

	private AppHost mHost;

	@Before
	public void startApp() {
		mHost = AppHost.start(MainActivity.class);
	}

	/** Runs what the i-appli does on a thread of its own while the host keeps going. */
	private Thread onAppThread(Runnable work) {
		// The thread is returned so the caller can wait on isAlive() for the app-side call to
		// finish.
		Thread app = new Thread(work);
		app.start();
		return app;
	}

	private void show(Frame frame) {
		// Display.setCurrent runs off the test thread. Waiting for that thread to end means the
		// frame's views are in place before any assertion looks for them.
		Thread app = onAppThread(() -> Display.setCurrent(frame));
		mHost.until(() -> !app.isAlive());
	}

	/**
	 * Depth-first search that returns the first view of the type whose text equals text, or the
	 * first view of the type when text is null; it returns null when nothing matches. The TextView
	 * cast happens only when text is given, so a non-null text needs a TextView subtype.
	 */
	private static <T extends View> T find(View view, Class<T> type, String text) {
		if (type.isInstance(view) && (text == null || text.equals(((TextView) view).getText().toString()))) {
			return type.cast(view);
		}
		if (view instanceof ViewGroup) {
			for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
				T found = find(((ViewGroup) view).getChildAt(i), type, text);
				if (found != null) {
					return found;
				}
			}
		}
		return null;
	}

	private AlertDialog dialogShown() {
		// Waits for the newest dialog to be showing, not just created, so its buttons can be
		// clicked right away.
		mHost.until(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing());
		return (AlertDialog) ShadowDialog.getLatestDialog();
	}

	@Test
	public void aPanelReplacesTheCanvasWithItsTitleBackgroundLabelsAndKeys() {
		// Key and soft-key callbacks land here in the order they arrive; the test reads the list
		// while events are still being delivered.
		List<String> keys = new CopyOnWriteArrayList<>();
		Panel panel = new Panel();
		panel.setTitle("設定");
		panel.setBackground(0xFF336699);
		panel.setSoftLabel(Frame.SOFT_KEY_1, "戻る");
		panel.add(new Label("音量"));
		panel.setKeyListener(new KeyListener() {
			public void keyPressed(Panel p, int key) { keys.add("down" + key); }
			public void keyReleased(Panel p, int key) { keys.add("up" + key); }
		});
		panel.setSoftKeyListener(new SoftKeyListener() {
			public void softKeyPressed(int key) { keys.add("soft" + key); }
			public void softKeyReleased(int key) { }
		});
		show(panel);

		// The shown panel must be the first child of the main layout, taking the place of whatever
		// was current before.
		ViewGroup main = (ViewGroup) mHost.activity.findViewById(R.id.doalib_id_main_layout);
		assertTrue(main.getChildAt(0) instanceof DoAPanelView);
		DoAPanelView view = (DoAPanelView) main.getChildAt(0);
		assertEquals(0xFF336699, ((ColorDrawable) view.getBackground()).getColor());
		assertEquals("設定", find(view, DoAPanelTitleView.class, null).getText().toString());
		assertTrue(find(view, TextView.class, "音量").isShown());
		TextView left = (TextView) mHost.activity.findViewById(R.id.doalib_id_left_button);
		// Read through a wait, since the left button's label may be set after the panel view first
		// appears.
		mHost.until(() -> "戻る".contentEquals(left.getText()));

		// Key 3 reaches the KeyListener as down3 then up3. A touch on the left soft button reaches
		// the SoftKeyListener as soft0, which is the value expected for SOFT_KEY_1.
		mHost.activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_3));
		mHost.activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_3));
		long now = SystemClock.uptimeMillis();
		// Only ACTION_DOWN is sent. The expected list shows that a press is reported on
		// touch-down, with no release needed.
		left.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 5, 5, 0));
		mHost.until(() -> keys.size() == 3);
		// The order is fixed: both key events were dispatched before the touch, so they come
		// first.
		assertEquals(List.of("down3", "up3", "soft0"), keys);
	}

	@Test
	public void componentsShowAndReportClicksTextAndSelection() throws Exception {
		List<String> actions = new CopyOnWriteArrayList<>();
		Image picture = Image.createImage(16, 16);
		Panel panel = new Panel();
		panel.setLayoutManager(new HTMLLayout());
		Button send = new Button("送信");
		// The initial text must appear in the EditText and also be what getText returns before any
		// edit.
		TextBox box = new TextBox("初期", 10, 1, TextBox.DISPLAY_ANY);
		ListBox list = new ListBox(ListBox.RADIO_BUTTON);
		list.append("赤");
		list.append("青");
		VisualPresenter presenter = new VisualPresenter();
		presenter.setImage(MediaManager.createMediaImage(16, 16));
		AnchorButton renamed = new AnchorButton("旧");
		// The text is replaced after construction; the check further down expects the new text in
		// the view.
		renamed.setText(new XString("新"));
		ListBox checks = new ListBox(ListBox.CHECK_BOX);
		checks.append("甲");
		checks.append("乙");
		// Selected before the panel is shown, so the CheckBox for 乙 must already be checked when
		// it appears.
		checks.select(1);
		panel.add(new Label("名前"));
		panel.add(new ImageLabel(picture));
		panel.add(send);
		panel.add(new ImageButton(picture));
		panel.add(new AnchorButton("リンク"));
		panel.add(box);
		panel.add(list);
		panel.add(new Ticker("お知らせ"));
		panel.add(presenter);
		panel.add(renamed);
		panel.add(checks);
		// The source is identified by reference, so each entry records which component fired which
		// ComponentListener type.
		panel.setComponentListener((source, type, param) ->
				actions.add((source == send ? "send" : source == box ? "box" : "other") + type));
		show(panel);

		View view = ((ViewGroup) mHost.activity.findViewById(R.id.doalib_id_main_layout)).getChildAt(0);
		for (String text : new String[] {"名前", "送信", "リンク", "お知らせ"}) {
			assertTrue(text, find(view, TextView.class, text) != null);
		}
		EditText edit = find(view, EditText.class, null);
		assertEquals("初期", edit.getText().toString());
		assertEquals("初期", box.getText());

		// A click, a text edit and a radio choice are made here. Only the first two reach the
		// listener, as the expected list shows; the radio choice only moves getSelectedIndex to 1.
		find(view, android.widget.Button.class, "送信").performClick();
		edit.setText("入力");
		find(view, RadioButton.class, "青").performClick();
		// Lets the queued callbacks run before the recorded actions and the model state are
		// checked.
		mHost.settle();
		assertEquals(List.of("send" + ComponentListener.BUTTON_PRESSED, "box" + ComponentListener.TEXT_CHANGED), actions);
		assertEquals("入力", box.getText());
		assertEquals(1, list.getSelectedIndex());

		// The label last set shows, a box selected before the view shows checked, and a disabled
		// list takes no clicks.
		assertTrue(find(view, TextView.class, "新") != null);
		CheckBox second = find(view, CheckBox.class, "乙");
		assertTrue(second.isChecked());
		// Clicking the already checked box must clear index 1 in the ListBox model.
		second.performClick();
		assertFalse(checks.isIndexSelected(1));
		// Disabling the ListBox must also disable each of its CheckBox views.
		checks.setEnabled(false);
		assertFalse(find(view, CheckBox.class, "甲").isEnabled());
		// No assertion follows; the call only has to complete without throwing while the box is
		// shown.
		box.setInputSize(TextBox.INPUTSIZE_UNLIMITED);
	}

	@Test
	@Config(qualifiers = "xhdpi")
	public void textOnADenseScreenIsScaledOnce() {
		Panel panel = new Panel();
		panel.setTitle("題");
		panel.add(new Label("札"));
		panel.add(new Button("押"));
		panel.add(new TextBox("字", 4, 1, TextBox.DISPLAY_ANY));
		panel.add(new AnchorButton("先"));
		panel.add(new Ticker("流"));
		show(panel);
		View view = ((ViewGroup) mHost.activity.findViewById(R.id.doalib_id_main_layout)).getChildAt(0);
		DoAPanelConfig config = mHost.activity.getPanelConfig(panel);
		// xhdpi makes the scale factor 2. A size scaled twice would come out double and fail the
		// exact comparisons below.
		assertEquals(2f, mHost.activity.getResources().getDisplayMetrics().scaledDensity, 0f);
		// Title, label, button and text box sizes must equal the panel config's sizes exactly.
		assertEquals(config.titleConfig.textStyle.size, find(view, DoAPanelTitleView.class, null).getTextSize(), 0f);
		for (String text : new String[] {"札", "押", "字"}) {
			assertEquals(text, config.textStyle.size, find(view, TextView.class, text).getTextSize(), 0f);
		}
		for (String text : new String[] {"先", "流"}) {
			// Anchor buttons and tickers do not use the config size; they use 16 sp converted by
			// SPtoPX.
			assertEquals(text, DoADisplayInfo.SPtoPX(16), find(view, TextView.class, text).getTextSize(), 0f);
		}
	}

	@Test
	public void theHtmlLayoutSetsRowsSideBySideAndBreaksThemOnAlignment() {
		Panel panel = new Panel();
		HTMLLayout html = new HTMLLayout();
		panel.setLayoutManager(html);
		Label a = sized(40, 10);
		Label b = sized(40, 20);
		panel.add(a);
		panel.add(b);
		// Rows start one pixel in and components are one pixel apart: a sits at x 1 and b at 1 +
		// 40 + 1 = 42. The row is as tall as b (20), and the shorter a is centred in it: 1 + (20 -
		// 10) / 2 = 6.
		assertEquals(1, a.getX());
		assertEquals(42, b.getX());
		assertEquals(1, b.getY());
		assertEquals(6, a.getY());

		// After a centred block the next component is back on a left row of its own.
		html.begin(HTMLLayout.CENTER);
		Label c = sized(40, 10);
		panel.add(c);
		html.end();
		Label d = sized(40, 10);
		panel.add(d);
		assertEquals(1, d.getX());
		assertTrue(d.getY() > c.getY());

		// A paragraph that starts with a new alignment keeps its components on one row.
		html.begin(HTMLLayout.CENTER);
		html.begin(HTMLLayout.P);
		Label e = sized(40, 10);
		Label f = sized(40, 10);
		panel.add(e);
		panel.add(f);
		assertEquals(e.getY(), f.getY());
		assertEquals(42, f.getX());
		html.end();
		html.end();

		// A component that wraps to a new row keeps its width when it fits there.
		int width = Display.getWidth();
		// A half-width label is followed by one width - 10 wide, which cannot share its row. The
		// wide label wraps to x 1 and keeps its full width rather than being shrunk.
		panel.add(sized(width / 2, 10));
		Label wide = sized(width - 10, 10);
		panel.add(wide);
		assertEquals(1, wide.getX());
		assertEquals(width - 10, wide.getWidth());
	}

	/**
	 * An empty label with an explicit size, so layout positions depend only on the numbers passed
	 * in.
	 */
	private static Label sized(int width, int height) {
		Label label = new Label("");
		label.setSize(width, height);
		return label;
	}

	/** Shows a dialog of the type on the app's thread, presses the button and gives what show() returned. */
	private int answer(int type, int button) {
		// -1 is left in place only if show() never returned a value.
		AtomicInteger result = new AtomicInteger(-1);
		// The dialog is shown from the app thread because the test presses its button from this
		// thread while show() is still in progress.
		Thread app = onAppThread(() -> result.set(new Dialog(type, "確認").show()));
		AlertDialog shown = dialogShown();
		shown.getButton(button).performClick();
		// Waiting for the thread to end guarantees the result has been set before it is read.
		mHost.until(() -> !app.isAlive());
		return result.get();
	}

	@Test
	public void eachDialogShowsItsButtonsAndShowReturnsThePressedOne() {
		// Positive gives OK or YES, and negative gives NO on a yes/no dialog. On a yes/no/cancel
		// dialog, neutral is NO and negative is CANCEL.
		assertEquals(Dialog.BUTTON_OK, answer(Dialog.DIALOG_INFO, DialogInterface.BUTTON_POSITIVE));
		assertEquals(Dialog.BUTTON_OK, answer(Dialog.DIALOG_ERROR, DialogInterface.BUTTON_POSITIVE));
		assertEquals(Dialog.BUTTON_YES, answer(Dialog.DIALOG_YESNO, DialogInterface.BUTTON_POSITIVE));
		assertEquals(Dialog.BUTTON_NO, answer(Dialog.DIALOG_YESNO, DialogInterface.BUTTON_NEGATIVE));
		assertEquals(Dialog.BUTTON_NO, answer(Dialog.DIALOG_YESNOCANCEL, DialogInterface.BUTTON_NEUTRAL));
		assertEquals(Dialog.BUTTON_CANCEL, answer(Dialog.DIALOG_YESNOCANCEL, DialogInterface.BUTTON_NEGATIVE));
		// The latest dialog is the yes/no/cancel one, and its neutral button must carry the No
		// label.
		assertEquals("いいえ", ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_NEUTRAL).getText());
	}

	@Test
	public void timersFireOnceOrRepeatAndStopOnPause() {
		Recorder canvas = new Recorder();
		show(canvas);
		AtomicInteger once = new AtomicInteger();
		AtomicInteger repeated = new AtomicInteger();
		Timer single = new Timer();
		// Both Timers use the same period; only repeat is set to fire again.
		single.setTime(20);
		single.setListener(t -> once.incrementAndGet());
		single.start();
		Timer repeat = new Timer();
		repeat.setTime(20);
		repeat.setRepeat(true);
		repeat.setListener(t -> repeated.incrementAndGet());
		repeat.start();
		// Events from this ShortTimer reach the canvas as TIMER_EXPIRED_EVENT with param 5.
		// Waiting for two canvas events from one start shows the last argument, true, makes it
		// repeat.
		ShortTimer shortTimer = ShortTimer.getShortTimer(canvas, 5, 20, true);
		shortTimer.start();
		mHost.until(() -> repeated.get() >= 3 && canvas.mEvents.size() >= 2);
		// After the repeating timer has fired three times, the one-shot Timer has still fired only
		// once.
		assertEquals(1, once.get());
		assertEquals(Display.TIMER_EXPIRED_EVENT + ":5", canvas.mEvents.get(0));
		// One-shot timers that have fired start again.
		single.start();
		mHost.until(() -> once.get() == 2);
		// A one-shot ShortTimer with id 6 must deliver once, then once more after a second start,
		// for two matching events in total.
		ShortTimer oneShot = ShortTimer.getShortTimer(canvas, 6, 20, false);
		oneShot.start();
		mHost.until(() -> canvas.mEvents.contains(Display.TIMER_EXPIRED_EVENT + ":6"));
		oneShot.start();
		mHost.until(() -> canvas.mEvents.stream().filter((Display.TIMER_EXPIRED_EVENT + ":6")::equals).count() == 2);

		// After a pause, the counts are taken once settled and compared after another settle. Any
		// growth would mean a timer kept running while paused.
		mHost.controller.pause();
		mHost.settle();
		int afterPause = repeated.get();
		int eventsAfterPause = canvas.mEvents.size();
		mHost.settle();
		assertEquals(afterPause, repeated.get());
		assertEquals(eventsAfterPause, canvas.mEvents.size());
		// Resumed so the host ends the test in a running state.
		mHost.controller.resume();
	}

	@Test
	public void theApplicationGivesItsArgsLaunchesTheBrowserTakesImeTextAndTerminates() {
		IApplication app = IApplication.getCurrentApp();
		assertArrayEquals(new String[] {"1"}, app.getArgs());
		assertEquals("", app.getSourceURL());

		// The launch asks for confirmation in a dialog first. The started VIEW intent carries a
		// fixed address, not the one passed in args.
		Thread launching = onAppThread(() -> app.launch(IApplication.LAUNCH_BROWSER, new String[] {"http://example.test/"}));
		dialogShown().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		mHost.until(() -> shadowOf(mHost.activity).peekNextStartedActivity() != null);
		Intent browser = shadowOf(mHost.activity).getNextStartedActivity();
		assertEquals(Intent.ACTION_VIEW, browser.getAction());
		assertEquals("http://portal.example/top.php?m_cd=am", browser.getDataString());
		// The launch thread is awaited only after a pause and a resume, as when the user comes
		// back from the browser.
		mHost.controller.pause();
		mHost.controller.resume();
		mHost.until(() -> !launching.isAlive());

		Recorder canvas = new Recorder();
		show(canvas);
		// imeOn opens a dialog with an EditText. The text confirmed there, not the initial "abc",
		// comes back as IME_COMMITTED.
		canvas.imeOn("abc", 0, 1);
		AlertDialog ime = dialogShown();
		find(ime.getWindow().getDecorView(), EditText.class, null).setText("xyz");
		ime.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		mHost.until(() -> canvas.mEvents.contains("ime" + Canvas.IME_COMMITTED + ":xyz"));

		// terminate must finish the activity.
		app.terminate();
		assertTrue(mHost.activity.isFinishing());
	}

	@Test
	public void aMailLaunchOpensTheMailerAndEndsTheApp() {
		// A mail-menu launch opens a SENDTO mailto: intent and, unlike the browser launch, also
		// finishes the activity.
		Thread launching = onAppThread(() -> IApplication.getCurrentApp().launch(IApplication.LAUNCH_MAILMENU, null));
		dialogShown().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		mHost.until(() -> !launching.isAlive());
		Intent mail = shadowOf(mHost.activity).getNextStartedActivity();
		assertEquals(Intent.ACTION_SENDTO, mail.getAction());
		assertEquals("mailto:", mail.getDataString());
		assertTrue(mHost.activity.isFinishing());
	}

	@Test
	public void aVersionUpOpensThisAppsMarketPage() {
		// A version-up launch opens the store details page for this app's own package.
		Thread versionUp = onAppThread(() -> IApplication.getCurrentApp().launch(IApplication.LAUNCH_VERSIONUP, null));
		dialogShown().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		mHost.until(() -> !versionUp.isAlive());
		assertEquals("market://details?id=jp.co.ixrilia.carolQ", shadowOf(mHost.activity).getNextStartedActivity().getDataString());
	}

	@Test
	public void thePhoneVibratesLightsReportsItsBatteryAndCalls() {
		// The vibrator attribute switches the platform vibrator on and off, and getAttribute
		// reports the value last set.
		Vibrator vibrator = (Vibrator) mHost.activity.getSystemService(android.content.Context.VIBRATOR_SERVICE);
		PhoneSystem.setAttribute(PhoneSystem.DEV_VIBRATOR, PhoneSystem.ATTR_VIBRATOR_ON);
		assertTrue(shadowOf(vibrator).isVibrating());
		assertEquals(PhoneSystem.ATTR_VIBRATOR_ON, PhoneSystem.getAttribute(PhoneSystem.DEV_VIBRATOR));
		PhoneSystem.setAttribute(PhoneSystem.DEV_VIBRATOR, PhoneSystem.ATTR_VIBRATOR_OFF);
		assertFalse(shadowOf(vibrator).isVibrating());

		// Backlight off must set the window brightness to 0.
		PhoneSystem.setAttribute(PhoneSystem.DEV_BACKLIGHT, PhoneSystem.ATTR_BACKLIGHT_OFF);
		assertEquals(0f, mHost.activity.getWindow().getAttributes().screenBrightness, 0f);
		assertEquals(PhoneSystem.ATTR_BACKLIGHT_OFF, PhoneSystem.getAttribute(PhoneSystem.DEV_BACKLIGHT));
		assertTrue(PhoneSystem.isAvailable(PhoneSystem.DEV_BACKLIGHT));
		// No battery broadcast has been sent yet at this point, and isAvailable reports the
		// battery as not available.
		assertFalse(PhoneSystem.isAvailable(PhoneSystem.DEV_BATTERY));

		Intent battery = new Intent(Intent.ACTION_BATTERY_CHANGED)
				.putExtra(BatteryManager.EXTRA_STATUS, BatteryManager.BATTERY_STATUS_DISCHARGING)
				.putExtra(BatteryManager.EXTRA_LEVEL, 40).putExtra(BatteryManager.EXTRA_SCALE, 100);
		AtomicInteger level = new AtomicInteger(-2);
		// The battery query runs on the app thread. The broadcast is re-sent on every poll, so it
		// arrives whenever the query starts listening. A reading of 40 out of 100 while
		// discharging must map to ATTR_BATTERY_PARTIAL.
		Thread app = onAppThread(() -> level.set(PhoneSystem.getAttribute(PhoneSystem.DEV_BATTERY)));
		mHost.until(() -> {
			mHost.activity.sendBroadcast(battery);
			return !app.isAlive();
		});
		assertEquals(PhoneSystem.ATTR_BATTERY_PARTIAL, level.get());

		// Phone.call shows no dialog and starts an ACTION_CALL intent with a tel: URI at once, so
		// the intent can be read right after the call.
		Phone.call("0312345678");
		Intent call = shadowOf(mHost.activity).getNextStartedActivity();
		assertEquals(Intent.ACTION_CALL, call.getAction());
		assertEquals("tel:0312345678", call.getDataString());
	}
}
