package javax.microedition.io;

import com.ixvano.io.ConnectionException;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

import jp.co.pelvedex.doalib.DoAScratchPad;

/**
 * スクラッチパッドのコネクションを提供するクラス。
 */
class ScratchPadConnectionImpl implements StreamConnection
{
	/**
	 * Its 14-character length is where resolveUrl starts reading the ID. The prefix itself is
	 * skipped, not compared.
	 */
	static final String SCHEME				= "scratchpad:///";	/** スクラッチパッドのスキーム             */
	private int			mNumber				= 0;				/** スクラッチパッドのID                   */
	private int			mPos				= 0;				/** スクラッチデータを切り取る開始位置     */
	private int			mLength				= 0;				/** スクラッチデータを切り取るサイズ       */
	private String		mUrl				= null;				/** ScratchPadのURL                        */
	private boolean		mClosed				= false;			/** ScratchPadがクローズかのフラグ         */
	private int			mMode				= 0;				/** open時のモード                         */
	private byte[]		mCacheData			= null;				/** ScrachPadのキャッシュデータ            */
	private int			mReadCount			= 0;				/** open時に発行されたリードストリームの数 */
	private int			mWriteCount			= 0;				/** open時に発行されたライトストリームの数 */
	private boolean		mAutoClose			= false;			/** ScratchPadを自動クローズするフラグ     */
	private boolean		mWritten				= false;			/** データが書き込まれいるフラグ           */

	/**
	 * ScratchPadのクローズ
	 *
	 * @throws IOException ストリーム費取得時の例外処理となります。 ScratchPadの処理自体ではIOExceptionは発生いたしません。
	 */
	public void close() throws IOException
	{
		// mClosed is set first so finalize will not close again. Pending cache bytes are flushed
		// before the pad is closed.
		mClosed = true;
		flush();
		DoAScratchPad.CloseScratchPad(mNumber, mMode, mPos, mLength);
	}

	/**
	 * データ入力ストリームを取得します。
	 *
	 * @return データ入力ストリーム
	 *
	 * @throws IOException I/O error occurred. ストリームを取得できないとき発生します。
	 */
	public DataInputStream openDataInputStream() throws IOException
	{
		return new DataInputStream(openInputStream());
	}

	/**
	 * 入力ストリームを取得します。
	 *
	 * @return 入力ストリーム
	 *
	 * @throws IOException I/O error occurred. ストリームを取得できないとき発生します。<br>
	 *                       ScratchPad全体が取得可能です。
	 */
	public InputStream openInputStream() throws IOException
	{
		// 書き込み専用モードの場合は ConnectionException
		if (mMode == Connector.WRITE)
			throw new ConnectionException (1);

		// リードを開く
		openRead();

		// 保存用データ領域のストリーム
		return new ScratchPadInputStream(mCacheData);
	}

	/**
	 * データ出力ストリームを取得します。
	 *
	 * @return データ出力ストリーム
	 *
	 * @throws IOException I/O error occurred. ストリームを取得できないとき発生します。
	 */
	public DataOutputStream openDataOutputStream() throws IOException
	{
		return new DataOutputStream(openOutputStream());
	}

	/**
	 * 出力ストリームを取得します。
	 *
	 * @return 出力ストリーム
	 *
	 * @throws IOException I/O error occurred. ストリームを取得できないとき発生します。
	 */
	public OutputStream openOutputStream() throws IOException
	{
		// 読み込み専用モードの場合は ConnectionException
		if (mMode == Connector.READ)
			throw new ConnectionException(1);

		// ライトを開く
		openWrite();

		return new ScratchPadOutputStream();
	}

	/**
	 * データが編集された場合にScratchPadにデータを保存します。<br>
	 */
	@Override
	protected void finalize() throws Throwable
	{
		// If the connection is collected unclosed, this close still flushes pending writes to the
		// pad.
		if (this.mClosed == false)
		{
			// ScratchPadのクローズ
			this.close();
		}

		// 基底クラスのファイナライザを呼び出す
		super.finalize();
	}

	/**
	 * ScratchPadを開く
	 *
	 * @param url		対象のスクラッチパッドURL
	 * @param mode		参照モード(READ/WRITE/READ_WRITE)
	 * @throws ConnectionNotFoundException
	 * @throws ConnectionException
	 */
	ScratchPadConnectionImpl(String url, int mode) throws ConnectionNotFoundException, ConnectionException
	{
		// ID解決
		int count = DoAScratchPad.getCount();
		// IDs at or above DoAScratchPad.getCount() are rejected, as are URLs resolveUrl cannot
		// parse.
		if (resolveUrl(url) == false || count <= mNumber)
		{
			 throw new ConnectionNotFoundException();
		}

		// ScratchPadのオープン
		mCacheData = DoAScratchPad.OpenScratchPad(mNumber, mode, mPos, mLength);
		// A null cache means the open failed (ConnectionException 3). mUrl and mMode are assigned
		// only after a successful open.
		if (mCacheData == null)
		{
			// オープンに失敗した
			throw new ConnectionException(3);
		}

		mUrl = url;
		mMode = mode;
	}

	/**
	 * ストリームでの利用が終了した場合にクローズさせる
	 */
	public void setAutoClose()
	{
		// Once set, closing the last input stream or the last output stream closes the whole
		// connection.
		mAutoClose = true;
	}

	/**
	 * ScratchPadをリードモードで開く処理
	 * @throws ConnectionException
	 */
	private synchronized void openRead() throws ConnectionException
	{
		// Readers and writers exclude each other. Several of the same kind may be open at once,
		// and a conflict gives ConnectionException 1.
		if (mWriteCount > 0)
		{
			throw new ConnectionException(1);
		}
		mReadCount++;
	}

	/**
	 * ScratchPadをライトモードで開く処理
	 * @throws ConnectionException
	 */
	private synchronized void openWrite() throws ConnectionException
	{
		if (mReadCount > 0)
		{
			throw new ConnectionException(1);
		}
		mWriteCount++;
	}

	/**
	 * リードモードでの利用中止処理
	 * @throws ConnectionException
	 * @throws IOException
	 */
	private synchronized void closeRead() throws ConnectionException, IOException
	{
		// Auto-close fires only when the count reaches zero. Every closeRead must pair with one
		// openRead.
		mReadCount--;
		if (mReadCount == 0 && mAutoClose == true)
		{
			close();
		}
	}

	/**
	 * ライトモードでの利用中止処理
	 * @throws ConnectionException
	 * @throws IOException
	 */
	private synchronized void closeWrite() throws ConnectionException, IOException
	{
		mWriteCount--;
		if (mWriteCount == 0 && mAutoClose == true)
		{
			close();
		}
	}

	/**
	 * バッファの内容をスクラッチパッドに書き込みます。
	 */
	private synchronized void flush()
	{
		// Data is written to the pad only if a stream flushed since the last write. mWritten is
		// cleared afterwards, so a second call does nothing.
		if (mWritten == true)
		{
			DoAScratchPad.flushData(mNumber, mPos, mLength, mCacheData);
			mWritten = false;
		}
	}

	/**
	 * スキームを解析してIDなどの情報を解決します。
	 * @param url
	 * @return true:成功
	 */
	private boolean resolveUrl(String url)
	{
		boolean result = false;
		int schemelen = SCHEME.length();

		// idの解析
		int ps = url.indexOf(';', schemelen);
		try
		{
			// indexOf starts at 14, so it returns -1 or at least 14. A value of 0 or below
			// therefore means there is no ';'.
			if (ps <= 0)
			{
				mNumber = Integer.parseInt(url.substring(schemelen));
				return true;
			}
			mNumber = Integer.parseInt(url.substring(schemelen ,ps));
		}
		catch (NumberFormatException e)
		{
			return result;
		}

		// pos解析
		String work = url.substring(ps + 1);
		// After ';' the text must start with exactly "pos=". Any other key makes the whole URL
		// fail.
		if (work.startsWith("pos=") ==false) return result;

		// The search starts after "pos=". With no ',' the URL carries pos only.
		ps = work.indexOf(',', 4);
		try
		{
			if (ps <= 0)
			{
				mPos = Integer.parseInt(work.substring(4));
				return true;
			}
			mPos = Integer.parseInt(work.substring(4 ,ps));
		}
		catch (NumberFormatException e)
		{
			return result;
		}

		// length解析
		work = work.substring(ps + 1);
		if (work.startsWith("length=") ==false) return result;

		try
		{
			mLength = Integer.parseInt(work.substring(7));
			result = true;
		}
		catch (NumberFormatException e)
		{
		}

		return result;
	}

	/**
	 * ScratchPadの入力ストリームとのアクセスします。<br>
	 */
	class ScratchPadInputStream extends ByteArrayInputStream
	{
		private boolean	mClosed	= false;	/** ストリームがクローズされたかどうかのフラグ */

		/**
		 * ScratchPadInputStreamクラスのコンストラクタ<br>
		 *
		 * @param buf 入力ストリームのバッファ
		 */
		public ScratchPadInputStream(byte[] buf)
		{
			super(buf);
		}

		/**
		 * ScratchPadInputStreamクラスのコンストラクタ<br>
		 *
		 * @param buf 入力ストリームのバッファ
		 * @param offset 入力ストリームのオフセット
		 * @param len 入力ストリームの長さ
		 */
		public ScratchPadInputStream(byte[] buf, int offset, int len)
		{
			super(buf, offset, len);
		}

		/**
		 * ストリームのクローズ
		 *
		 * @throws IOException クローズに失敗した場合に例外が発生します。
		 */
		public void close() throws IOException
		{
			// A second close does nothing, so the connection's count drops once per stream.
			if (mClosed)
			{
				return;
			}
			mClosed = true;
			try
			{
				super.close();
			}
			catch (IOException e)
			{
				throw e;
			}
			finally
			{
				// In finally, so the reader count drops even if the base close throws.
				ScratchPadConnectionImpl.this.closeRead();
			}
		}

		/**
		 * 確保していたリソースを開放する<br>
		 * 可能な限りclose()を明示的に呼ぶことを推奨します。
		 *
		 */
		@Override
		protected void finalize() throws Throwable
		{
			if (this.mClosed == false)
			{
				// ScratchPadのクローズ
				this.close();
			}

			// 基底クラスのファイナライザを呼び出す
			super.finalize();
		}
	}

	/**
	 * ScratchPadの出力ストリームとのアクセスします。<br>
	 */
	class ScratchPadOutputStream extends ByteArrayOutputStream
	{
		private boolean	mClosed = false;	/** ストリームがクローズされたかどうかのフラグ */

		public ScratchPadOutputStream()
		{
		}

		/**
		 * ストリームのクローズ
		 *
		 * @throws IOException クローズに失敗した場合に例外が発生します。
		 */
		public void close() throws IOException
		{
			// A second close does nothing, so the connection's count drops once per stream.
			if (mClosed)
			{
				return;
			}
			mClosed = true;
			try
			{
				super.close();
			}
			catch (IOException e)
			{
				throw e;
			}
			finally
			{
				// Flushes before closeWrite, so the data reaches the pad before a possible
				// auto-close of the connection.
				flush();
				ScratchPadConnectionImpl.this.closeWrite();
			}
		}

		/**
		 * バッファの内容をスクラッチパッドに書き込みます。
		 */
		@Override
		public void flush() throws IOException
		{
			super.flush();

			// Holds the outer lock so the copy and the outer flush run together, without a reader
			// or closer in between.
			synchronized (ScratchPadConnectionImpl.this)
			{
				// Copies the whole buffered content to offset 0 on every flush, overwriting the
				// start of the cache. If more bytes are written than the cache holds, arraycopy
				// throws IndexOutOfBoundsException.
				System.arraycopy(this.buf, 0, ScratchPadConnectionImpl.this.mCacheData, 0, this.count);
				ScratchPadConnectionImpl.this.mWritten = true;
				ScratchPadConnectionImpl.this.flush();
			}
		}

		/**
		 * バイト配列データを書き込みます。
		 *
		 * @param buf 書き込むデータが格納されたバイト配列
		 *
		 * @throws IOException I/O error occurred. 書き込みに失敗した場合に発生します。
		 */
		@Override
		public void write(byte[] buf ) throws IOException
		{
			super.write(buf);
		}

		/**
		 * 指定したバイト配列からオフセットした位置からのデータを、
		 * 指定した長さ分だけ書き込みます。
		 *
		 * @param buf 書き込むデータが格納されたバイト配列
		 * @param offset 書き込みを開始するバイト配列の先頭からのオフセット
		 * @param length	書き込むデータの長さ
		 *
		 */
		@Override
		public synchronized void write(byte[] buf, int offset, int length)
		{
			super.write(buf, offset, length);
		}

		/**
		 * 指定したバイトのデータを、書き込みます。
		 *
		 * @param b 書き込むデータ
		 *
		 */
		@Override
		public synchronized void write(int b)
		{
			super.write(b);
		}

		/**
		 * 確保していたリソースを開放する<br>
		 * 可能な限りclose()を明示的に呼ぶことを推奨します。
		 *
		 */
		@Override
		protected void finalize() throws Throwable
		{
			// An unclosed stream is closed on collection, which flushes its data and releases the
			// writer count.
			if (this.mClosed == false)
			{
				// ScratchPadのクローズ
				this.close();
			}

			// 基底クラスのファイナライザを呼び出す
			super.finalize();
		}
	}
}
