/*
 * Root connection type whose only operation is close, which may throw IOException.
 */
package javax.microedition.io;

import java.io.IOException;

/**
 * すべてのコネクションの基本インターフェイス
 */
public interface Connection
{
	public void close() throws IOException;
}
