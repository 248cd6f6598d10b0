/*
 * Copies sound data from an input stream, from a URL opened through Connector, or from a byte
 * array into a new ".mid" file in the activity's cache directory, and keeps that file as this
 * sound's path. Any I/O failure during the copy is rethrown as UIException. use(resource, flag)
 * makes this object point at another sound's file. The property, redistribution and dispose
 * methods do nothing, or return null or false.
 */
package com.ixvano.ui;

import com.ixvano.io.ConnectionException;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

import javax.microedition.io.Connector;

import jp.co.pelvedex.doalib.DoAActivity;

public class MediaSoundImpl implements MediaSound {

	/**
	 * Shared by all instances. Each stream, URL or byte-array construction takes the next value,
	 * so the files are named "0.mid", "1.mid" and so on.
	 */
	private static int mFileNo = 0;
	/**
	 * Stays null for the int constructor until use(resource, flag) copies another sound's path.
	 */
	File mFilePath = null;
	
	/**
	 * Writes no file, and the type argument is not stored.
	 */
	public MediaSoundImpl(int type) {
	}
	
	public MediaSoundImpl(InputStream is) {
		if (is == null) throw new NullPointerException();
		File cacheDir = DoAActivity.getInstance().getCacheDir();
		// The number is taken before the file is opened, so a construction that fails still uses
		// up a number.
		File file = new File(cacheDir, mFileNo++ + "." + "mid");
		OutputStream os = null;
		try {
			try {
				os = new FileOutputStream(file);
			}
			catch (IOException e) {
				throw new UIException();
			}
			// Reads 100 KB at a time until read returns -1, and writes only the len bytes actually
			// read.
			byte buff[] = new byte[102400];
			int len;
			try {
				while ((len = is.read(buff)) != -1) {
					os.write(buff, 0, len);
				}
				os.flush();
			} catch (IOException e) {
				throw new UIException();
			}
		} finally {
			// Runs whether or not the copy worked, and it also closes the caller's input stream.
			try {
				is.close();
				os.close();
			} catch (IOException e) {
				throw new UIException();
			}
		}
		mFilePath = file;
	}

	public MediaSoundImpl(String url) {
		if (url == null) throw new NullPointerException();
		if (url.equals("")) throw new IllegalArgumentException();
		InputStream is;
		try {
			is = Connector.openInputStream(url);
		} catch (IOException e1) {
			// Opening happens before the counter is read, so a URL that fails to open creates no
			// file and uses no number.
			e1.printStackTrace();
			throw new UIException();
		}
		File cacheDir = DoAActivity.getInstance().getCacheDir();
		File file = new File(cacheDir, mFileNo++ + "." + "mid");
		OutputStream os = null;
		try {
			try {
				os = new FileOutputStream(file);
			}
			catch (IOException e) {
				throw new UIException();
			}
			byte buff[] = new byte[102400];
			int len;
			try {
				while ((len = is.read(buff)) != -1) {
					os.write(buff, 0, len);
				}
				os.flush();
			} catch (IOException e) {
				throw new UIException();
			}
		} finally {
			try {
				is.close();
				os.close();
			} catch (IOException e) {
				throw new UIException();
			}
		}
		mFilePath = file;
	}

	public MediaSoundImpl(byte[] data) {
		if (data == null) throw new NullPointerException();
		File cacheDir = DoAActivity.getInstance().getCacheDir();
		File file = new File(cacheDir, mFileNo++ + "." + "mid");
		OutputStream os = null;
		try {
			try {
				os = new FileOutputStream(file);
			}
			catch (IOException e) {
				throw new UIException();
			}
			try {
				// The whole array goes out in one write. An empty array gives a zero-length file.
				os.write(data);
				os.flush();
			} catch (IOException e) {
				throw new UIException();
			}
		} finally {
			try {
				os.close();
			} catch (IOException e) {
				throw new UIException();
			}
		}
		mFilePath = file;
	}

	@Override
	public void dispose() {
	}

	@Override
	public String getProperty(String name) {
		return null;
	}

	@Override
	public boolean isRedistributable() {
		return false;
	}

	@Override
	public void setProperty(String name, String value) {
	}

	@Override
	public boolean setRedistributable(boolean set) {
		return false;
	}

	@Override
	public void unuse() {
	}

	@Override
	public void use() throws ConnectionException {
	}

	@Override
	public void use(MediaResource resource, boolean overwriteFlag)
			throws ConnectionException {
		// A null resource leaves the current path unchanged.
		if (resource != null) {
			if (resource instanceof MediaSound == false) {
				// Only MediaSound resources are accepted. Anything else throws UNSUPPORTED_FORMAT.
				throw new UIException(UIException.UNSUPPORTED_FORMAT);
			}
			MediaSoundImpl sound = (MediaSoundImpl)resource;
			// Both objects now refer to the same cache file. overwriteFlag is not consulted.
			mFilePath = sound.mFilePath;
		}
	}

}
