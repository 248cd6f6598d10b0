/*
 * Wraps a java.net HttpURLConnection behind the HttpConnection interface, so callers can set the
 * method and headers, stream a body, and read the response status and headers. The constructor
 * builds the URL, picks a proxy and opens the underlying connection, and every other method
 * delegates to that connection. The request method, properties and output must be set before the
 * connection is established, because HttpURLConnection rejects those changes afterwards.
 * getResponseCode and getResponseMessage call connect() while isConnected is still false, while
 * the header and stream methods rely on HttpURLConnection connecting on demand.
 */
package javax.microedition.io;

import android.content.ContentResolver;
import android.database.Cursor;
import android.net.Uri;

import com.ixvano.io.HttpConnection;

import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.InetSocketAddress;
import java.net.MalformedURLException;
import java.net.ProtocolException;
import java.net.Proxy;
import java.net.URL;

import jp.co.pelvedex.doalib.DoAActivity;
import jp.co.pelvedex.doalib.DoAInputStream;
import jp.co.pelvedex.doalib.DoAJam;

class HttpConnectionImpl implements HttpConnection
{
	private URL				url = null;
	private HttpURLConnection connection = null;
	/**
	 * Set only by connect() and read only by getResponseCode and getResponseMessage.
	 */
	private boolean isConnected = false;
	
	@Override
	public long getLength()
	{
		// HttpURLConnection reports an unknown length as -1, which passes through here widened to
		// long.
		return connection.getContentLength();
	}

	@Override
	public void setRequestMethod(String method) throws IOException
	{
		try
		{
			connection.setRequestMethod(method);
		}
		catch(ProtocolException e)
		{
			// A ProtocolException, raised for a method that HTTP does not allow or that comes
			// after connecting, is rethrown as a plain IOException that keeps only its message.
			throw new IOException(e.getMessage());
		}
	}

	@Override
	public void setRequestProperty(String key, String value) throws IOException
	{
		connection.setRequestProperty(key, value);
	}

	@Override
	public int getResponseCode() throws IOException
	{
		if(!isConnected)
			connect();
		
		return connection.getResponseCode();
	}

	@Override
	public String getResponseMessage() throws IOException
	{
		if(!isConnected)
			connect();
		return connection.getResponseMessage();
	}

	@Override
	public InputStream openInputStream() throws IOException
	{
		// The raw response body is wrapped in DoAInputStream, as openDataInputStream also does.
		return new DoAInputStream(connection.getInputStream());
	}

	@Override
	public void close()
	{
		connection.disconnect();
	}

	/**
	 * 指定したヘッダフィールドの値を取得します。
	 *
	 * @param name ヘッダフィールド名
	 *
	 * @return ヘッダフィールドの値、無ければ null
	 */
	public String getHeaderField(String name)
	{
		return connection.getHeaderField(name);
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
		return new DataInputStream(new DoAInputStream(connection.getInputStream()));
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
		// Output must be enabled before getOutputStream is called, or HttpURLConnection throws
		// ProtocolException.
		connection.setDoOutput(true);
		return new DataOutputStream(connection.getOutputStream());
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
		connection.setDoOutput(true);
		return connection.getOutputStream();
	}

	/**
	 * コネクションにエンコーディングがあるかどうかを参照します。
	 *
	 * @return     エンコーディングが存在すればその名称、無ければ null
	 */
	public String getEncoding()
	{
		return connection.getHeaderField("Content-Encoding");
	}

	/**
	 * コネクションのタイプを参照します。
	 * タイプとは MIME タイプを表します。
	 * 未指定時には null とします。
	 *
	 * @return コネクションのタイプ
	 */
	public String getType()
	{
		return connection.getContentType();
	}

	/**
	 * コネクション先のURLを参照します。
	 *
	 * @return コネクション先のURL
	 */
	public String getURL()
	{
		return connection.getURL().toString();
	}

	@Override
	public void connect() throws IOException
	{
		connection.connect();
		isConnected = true;
	}

	@Override
	public long getDate()
	{
		return connection.getDate();
	}

	@Override
	public long getExpiration()
	{
		return connection.getExpiration();
	}

	@Override
	public long getLastModified()
	{
		return connection.getLastModified();
	}

	@Override
	public void setIfModifiedSince(long ifModifiedSince)
	{
		connection.setIfModifiedSince(ifModifiedSince);
	}
	
	HttpConnectionImpl(String name, boolean timeouts) throws IOException
	{
		try
		{
			url = new URL(name);
			
			String		apn_proxy = "";
			String		apn_port  = "";
			
			// The column order fixes the cursor indexes read below: index 1 is the proxy and index
			// 2 is the port.
			final String[]	apnInfo = new String[] {
					"apn", "proxy", "port",
				};
			Uri		uriCarriers = Uri.parse("content://telephony/carriers");
			
			ContentResolver	cr = DoAActivity.getInstance().getContentResolver();
			Cursor			cu = null;
			try
			{
				// Only rows flagged current are requested, and only the first row is read.
				cu = cr.query(uriCarriers, apnInfo, "current=1", null, null);
			}
			catch (SecurityException e)
			{
				// Android refuses apps the carrier table; the connection then goes direct.
			}
			
			if (cu != null)
			{
				try
				{
					if (cu.moveToFirst() == true)
					{
						apn_proxy = cu.getString(1);
						apn_port  = cu.getString(2);
					}
				}
				finally
				{
					cu.close();
				}
			}
			
			// The proxy is chosen in this order: a "nsw_proxy" value of the form host:port comes
			// first, then the current APN proxy, and otherwise the connection goes direct. For
			// example, "gw:3128" splits into host "gw" and port 3128.
			String		str = DoAJam.getJamData("nsw_proxy");
			
			if (str != null && 0 < str.length())
			{
				String[]	data = str.split(":");
				
				Proxy		proxy = new Proxy(Proxy.Type.HTTP, new InetSocketAddress(data[0], Integer.parseInt(data[1])));
					
				connection = (HttpURLConnection) url.openConnection(proxy);
			}
			else if (apn_proxy != null && 0 < apn_proxy.length())
			{
				// A null or empty apn_port means the carrier's default proxy port, 8080.
				int			port = (apn_port == null || apn_port.length() == 0) ? 8080 : Integer.parseInt(apn_port);
				Proxy		proxy = new Proxy(Proxy.Type.HTTP, new InetSocketAddress(apn_proxy, port));
				
				connection = (HttpURLConnection) url.openConnection(proxy);
			}
			else {
				connection = (HttpURLConnection) url.openConnection();
			}
			
			// Redirect responses reach the caller as their 3xx code and Location header instead of
			// being followed.
			connection.setInstanceFollowRedirects(false);
		}
		catch(MalformedURLException e)
		{
			// A malformed URL surfaces as IllegalArgumentException rather than IOException.
			throw new IllegalArgumentException(e.getMessage());
		}
	}
}
