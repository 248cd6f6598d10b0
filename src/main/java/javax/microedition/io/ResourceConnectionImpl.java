package javax.microedition.io;

import com.ixvano.io.HttpConnection;

import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

import jp.co.pelvedex.doalib.DoAActivity;
import jp.co.pelvedex.doalib.DoABinaryReplace;

/**
 * 内部専用クラス
 */
public final class ResourceConnectionImpl implements InputConnection, HttpConnection
{
	private String	url	=	null;
	
	public ResourceConnectionImpl(String url) throws IOException
	{
		this.url = url;
		if (this.url.startsWith("resource:///") == false)
		{
			throw new java.io.IOException();
		}
	}
	
	@Override
	public DataInputStream openDataInputStream() throws IOException
	{
		// 先頭の "/" を残したパスでリソースを取得する
		return new DataInputStream(DoABinaryReplace.getStandardResource(DoAActivity.getInstance().getClass(), this.url.substring(11)));
	}

	@Override
	public InputStream	openInputStream() throws IOException
	{
		// 先頭の "/" を残したパスでリソースを取得する
		return DoABinaryReplace.getStandardResource(DoAActivity.getInstance().getClass(), this.url.substring(11));
	}

	@Override
	public void close() throws IOException
	{
	}

	@Override
	public String getEncoding()
	{
		return null;
	}

	@Override
	public long getLength()
	{
		// Zero is returned here, not the -1 that HttpURLConnection uses for an unknown length.
		return 0;
	}

	@Override
	public String getType()
	{
		return null;
	}

	@Override
	public DataOutputStream openDataOutputStream() throws IOException
	{
		return null;
	}

	@Override
	public void connect() throws IOException
	{
	}

	@Override
	public OutputStream openOutputStream() throws IOException
	{
		return null;
	}

	@Override
	public String getURL()
	{
		return null;
	}

	@Override
	public void setRequestMethod(String method) throws IOException
	{
	}

	@Override
	public void setRequestProperty(String key, String value) throws IOException
	{
	}

	@Override
	public int getResponseCode() throws IOException
	{
		return 0;
	}

	@Override
	public String getResponseMessage() throws IOException
	{
		return null;
	}

	@Override
	public String getHeaderField(String name)
	{
		return null;
	}
	@Override
	public long getDate()
	{
		return 0;
	}
	@Override
	public long getExpiration()
	{
		return 0;
	}
	@Override
	public long getLastModified()
	{
		return 0;
	}
	@Override
	public void setIfModifiedSince(long ifModifiedSince)
	{
	}
}
