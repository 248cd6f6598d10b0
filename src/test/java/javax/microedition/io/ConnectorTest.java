/*
 * Exercises Connector.open and its stream helpers for each URL scheme the app handles: scratchpad
 * storage, bundled resources, http to a local echo server with optional proxies, jar reading, and
 * add-on connection factories. Each test starts the app through AppHost first, because connections
 * read the running app's jam and context. serve() creates a JDK HttpServer on a free loopback port
 * the first time it is called and reuses it after that. That one server answers both the jam
 * download and the echo requests. The @After method stops it and clears DoAJam's static jam cache,
 * so the next test fetches its jam afresh.
 */
package javax.microedition.io;

import static java.nio.charset.StandardCharsets.UTF_8;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import android.content.ContentProvider;
import android.content.ContentValues;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;

import com.ixvano.io.ConnectionException;
import com.ixvano.io.HttpConnection;
import com.ixvano.ui.MediaImage;
import com.ixvano.ui.MediaManager;
import com.ixvano.ui.UIException;
import com.ixvano.util.JarFormatException;
import com.ixvano.util.JarInflater;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.util.jar.JarEntry;
import java.util.jar.JarOutputStream;

import jp.co.ixrilia.carolQ.AppHost;
import jp.co.ixrilia.carolQ.MainActivity;
import jp.co.pelvedex.doalib.DoAConnectorAddOn;
import jp.co.pelvedex.doalib.DoAInputStream;
import jp.co.pelvedex.doalib.DoAJam;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.util.ReflectionHelpers;
import jp.co.ixrilia.carolQ.AppRunner;

@RunWith(AppRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class ConnectorTest {

	/**
	 * Created by the first serve() call and reused by later calls in the same test; null until
	 * then.
	 */
	private HttpServer mServer;
	/** The jam that the local server serves at /app.jam. */
	private String mJam = "";

	/** An app whose jam comes from the local server. */
	public static class JamActivity extends MainActivity {
		/**
		 * Static because Robolectric builds the activity from its class, so the URL cannot be
		 * handed to an instance; startWithServedJam sets it before the start.
		 */
		static String sJamUrl;

		@Override
		protected String getJamUrl() {
			return sJamUrl;
		}
	}

	@After
	public void stopServerAndForgetTheJam() {
		if (mServer != null) {
			mServer.stop(0);
		}
		// The jam is cached in a static field that outlives the test's activity; without clearing
		// it, one test's jam would be seen by the next.
		ReflectionHelpers.setStaticField(DoAJam.class, "mJamData", null);
	}

	/** Starts the app with the jam served from the local server. */
	private void startWithServedJam(String jam) throws Exception {
		mJam = jam;
		// Clearing before the start makes the app fetch the new jam from sJamUrl instead of
		// reusing one cached earlier.
		ReflectionHelpers.setStaticField(DoAJam.class, "mJamData", null);
		// serve() runs before the start so the server is already listening when the app asks for
		// the jam.
		JamActivity.sJamUrl = "http://" + serve() + "/app.jam";
		AppHost.start(JamActivity.class);
	}

	/** A local server that answers each request with its method, Host header, path and body. */
	private String serve() throws Exception {
		if (mServer != null) {
			// A second call gives the same host and port, so a test can use the host both in the
			// jam's proxy line and in its own URLs.
			return "127.0.0.1:" + mServer.getAddress().getPort();
		}
		// Port 0 lets the system pick a free port, and a backlog of 0 takes the system default.
		mServer = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
		mServer.createContext("/", exchange -> {
			ByteArrayOutputStream body = new ByteArrayOutputStream();
			// The whole request body is read before answering, so a POST body shows up in the
			// echo.
			exchange.getRequestBody().transferTo(body);
			String path = exchange.getRequestURI().getPath();
			byte[] answer = (path.equals("/app.jam") ? mJam : exchange.getRequestMethod() + " "
					+ exchange.getRequestHeaders().getFirst("Host") + " " + path + " " + body.toString("UTF-8"))
					.getBytes("Shift_JIS");
			// This header lets a test check that response headers reach getHeaderField.
			exchange.getResponseHeaders().set("X-Echo", "yes");
			// The exact length is sent before the body, so the client gets a fixed-length response
			// rather than a chunked one.
			exchange.sendResponseHeaders(200, answer.length);
			exchange.getResponseBody().write(answer);
			exchange.close();
		});
		mServer.start();
		return "127.0.0.1:" + mServer.getAddress().getPort();
	}

	private static String read(InputStream in) throws Exception {
		// Decodes as UTF-8 although the server encodes Shift_JIS; the echoed texts are ASCII, for
		// which both give the same bytes.
		return new String(in.readAllBytes(), UTF_8);
	}

	@Test(expected = ConnectionNotFoundException.class)
	public void anUnknownSchemeHasNoConnection() throws Exception {
		// No handler exists for this scheme, so open throws instead of returning null.
		Connector.open("gopher://example/");
	}

	@Test
	public void theScratchpadKeepsWhatIsWrittenAlsoForANewActivity() throws Exception {
		AppHost.start(MainActivity.class);
		// pos=100 sets the offset in pad 0 where writing starts; the read below uses the same
		// offset.
		DataOutputStream out = Connector.openDataOutputStream("scratchpad:///0;pos=100");
		out.writeInt(0x12345678);
		out.writeUTF("saved");
		out.close();

		// A second start builds a new activity, so the read passes only if the pad keeps its
		// content beyond the first activity.
		AppHost.start(MainActivity.class);
		DataInputStream in = Connector.openDataInputStream("scratchpad:///0;pos=100");
		assertEquals(0x12345678, in.readInt());
		assertEquals("saved", in.readUTF());
		in.close();
	}

	@Test
	public void theScratchpadRefusesWhatItChecks() throws Exception {
		AppHost.start(MainActivity.class);
		try {
			Connector.open("scratchpad:///1");
			// The jam used by MainActivity declares a single pad, so index 1 is refused.
			fail("the jam makes one pad only");
		} catch (ConnectionNotFoundException expected) {
		}
		StreamConnection reading = (StreamConnection) Connector.open("scratchpad:///0", Connector.READ);
		try {
			reading.openOutputStream();
			fail("a read-only connection gives no output");
		} catch (ConnectionException e) {
			// Each refused stream in this test is expected to report status 1.
			assertEquals(1, e.getStatus());
		}
		reading.close();

		// A stream closed twice counts once: the other reader still keeps writers out, and the
		// writer left keeps readers out.
		StreamConnection both = (StreamConnection) Connector.open("scratchpad:///0", Connector.READ_WRITE);
		InputStream first = both.openInputStream();
		InputStream second = both.openInputStream();
		first.close();
		// The second close must not lower the reader count again; if it did, the still-open second
		// reader would be forgotten and the output stream allowed.
		first.close();
		try {
			both.openOutputStream();
			fail("a reader is still open");
		} catch (ConnectionException e) {
			assertEquals(1, e.getStatus());
		}
		second.close();
		OutputStream written = both.openOutputStream();
		written.close();
		// Same rule for writers: the double close counts once, so only the writer opened next
		// blocks readers.
		written.close();
		OutputStream writing = both.openOutputStream();
		try {
			both.openInputStream();
			fail("a writer is still open");
		} catch (ConnectionException e) {
			assertEquals(1, e.getStatus());
		}
		writing.close();
		both.close();
		// pos=10230,length=10 opens a window of 10 bytes starting at byte 10230.
		StreamConnection window = (StreamConnection) Connector.open("scratchpad:///0;pos=10230,length=10", Connector.WRITE);
		OutputStream out = window.openOutputStream();
		out.write(new byte[20]);
		try {
			// The 20-byte write itself is accepted; the overflow only shows up when close stores
			// the bytes, so the exception is expected from close.
			out.close();
			fail("20 bytes do not fit a 10-byte window");
		} catch (IndexOutOfBoundsException expected) {
		}
	}

	@Test
	public void aResourceReadsWholeAndItsImageHasItsSize() throws Exception {
		AppHost.start(MainActivity.class);
		InputStream in = Connector.openInputStream("resource:///data/hello.txt");
		assertTrue(in instanceof DoAInputStream);
		// available() gives the full resource size here, so one readFully gets the whole text and
		// the next read reports end of stream.
		byte[] all = new byte[in.available()];
		new DataInputStream(in).readFully(all);
		assertEquals("hello, i-appli\n", new String(all, UTF_8));
		assertEquals(-1, in.read());

		MediaImage image = MediaManager.getImage("resource:///data/tile.gif");
		// The image is put to use before its bitmap is asked for its size; 16 by 8 are the tile's
		// dimensions.
		image.use();
		assertEquals(16, image.getImage().getWidth());
		assertEquals(8, image.getImage().getHeight());

		// A missing resource yields null from openInputStream, whereas MediaManager throws
		// UIException for one.
		assertNull(Connector.openInputStream("resource:///data/none.txt"));
		try {
			MediaManager.getImage("resource:///data/none.gif");
			fail();
		} catch (UIException expected) {
		}
	}

	@Test
	public void httpGetsAndPostsToALocalServer() throws Exception {
		String host = serve();
		AppHost.start(MainActivity.class);
		HttpConnection get = (HttpConnection) Connector.open("http://" + host + "/page");
		get.setRequestMethod("GET");
		assertEquals(200, get.getResponseCode());
		assertEquals("yes", get.getHeaderField("X-Echo"));
		// The GET sent no body, so the echo ends with a space after the path.
		assertEquals("GET " + host + " /page ", read(get.openInputStream()));
		get.close();

		// READ_WRITE is needed to get an output stream for the POST body.
		HttpConnection post = (HttpConnection) Connector.open("http://" + host + "/form", Connector.READ_WRITE);
		post.setRequestMethod("POST");
		OutputStream out = post.openOutputStream();
		out.write("a=1".getBytes(UTF_8));
		// The body is closed before getResponseCode, so the response is the one for the body
		// written.
		out.close();
		assertEquals(200, post.getResponseCode());
		assertEquals("POST " + host + " /form a=1", read(post.openInputStream()));
	}

	@Test
	public void theJamComesFromItsUrl() throws Exception {
		// Jam lines are "key = value" with spaces around "=" trimmed; the line without "=" must be
		// passed over without error.
		startWithServedJam("AppParam = served here\nno value here\nSPsize = 64\n");
		assertEquals("served here", DoAJam.getJamData("AppParam"));
		// The AppParam value "served here" is split at spaces into the app's arguments, so index 1
		// is "here".
		assertEquals("here", com.ixvano.ui.IApplication.getCurrentApp().getArgs()[1]);
		// The jam has no nsw_proxy line, so the lookup gives null.
		assertNull(DoAJam.getJamData("nsw_proxy"));
	}

	@Test
	public void httpGoesThroughTheJamsProxy() throws Exception {
		// nsw_proxy points at the local server, so a request for a host under the reserved
		// .invalid domain, which never resolves, still arrives there, and the echo shows the
		// original host and path.
		startWithServedJam("AppParam = 1\nSPsize = 64\nnsw_proxy = " + serve() + "\n");
		HttpConnection get = (HttpConnection) Connector.open("http://proxied.invalid/via");
		assertEquals("GET proxied.invalid /via ", read(get.openInputStream()));
	}

	/** The carrier table of a phone that refuses it to apps. */
	public static class RefusingCarriers extends ContentProvider {
		@Override public boolean onCreate() { return true; }
		/**
		 * query throws on every call, so any lookup of the carrier table fails with
		 * SecurityException.
		 */
		@Override public Cursor query(Uri uri, String[] p, String s, String[] a, String o) { throw new SecurityException("no APN access"); }
		@Override public String getType(Uri uri) { return null; }
		@Override public Uri insert(Uri uri, ContentValues v) { return null; }
		@Override public int delete(Uri uri, String s, String[] a) { return 0; }
		@Override public int update(Uri uri, ContentValues v, String s, String[] a) { return 0; }
	}

	@Test
	public void httpGoesDirectWhenTheApnTableIsRefused() throws Exception {
		String host = serve();
		AppHost.start(MainActivity.class);
		// Registered under the "telephony" authority after the app has started, so it is in place
		// for the open below.
		Robolectric.setupContentProvider(RefusingCarriers.class, "telephony");
		HttpConnection get = (HttpConnection) Connector.open("http://" + host + "/direct");
		// A 200 shows that the refused lookup led to a direct connection instead of a failure.
		assertEquals(200, get.getResponseCode());
	}

	/** The carrier table of a phone whose APN has a proxy but no port. */
	public static class CarriersWithoutPort extends RefusingCarriers {
		@Override public Cursor query(Uri uri, String[] p, String s, String[] a, String o) {
			MatrixCursor apn = new MatrixCursor(new String[] {"apn", "proxy", "port"});
			// The port column holds an empty string; the test expects open to still give an
			// HttpConnection.
			apn.addRow(new Object[] {"test", "127.0.0.1", ""});
			return apn;
		}
	}

	@Test
	public void anApnProxyWithoutAPortStillGivesAConnection() throws Exception {
		AppHost.start(MainActivity.class);
		Robolectric.setupContentProvider(CarriersWithoutPort.class, "telephony");
		// Only the type of the returned connection is checked.
		assertTrue(Connector.open("http://example.invalid/") instanceof HttpConnection);
	}

	@Test
	public void aJarReadsFromBytesAndFromAStreamAndAnythingElseIsNoJar() throws Exception {
		AppHost.start(MainActivity.class);
		ByteArrayOutputStream bytes = new ByteArrayOutputStream();
		JarOutputStream jar = new JarOutputStream(bytes);
		jar.putNextEntry(new JarEntry("data/a.bin"));
		jar.write(new byte[] {1, 2, 3, 4, 5});
		// Closing the JarOutputStream finishes the archive, so the bytes hold a complete jar.
		jar.close();

		JarInflater fromBytes = new JarInflater(bytes.toByteArray());
		assertEquals(5, fromBytes.getSize("data/a.bin"));
		// An entry that is absent reports size -1 rather than throwing.
		assertEquals(-1, fromBytes.getSize("data/none"));
		InputStream entry = fromBytes.getInputStream("data/a.bin");
		// available() gives the entry's full length, 5, so one read fills the array.
		byte[] read = new byte[entry.available()];
		assertEquals(5, entry.read(read));
		assertArrayEquals(new byte[] {1, 2, 3, 4, 5}, read);

		JarInflater fromStream = new JarInflater(new ByteArrayInputStream(bytes.toByteArray()));
		assertEquals(5, fromStream.getSize("data/a.bin"));
		try {
			// Bytes that are not a jar make the constructor throw JarFormatException.
			new JarInflater(new ByteArrayInputStream("not a jar".getBytes(UTF_8)));
			fail();
		} catch (JarFormatException expected) {
		}
	}

	@Test
	public void aRegisteredFactoryIsAskedFirst() throws Exception {
		// Connection can be written as a lambda, so it has one abstract method; the no-op object
		// is later compared by identity.
		final Connection mine = () -> { };
		DoAConnectorAddOn.RegisterConnectionFactory(new DoAConnectorAddOn.ConnectionFactory() {
			@Override
			public Connection open(String url, int mode, boolean timeouts) {
				// Returning null leaves the URL to Connector's own schemes, as the second open
				// below shows.
				return url.equals("resource:///addon/only") ? mine : null;
			}
		});
		assertSame(mine, Connector.open("resource:///addon/only"));
		assertTrue(Connector.open("resource:///addon/other") instanceof ResourceConnectionImpl);
	}
}
