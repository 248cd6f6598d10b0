/*
 * An IOException with a no-argument constructor; Connector.open throws it when no handler takes
 * the name.
 */
package javax.microedition.io;

import java.io.IOException;

/**
 * 対象のコネクションが見つからない場合に発生する例外
 */
public class ConnectionNotFoundException extends IOException
{
	public ConnectionNotFoundException()
	{
	}
}
