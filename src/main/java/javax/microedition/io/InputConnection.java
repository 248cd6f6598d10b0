/*
 * A Connection that can open an InputStream or a DataInputStream; Connector.openInputStream casts
 * to this type to reach the stream.
 */
package javax.microedition.io;

import java.io.DataInputStream;
import java.io.IOException;
import java.io.InputStream;

/**
 * 入力ストリームを開けるコネクション
 */
public interface InputConnection extends Connection
{
	public InputStream openInputStream() throws IOException;

	public DataInputStream openDataInputStream() throws IOException;
}
