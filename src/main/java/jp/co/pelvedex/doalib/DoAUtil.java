/*
 * Byte-copying helpers that move data through a caller-sized buffer, plus a helper that ends an
 * executor when its view leaves the window. The copy helpers print errors and return normally, so
 * callers cannot tell whether a copy succeeded.
 */
package jp.co.pelvedex.doalib;

import android.view.View;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.concurrent.ExecutorService;

public class DoAUtil {
	/**
	 * Deletes and recreates the target, then copies in bufSize chunks; bufSize must be positive. A
	 * failure part-way can leave a partial target file.
	 */
	public static void copyFile(String from, String to, int bufSize) {
		File fromFile = new File(from);
		File toFile = new File(to);
		InputStream  in = null;
		OutputStream out = null;
		try {
			in = new FileInputStream(fromFile);
			if(toFile.exists()) {
				toFile.delete();
			}
			toFile.createNewFile();
			out = new FileOutputStream(toFile);
			byte[] buf = new byte[bufSize];
			int read = 0;
			while(-1 != (read = in.read(buf))) {
				out.write(buf, 0, read);
			}
		} catch(Exception e) {
			e.printStackTrace();
		} finally {
			try {
				if(in != null) {
					in.close();
				}
				if(out != null) {
					out.close();
				}
			} catch(Exception e) {
				e.printStackTrace();
			}
		}
		return;
	}
	/**
	 * Same copy as copyFile from a stream the caller opened; only the output is closed here, and
	 * in stays open for the caller.
	 */
	public static void writeFile(InputStream in, File out, int bufSize) {
		OutputStream outStr = null;
		try {
			if(out.exists()) {
				out.delete();
			}
			out.createNewFile();
			outStr = new FileOutputStream(out);
			byte[] buf = new byte[bufSize];
			int read = 0;
			while(-1 != (read = in.read(buf))) {
				outStr.write(buf, 0, read);
			}
		} catch(Exception e) {
			e.printStackTrace();
		} finally {
			try {
				if(outStr != null) {
					outStr.close();
				}
			} catch(Exception e) {
				e.printStackTrace();
			}
		}
		return;
	}

	/**
	 * Shuts the scheduler down when the view leaves its window, as when the activity is recreated,
	 * so its thread ends with the view instead of keeping it and its bitmaps alive.
	 */
	public static void shutdownOnDetach(View view, final ExecutorService scheduler) {
		view.addOnAttachStateChangeListener(new View.OnAttachStateChangeListener() {
			public void onViewAttachedToWindow(View v) {
			}

			public void onViewDetachedFromWindow(View v) {
				// shutdownNow interrupts running tasks and drops queued ones.
				scheduler.shutdownNow();
			}
		});
	}
}
