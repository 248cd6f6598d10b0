package javax.microedition.io;

import org.junit.Test;

public class ConnectorTest {

	@Test(expected = ConnectionNotFoundException.class)
	public void anUnknownSchemeHasNoConnection() throws Exception {
		Connector.open("gopher://example/");
	}
}
