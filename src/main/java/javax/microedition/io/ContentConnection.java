/*
 * A StreamConnection that also reports content type, encoding and length as a long.
 */
package javax.microedition.io;

/**
 * コンテンツの種類・エンコーディング・長さを持つコネクション
 */
public interface ContentConnection extends StreamConnection
{
	public String getType();

	public String getEncoding();

	public long getLength();
}
