/*
 * Copies a JAR, supplied as a stream or a byte array, into a numbered file in the activity's cache
 * directory. It then opens the file as a JarFile, keeps a list of its entries, and answers size
 * and stream lookups by exact entry name. Both constructors take the same path: write the file,
 * close the streams, then call getEntries. Any I/O failure along the way surfaces as
 * JarFormatException. After close(), or when the JAR has no entries, both lookups throw
 * IllegalStateException.
 */
package com.ixvano.util;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.Enumeration;
import java.util.List;
import java.util.jar.JarEntry;
import java.util.jar.JarFile;

import jp.co.pelvedex.doalib.DoAActivity;
import jp.co.pelvedex.doalib.DoAInputStream;

public class JarInflater {
    /**
     * A static counter shared by all instances. Each constructor takes its current value and
     * increments it, so the first two copies are written to 0.jar and 1.jar.
     */
    private static int mFileNo = 0;

    private File mFilePath;
    private JarFile mJar;
    private List<JarEntry> mEntryList;

    public JarInflater(InputStream src) throws JarFormatException, IOException {
        if (src == null) {
            throw new NullPointerException();
        }

        File tmp = new File(DoAActivity.getInstance().getCacheDir(), mFileNo++ + ".jar");

        FileOutputStream out = null;
        try {
            try {
                out = new FileOutputStream(tmp);
            } catch (IOException e1) {
                throw new JarFormatException();
            }

            try {
                // Copies in chunks of 102400 bytes. Only the first length bytes of each read are
                // written, and read returning -1 at end of stream ends the loop.
                byte[] buff = new byte[100 * 1024];
                int length;
                while ((length = src.read(buff)) != -1) {
                    out.write(buff, 0, length);
                }
                out.flush();
            } catch (IOException e2) {
                throw new JarFormatException();
            }
        } finally {
            // src is closed here even when the copy failed, so the constructor consumes the
            // caller's stream. An exception thrown from this finally block replaces any
            // JarFormatException already in flight.
            try {
                src.close();
                // out stays null when the cache file could not be opened.
                if (out != null) {
                    out.close();
                }
            } catch (IOException e3) {
                throw new JarFormatException();
            }
        }

        // mFilePath must be set before getEntries, which opens the JarFile from it. A file that is
        // not a valid JAR makes JarFile throw an IOException, which is reported as
        // JarFormatException.
        this.mFilePath = tmp;
        try {
            getEntries();
        } catch (IOException e4) {
            throw new JarFormatException();
        }
    }

    /**
     * Same flow as the stream constructor, but the whole array is written in one call and there is
     * no source stream to close.
     */
    public JarInflater(byte[] src) throws JarFormatException {
        if (src == null) {
            throw new NullPointerException();
        }

        File tmp = new File(DoAActivity.getInstance().getCacheDir(), mFileNo++ + ".jar");

        FileOutputStream out = null;
        try {
            try {
                out = new FileOutputStream(tmp);
            } catch (IOException e1) {
                throw new JarFormatException();
            }

            try {
                out.write(src);
                out.flush();
            } catch (IOException e2) {
                throw new JarFormatException();
            }
        } finally {
            try {
                if (out != null) {
                    out.close();
                }
            } catch (IOException e2) {
                throw new JarFormatException();
            }
        }

        this.mFilePath = tmp;
        try {
            getEntries();
        } catch (IOException e3) {
            throw new JarFormatException();
        }
    }

	public void close() {
		this.mFilePath = null;

		try {
			// Any exception, including a NullPointerException when close runs a second time, is
			// printed and ignored, so the remaining fields are still cleared.
			this.mJar.close();
		} catch (Exception e) {
    		e.printStackTrace();
		}
		this.mJar = null;

        this.mEntryList = null;
	}

    public long getSize(String path) throws JarFormatException {
        if (path == null) {
            throw new NullPointerException();
        }

        // An open JAR with no entries is treated like a closed one.
        if (this.mJar == null || this.mEntryList == null || this.mEntryList.size() <= 0) {
            throw new IllegalStateException();
        }

        JarEntry entry = null;
        // Linear scan by exact, case-sensitive name; the first match wins.
        for (JarEntry temp : mEntryList) {
            if (temp.getName().equals(path)) {
                entry = temp;
                break;
            }
        }

        // Returns -1 when no entry matches. A matching entry whose size is unknown also yields -1,
        // from JarEntry.getSize.
        long size = -1;
        if (entry != null) {
            size = entry.getSize();
        }
        return size;
    }

    public InputStream getInputStream(String path) throws JarFormatException {
        if (path == null) {
            throw new NullPointerException();
        }

        if (this.mJar == null || this.mEntryList == null || this.mEntryList.size() <= 0) {
            throw new IllegalStateException();
        }

        JarEntry entry = null;
        for (JarEntry temp : mEntryList) {
            if (temp.getName().equals(path)) {
                entry = temp;
                break;
            }
        }

        // Stays null when no entry matches, so a missing name gives the caller null rather than an
        // exception.
        InputStream in = null;
        if (entry != null) {
            // The JarFile stream is wrapped in DoAInputStream and given the entry size, cast to
            // int, as its custom available size; an unknown size passes -1.
            try {
                in = new DoAInputStream(this.mJar.getInputStream(entry));
                ((DoAInputStream)in).setCustomAvailableSize((int)entry.getSize());
            } catch (IOException e1) {
                throw new JarFormatException();
            }
        }
        return in;
    }

    /**
     * Lists every entry once, up front. mJar stays open afterward because getInputStream reads
     * entry data from it.
     */
    private void getEntries() throws IOException {
        this.mJar = new JarFile(this.mFilePath);

        Enumeration<JarEntry> tmpList = mJar.entries();

        this.mEntryList = new ArrayList<JarEntry>();
        while (tmpList.hasMoreElements()) {
            this.mEntryList.add(tmpList.nextElement());
        }
    }
}
