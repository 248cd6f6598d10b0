package javax.microedition.io;

import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

import jp.co.pelvedex.doalib.DoAConnectorAddOn;

/**
 * URLからコネクションを作成するクラス。
 * 登録されたファクトリ(DoAConnectorAddOn)を先に試し、次に scratchpad:///、resource:///、
 * http://・https:// を扱う。
 */
public class Connector
{
	/**
	 * Mode bits: READ_WRITE (3) is READ (1) and WRITE (2) combined.
	 */
	public static final int READ		= 1;
	public static final int WRITE		= 2;
	public static final int READ_WRITE	= 3;

	/**
	 * Private, so the class is used only through its static methods.
	 */
	private Connector()
	{
	}

	public static Connection open(String name) throws IOException
	{
		return open(name, READ_WRITE);
	}

	public static Connection open(String name, int mode) throws IOException
	{
		return open(name, mode, false);
	}

	public static Connection open(String name, int mode, boolean timeouts) throws IOException
	{
		// The add-on gets the first chance at every name, so it can take over any scheme,
		// including the built-in ones below.
		Connection conn = DoAConnectorAddOn.open(name, mode, timeouts);
		if (conn != null)
			return conn;

		if (name.startsWith(ScratchPadConnectionImpl.SCHEME))
			return new ScratchPadConnectionImpl(name, mode);
		if (name.startsWith("resource:///"))
			return new ResourceConnectionImpl(name);
		// timeouts reaches only the HTTP connection; the scratchpad gets the mode and the resource
		// gets neither.
		if (name.startsWith("http://") || name.startsWith("https://"))
			return new HttpConnectionImpl(name, timeouts);

		throw new ConnectionNotFoundException();
	}

	public static InputStream openInputStream(String name) throws IOException
	{
		// Opened with READ alone, and only the stream is returned, so the caller never holds the
		// Connection; openStream arranges auto-close for scratchpad connections.
		return ((InputConnection) openStream(name, READ)).openInputStream();
	}

	public static DataInputStream openDataInputStream(String name) throws IOException
	{
		return new DataInputStream(openInputStream(name));
	}

	public static OutputStream openOutputStream(String name) throws IOException
	{
		return ((OutputConnection) openStream(name, WRITE)).openOutputStream();
	}

	public static DataOutputStream openDataOutputStream(String name) throws IOException
	{
		return new DataOutputStream(openOutputStream(name));
	}

	/**
	 * ストリームだけを返す場合、スクラッチパッドはストリームを閉じた時点で閉じる。
	 */
	private static Connection openStream(String name, int mode) throws IOException
	{
		// setAutoClose is applied only to scratchpad connections; add-on, resource and HTTP
		// connections are returned as they are.
		Connection conn = open(name, mode);
		if (conn instanceof ScratchPadConnectionImpl)
			((ScratchPadConnectionImpl) conn).setAutoClose();
		return conn;
	}
}
