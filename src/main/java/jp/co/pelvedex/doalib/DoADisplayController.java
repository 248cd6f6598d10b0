/*
 * Forwards Android-side input to the inherited Display handlers by posting each event to the
 * handler of a dedicated DojaUIThread, so keyPressed, pointerPressed and the others run on that
 * thread in posting order. initialize must run first: it starts that thread and assigns the
 * frame-change and soft-label runnables to fields inherited from Display. Key presses and releases
 * are filtered through the mPressKeyBit mask, so a key is posted as pressed only once until it is
 * released.
 */
package jp.co.pelvedex.doalib;

import android.os.Handler;
import android.view.View;

import com.ixvano.ui.Component;
import com.ixvano.ui.Display;
import com.ixvano.ui.Frame;

public final class DoADisplayController extends Display {

	public static final boolean DEBUG = false;
	static private DoADojaUIThread mDojaUIThread;
	static private Handler mDojaUIHandler;
	/**
	 * Has one bit per pressed key code, set when a press is posted and cleared when a release is
	 * posted. Java shifts use only the low five bits, so key codes must stay within 0 to 31 to get
	 * distinct bits.
	 */
	public static int mPressKeyBit = 0;

	/**
	 * Must run before any send method, because those methods post to mDojaUIHandler, which is set
	 * here.
	 */
	static void initialize() {

		mChangeFrameRunnable = (new Runnable() {

			@Override
			public void run() {
				// Switches the activity to the current frame only while in the foreground.
				if (mForeGround) {
					Frame frame = mCurrent;
					DoAActivity.getInstance().setCurrentFrame(frame, mCurrentViewType);
				}
			}
		});

		mUpdateSoftLabel = ( new Runnable() {

			public void run() {
				DoAActivity.getInstance().updateSoftLabel();
			}
		});

		mDojaUIThread = new DoADojaUIThread("DojaUIThread");
		mDojaUIThread.start();
		mDojaUIHandler = mDojaUIThread.getHandler();
	}

	/**
	 * Reused by every getSoftLabel call, so all callers share one array that each call overwrites.
	 */
	static private String[] mSoftLabel = new String[2];




	/**
	 * Blocks the calling thread for 100 ms so that the press and the release are posted apart.
	 */
	static void doneKeyEvent(int keyCode) {
		sendKeyPressed(keyCode);
		try {
			Thread.sleep(100);
		} catch (InterruptedException e) {
			e.printStackTrace();
		}
		sendKeyReleased(keyCode);
	}

	static void keyPressState(int keyCode) {
		sendKeyPressed(keyCode);
	}

	static void keyReleaseState(int keyCode) {
		sendKeyReleased(keyCode);
	}

	static final String[] getSoftLabel() {
		String[] softLabels = mSoftLabel;
		synchronized (Lock) {
			softLabels[0] = mSoft1Label;
			softLabels[1] = mSoft2Label;
		}
		return softLabels;
	}

	static final void sendSetForeground(boolean foreGround, DoAActivity app, View doaView) {
		// When setForeground returns false, the activity applies the current frame and view type
		// directly.
		if (!setForeground(foreGround, app, doaView)) {
			DoAActivity.getInstance().setCurrentFrame(mCurrent, mCurrentViewType);
		}


	}

	static final void sendSetCurrentFrame(Frame frame, DoAActivity app, View doaView) {
		setCurrentFrame(frame, app, doaView);
	}

	/**
	 * Example: keyCode 3 gives bit 8; a second press while that bit is set posts nothing until
	 * sendKeyReleased clears it.
	 */
	final static void sendKeyPressed(final int keyCode) {
		int bit = 1 << keyCode;
		if ((mPressKeyBit & bit) == 0) {
			mPressKeyBit |= bit;
			mDojaUIHandler.post(new Runnable() {
				public void run() {
					keyPressed(keyCode);
				}
			});
	    }
	}

	final static void sendKeyReleased(final int keyCode) {

    	int bit = 1 << keyCode;

    	if ((mPressKeyBit & bit) != 0) {

        	mPressKeyBit &= ~(bit);
    		mDojaUIHandler.post(new Runnable() {
				public void run() {
					keyReleased(keyCode);
				}
			});
    	}
    }

	/**
	 * Pointer, touch, component, IME and touch-layer events are posted with no de-duplication.
	 */
	final static void sendPointerPressed(final int x, final int y) {
		mDojaUIHandler.post(new Runnable() {
			public void run() {
				pointerPressed(x, y);
			}
		});
	}

	final static void sendPointerReleased(final int x, final int y) {
		mDojaUIHandler.post(new Runnable() {
			public void run() {
				pointerReleased(x, y);
			}
		});
	}

	final static protected void sendPointerDragged(final int x, final int y) {
		mDojaUIHandler.post(new Runnable() {
			public void run() {
				pointerDragged(x, y);
			}
		});
	}

	final static protected void sendTouchEvent(final int type, final int x, final int y) {
		mDojaUIHandler.post(new Runnable() {
			public void run() {
				touchEvent(type, x, y);
			}
		});
	}

	public final static void sendComponentAction(final Component source, final int id, final int param) {

		mDojaUIHandler.post(new Runnable() {
			public void run() {
				componentAction(source, id, param);
			}
		});
    }

    public final static void sendIMEEvent(final int type, final String str) {

		mDojaUIHandler.post(new Runnable() {
			public void run() {
				imeEvent(type, str);
			}
		});
    }

    public final static void sendTouchLayerEvent(final int id, final int param) {
		mDojaUIHandler.post(new Runnable() {
			public void run() {
				touchLayerEvent(id, param);
			}
		});
    }
}
