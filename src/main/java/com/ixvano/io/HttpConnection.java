/*
 * Extends ContentConnection with HTTP-specific calls. They set the request method and request
 * properties, connect, and read the response code, message and header fields. The date, expiration
 * and last-modified times come back as long values, and setIfModifiedSince takes a long time as
 * well.
 */
package com.ixvano.io;

import java.io.IOException;

import javax.microedition.io.ContentConnection;

/**
 * HTTP通信を行うコネクション
 */
public interface HttpConnection extends ContentConnection {
	public String getURL();

	public void setRequestMethod(String method) throws IOException;

	public void setRequestProperty(String key, String value) throws IOException;

	public int getResponseCode() throws IOException;

	public String getResponseMessage() throws IOException;

	public String getHeaderField(String name);

	public void connect() throws IOException;

	public long getDate();

	public long getExpiration();

	public long getLastModified();

	public void setIfModifiedSince(long ifModifiedSince);
}
