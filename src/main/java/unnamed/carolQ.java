package unnamed;

import com.ixvano.ui.Display;
import com.ixvano.ui.IApplication;

public class carolQ extends IApplication {
	// For the canvas responsible for this applet

	private final carolQCanvas canvas = new carolQCanvas(this);

	/**
	 * This is called by the Java application management software (AMS) when
	 * the application starts.  It is attached to the Canvas.
	 */
	@Override
	public void start() {
		// The canvas is made current before it starts, and that same instance is reused on resume.
		Display.setCurrent(canvas);
		canvas.start();
	}

	/**
	 * This is called by the Java application management software (AMS) when
	 * the application resumes from a paused state; it resumes the canvas.
	 */
	@Override
	public void resume() {
		canvas.resume();
	}
}
