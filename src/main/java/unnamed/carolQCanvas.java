/*
 * The constructor labels the two soft keys, and start and resume only request a repaint.
 * processEvent records key press and release events and repaints. paint fills the screen navy,
 * writes the title, and after the first key event adds a line with the key code and PRESSED or
 * RELEASED.
 */
package unnamed;

import com.ixvano.ui.Canvas;
import com.ixvano.ui.Display;
import com.ixvano.ui.Font;
import com.ixvano.ui.Graphics;

/**
 * carolQ's canvas. The game's own logic is not in this tree: the canvas shows the application's
 * screen and the last key or soft-key event that reached it.
 */
public class carolQCanvas extends Canvas {

	private final carolQ mApp;

	/** The last event received by processEvent, shown by paint; -1 before any. */
	private int mLastEventType = -1;
	private int mLastEventParam;

	public carolQCanvas(carolQ app) {
		mApp = app;
		setSoftLabel(SOFT_KEY_1, "メニュー");
		setSoftLabel(SOFT_KEY_2, "終了");
	}

	/**
	 * Begins showing the canvas and returns.
	 */
	public void start() {
		repaint();
	}

	/**
	 * Shows the canvas again after the application was paused.
	 */
	public void resume() {
		repaint();
	}

	@Override
	public void processEvent(int type, int param) {
		// Other event types are ignored and leave the shown values as they were.
		if (type == Display.KEY_PRESSED_EVENT || type == Display.KEY_RELEASED_EVENT) {
			mLastEventType = type;
			mLastEventParam = param;
			repaint();
		}
	}

	@Override
	public void paint(Graphics g) {
		g.setColor(Graphics.getColorOfName(Graphics.NAVY));
		g.fillRect(0, 0, getWidth(), getHeight());
		g.setColor(Graphics.getColorOfName(Graphics.WHITE));
		g.setFont(Font.getDefaultFont());
		// Rows are spaced by the font height: with a height of 12, the title baseline sits at y 20
		// and the key line at y 40.
		int line = Font.getDefaultFont().getHeight();
		g.drawString("carolQ", 8, line + 8);
		if (mLastEventType >= 0) {
			// Only pressed and released types are ever stored, so any stored type that is not a
			// press is a release.
			String state = mLastEventType == Display.KEY_PRESSED_EVENT ? "PRESSED" : "RELEASED";
			g.drawString("KEY " + mLastEventParam + " " + state, 8, 2 * line + 16);
		}
	}
}
