/*
 * Checks how DoAInputStream.available counts. With a custom size set, it counts down from that
 * size as bytes are read or skipped. Without one, it gives the bytes still to come even behind an
 * InflaterInputStream, whose own available reports only whether the end has been reached.
 */
package jp.co.pelvedex.doalib;

import static org.junit.Assert.assertEquals;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.util.zip.DeflaterOutputStream;
import java.util.zip.InflaterInputStream;

import org.junit.Test;

public class DoAInputStreamTest {

	@Test
	public void availableIsTheCustomSizeLessWhatWasRead() throws Exception {
		DoAInputStream in = new DoAInputStream(new ByteArrayInputStream(new byte[100]));
		in.setCustomAvailableSize(40);
		in.read(new byte[15]);
		in.read();
		// Worked: 40 set, less 15 from the array read and 1 from the single-byte read, leaves 24.
		assertEquals(24, in.available());
		in.skip(30);
		// Skipping 30 bytes when only 24 are counted leaves 0, not -6, so the count stops at zero.
		assertEquals(0, in.available());
	}

	@Test
	public void withoutACustomSizeAvailableIsWhatIsLeftEvenForACompressedStream() throws Exception {
		ByteArrayOutputStream packed = new ByteArrayOutputStream();
		DeflaterOutputStream out = new DeflaterOutputStream(packed);
		out.write(new byte[5000]);
		out.close();
		InputStream inflater = new InflaterInputStream(new ByteArrayInputStream(packed.toByteArray()));
		DoAInputStream in = new DoAInputStream(inflater);
		in.read(new byte[1000]);
		// 5000 zeros deflated and 1000 inflated back, so 4000 are expected to remain.
		assertEquals(4000, in.available());
		// One read into a larger buffer is expected to return all 4000 remaining bytes at once,
		// not a partial inflated chunk.
		assertEquals(4000, in.read(new byte[5000]));
	}
}
