/*
 * Serves as the base class for the running application and connects its launch and lifecycle calls
 * to DoAActivity. The constructor records the newest instance as the current app. getArgs reads
 * the "AppParam" JAM value. launch turns launch requests into Android actions: it opens a browser
 * and blocks until the activity resumes, or asks before opening the mailer or calendar and then
 * ends the app. Several query methods only log and return a fixed value.
 */
package com.ixvano.ui;

import android.content.Intent;
import android.net.Uri;
import android.util.Log;

import com.ixvano.util.ScheduleDate;

import jp.co.pelvedex.doalib.DoAActivity;
import jp.co.pelvedex.doalib.DoAJam;
import jp.co.pelvedex.doalib.DoAStateNotifier;

public abstract class IApplication {
	/**
	 * These are launch-source codes. getLaunchType here always returns LAUNCHED_FROM_MENU.
	 */
	public static final int LAUNCHED_FROM_MENU = 0;
	public static final int LAUNCHED_AFTER_DOWNLOAD = 1;
	public static final int LAUNCHED_FROM_TIMER = 2;
	public static final int LAUNCHED_AS_CONCIERGE = 3;
	public static final int LAUNCHED_FROM_EXT = 4;
	public static final int LAUNCHED_FROM_BROWSER = 5;
	public static final int LAUNCHED_FROM_MAILER = 6;
	public static final int LAUNCHED_FROM_IAPPLI = 7;
	public static final int LAUNCHED_FROM_LAUNCHER = 8;
	public static final int LAUNCHED_AS_ILET = 9;
	public static final int LAUNCHED_MSG_RECEIVED = 10;
	public static final int LAUNCHED_MSG_SENT = 11;
	public static final int LAUNCHED_MSG_UNSENT = 12;
	public static final int LAUNCHED_FROM_LOCATION_INFO = 13;
	public static final int LAUNCHED_FROM_LOCATION_IMAGE = 14;
	public static final int LAUNCHED_FROM_PHONEBOOK = 15;
	public static final int LAUNCHED_FROM_DTV = 17;
	public static final int LAUNCHED_FROM_TORUCA = 18;
	public static final int LAUNCHED_FROM_FELICA_ADHOC = 19;
	public static final int LAUNCHED_FROM_MENU_FOR_DELETION = 20;
	public static final int LAUNCHED_FROM_BML = 21;

	/**
	 * These are the request codes accepted by launch(). LAUNCH_DTV always throws
	 * UnsupportedOperationException, and any value not listed, such as 11, throws
	 * IllegalArgumentException.
	 */
	public static final int LAUNCH_BROWSER = 1;
	public static final int LAUNCH_VERSIONUP = 2;
	public static final int LAUNCH_IAPPLI = 3;
	public static final int LAUNCH_AS_LAUNCHER = 4;
	public static final int LAUNCH_MAILMENU = 5;
	public static final int LAUNCH_SCHEDULER = 6;
	public static final int LAUNCH_MAIL_RECEIVED = 7;
	public static final int LAUNCH_MAIL_SENT = 8;
	public static final int LAUNCH_MAIL_UNSENT = 9;
	public static final int LAUNCH_MAIL_LAST_INCOMING = 10;
	public static final int LAUNCH_DTV = 12;
	public static final int LAUNCH_BROWSER_SUSPEND = 13;

	/**
	 * These are suspend reasons; from 256 upward each is a single bit. getSuspendInfo returns 1,
	 * which equals SUSPEND_BY_NATIVE.
	 */
	public static final int SUSPEND_BY_NATIVE = 1;
	public static final int SUSPEND_BY_IAPP = 2;
	public static final int SUSPEND_PACKETIN = 256;
	public static final int SUSPEND_CALL_OUT = 512;
	public static final int SUSPEND_CALL_IN = 1024;
	public static final int SUSPEND_MAIL_SEND = 2048;
	public static final int SUSPEND_MAIL_RECEIVE = 4096;
	public static final int SUSPEND_MESSAGE_RECEIVE = 8192;
	public static final int SUSPEND_SCHEDULE_NOTIFY = 16384;
	public static final int SUSPEND_MULTITASK_APPLICATION = 32768;

	/**
	 * onResume wakes the thread blocked in launch() while the browser is showing. It synchronizes
	 * on the same IApplication monitor that the wait uses.
	 */
	private DoAStateNotifier.OnNotifyListener mNotifyListener = new DoAStateNotifier.OnNotifyListener() {
		@Override
		public void onPause() {
		}

		@Override
		public void onResume() {
			synchronized (IApplication.this) {
				IApplication.this.notify();
			}
		}
	};

	private static IApplication mInstance = null;

	/**
	 * The static instance is overwritten on every construction, so getCurrentApp returns the most
	 * recently created application.
	 */
	public IApplication() {
		mInstance = this;
	}

	/**
	 * The value is split on single spaces. Two spaces in a row yield an empty argument, and
	 * trailing empty strings are dropped by String.split.
	 */
	public final String[] getArgs() {
		String args = DoAJam.getJamData("AppParam");
		return args.split(" ");
	}

	public final String getParameter(String key) {
		Log.v("DoAStub", "IApplication.getParameter");
		return null;
	}

	public final String getSourceURL() {
		return DoAActivity.getInstance().getSourceURL();
	}

	public final int getLaunchType() {
		return LAUNCHED_FROM_MENU;
	}

	public static final IApplication getCurrentApp() {
		return mInstance;
	}

	public abstract void start();

	public void resume() {
	}

	public final void terminate() {
		DoAActivity.getInstance().finishApp();
	}

	/**
	 * Dialog.show() is used as a blocking call whose return is the chosen button. The mailer and
	 * calendar cases do nothing when the user declines.
	 */
	public final void launch(int aLaunchType, String[] args) {
		switch (aLaunchType) {
		case LAUNCH_BROWSER:
		case LAUNCH_BROWSER_SUSPEND: {
			if (null == args || args.length < 1) {
				throw new IllegalArgumentException();
			} else if (false == args[0].startsWith("http://") && false == args[0].startsWith("https://")) {
				throw new IllegalArgumentException();
			}

			Dialog dialog = new Dialog(Dialog.DIALOG_YESNO, "ブラウザ起動");
			dialog.setText("ブラウザを起動します。\nよろしいですか？");
			if (Dialog.BUTTON_YES == dialog.show()) {
				DoAActivity.getInstance().startURL(args[0]);

				// ブラウザから復帰するまで待つ
				synchronized (this) {
					try {
						DoAStateNotifier.addStateNotifySystem(mNotifyListener);
						this.wait();
					} catch (InterruptedException e) {
						e.printStackTrace();
					} finally {
						DoAStateNotifier.removeStateNotifySystem(mNotifyListener);
					}
				}
			}
		}
			break;
		case LAUNCH_VERSIONUP:
			DoAActivity.getInstance().launchVersionupAction();
			break;
		case LAUNCH_IAPPLI:
		case LAUNCH_AS_LAUNCHER:
			// The argument array is passed on as it is, with no checks here.
			DoAActivity.getInstance().launchIappliAction(args);
			break;
		case LAUNCH_MAILMENU:
		case LAUNCH_MAIL_LAST_INCOMING:
		case LAUNCH_MAIL_RECEIVED:
		case LAUNCH_MAIL_SENT:
		case LAUNCH_MAIL_UNSENT: {
			Dialog dialog = new Dialog(Dialog.DIALOG_YESNO, "メーラー起動");
			dialog.setText("メーラーを起動してアプリケーションを終了します。\nよろしいですか？");
			if (Dialog.BUTTON_YES == dialog.show()) {
				// The mailer and calendar cases end the app only after the user confirms and the
				// other activity has been started.
				// A mailto: address with no recipient opens the mailer to write a mail.
				Intent intent = new Intent(Intent.ACTION_SENDTO, Uri.parse("mailto:"));
				DoAActivity.getInstance().startActivity(intent);
				terminate();
			}
		}
			break;
		case LAUNCH_SCHEDULER: {
			Dialog dialog = new Dialog(Dialog.DIALOG_YESNO, "カレンダー起動");
			dialog.setText("カレンダーを起動してアプリケーションを終了します。\nよろしいですか？");
			if (Dialog.BUTTON_YES == dialog.show()) {
				// The calendar is targeted by its explicit package and activity class name.
				Intent intent = new Intent(Intent.ACTION_VIEW);
				intent.setClassName("com.android.calendar", "com.android.calendar.LaunchActivity");
				DoAActivity.getInstance().startActivity(intent);
				terminate();
			}
		}
			break;
		case LAUNCH_DTV: {
			Log.v("DoAStub", "IApplication.launch - (LAUNCH_DTV)");
			throw new UnsupportedOperationException();
		}
		default:
			throw new IllegalArgumentException();
		}
	}

	/**
	 * The fixed value 1 reports SUSPEND_BY_NATIVE.
	 */
	public int getSuspendInfo() {
		return 1;
	}

	public void setLaunchTime(int time, ScheduleDate date) {
		Log.v("DoAStub", "IApplication.setLaunchTime");
	}

	public ScheduleDate getLaunchTime(int time) {
		Log.v("DoAStub", "IApplication.getLaunchTime");
		return null;
	}

	public PushManager getPushManager() {
		Log.v("DoAStub", "IApplication.getPushManager");
		throw new UnsupportedOperationException();
	}

	public final boolean isMoved() {
		Log.v("DoAStub", "IApplication.isMoved");
		return false;
	}

	public final void clearMoved() {
		Log.v("DoAStub", "IApplication.clearMoved");
	}
	
	public final boolean isMovedFromOtherTerminal() {
		Log.v("DoAStub", "IApplication.isMovedFromOtherTerminal");
		return false;
	}

}
