/*
 * Wraps a stream and counts the bytes consumed by read and skip in mReadSize. available() then
 * reports either a set total minus that count or, with no total set, the size of the stream's
 * remainder. To get that size it drains the wrapped stream into memory once and serves all later
 * reads from the copy.
 */
package jp.co.pelvedex.doalib;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.FilterInputStream;
import java.io.IOException;
import java.io.InputStream;

/**
 * available() で残りのバイト数を返す入力ストリーム。
 * DoJa のコードは available() でバッファの大きさを決めるため。
 */
public class DoAInputStream extends FilterInputStream {

	/**
	 * -1 means no total has been set, so available() falls back to the wrapped stream.
	 */
	private int mCustomAvailableSize = -1;
	/**
	 * Bytes read or skipped since the last setCustomAvailableSize; reset to 0 there.
	 */
	private int mReadSize;

	public DoAInputStream(InputStream in)
	{
		super(in);
	}

	/**
	 * 全体の大きさを指定する。以後 available() はこの大きさから読んだ分を引いた値を返す。
	 */
	public void setCustomAvailableSize(int size)
	{
		mCustomAvailableSize = size;
		mReadSize = 0;
	}

	@Override
	public int available() throws IOException
	{
		if (mCustomAvailableSize >= 0) {
			// With size 100 after reading 30, this gives 70; reading past the set size clamps the
			// result at 0 instead of going negative.
			return Math.max(mCustomAvailableSize - mReadSize, 0);
		}
		if (!(in instanceof ByteArrayInputStream)) {
			// 圧縮・通信のストリームは残りを正しく返さないので、残りを読み込んで大きさを知る
			ByteArrayOutputStream rest = new ByteArrayOutputStream();
			byte[] buf = new byte[4096];
			for (int n; (n = in.read(buf)) > 0; ) {
				rest.write(buf, 0, n);
			}
			// The original stream is closed once drained, and reads continue from the in-memory
			// copy. After that, in is a ByteArrayInputStream, so later calls skip the copy and ask
			// it directly.
			in.close();
			in = new ByteArrayInputStream(rest.toByteArray());
		}
		return in.available();
	}

	@Override
	public int read() throws IOException
	{
		int b = super.read();
		// The end-of-stream value -1 is not counted.
		if (b >= 0) {
			mReadSize++;
		}
		return b;
	}

	@Override
	public int read(byte[] b, int off, int len) throws IOException
	{
		int n = super.read(b, off, len);
		if (n > 0) {
			mReadSize += n;
		}
		return n;
	}

	@Override
	public long skip(long n) throws IOException
	{
		long skipped = super.skip(n);
		// Skipped bytes count as consumed, so with a set total, available() drops by them too.
		mReadSize += (int) skipped;
		return skipped;
	}
}
