/*
 * Tests the compression code against the JDK. Data packed by ZlibOutputStream must inflate with
 * java.util.zip.Inflater. ZlibStream must unpack in small output chunks and must reject bytes that
 * are not zlib. Adler32Checksum must match java.util.zip.Adler32, and ByteSink must keep the low
 * byte of each char and show its data only once finished is set.
 */
package unnamed;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;

import java.io.ByteArrayOutputStream;
import java.util.Random;
import java.util.zip.Adler32;
import java.util.zip.Inflater;

import org.junit.Test;

public class CompressionTest {
    /**
     * The fixed seed 7 gives the same bytes on every run, so failures repeat.
     */
    private static byte[] data(int size) {
        byte[] data = new byte[size];
        Random random = new Random(7);
        for (int i = 0; i < size; i++) {
            // compressible, yet not all alike
            data[i] = (byte) (random.nextInt(16) + 'a');
        }
        return data;
    }

    private static long adler(byte[] b, int off, int len) {
        Adler32 adler = new Adler32();
        adler.update(b, off, len);
        return adler.getValue();
    }

    /**
     * Writes through all three paths, a bulk array call, single-byte writes and a final bulk call;
     * for 20000 bytes these are 3000, 100 and 16900 bytes.
     */
    private static byte[] compress(byte[] data) throws Exception {
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        ZlibOutputStream out = new ZlibOutputStream(bytes, 6);
        out.write(data, 0, 3000);
        for (int i = 3000; i < 3100; i++) {
            out.write(data[i]);
        }
        out.write(data, 3100, data.length - 3100);
        // getTotalIn must count every byte, and getTotalOut must equal what reached the underlying
        // stream.
        assertEquals(data.length, out.getTotalIn());
        assertEquals(bytes.size(), out.getTotalOut());
        // The ZlibStream is kept before close, so its adler field can be checked against the JDK's
        // checksum of all the input.
        ZlibStream z = out.z;
        out.close();
        assertEquals(adler(data, 0, data.length), z.adler);
        return bytes.toByteArray();
    }

    @Test
    public void compressedBytesInflateBackWithTheirChecksum() throws Exception {
        byte[] data = data(20000);
        byte[] packed = compress(data);
        Inflater inflater = new Inflater();
        inflater.setInput(packed);
        byte[] back = new byte[data.length];
        assertEquals(data.length, inflater.inflate(back));
        assertEquals(true, inflater.finished());
        assertArrayEquals(data, back);
        // Inflater.getAdler returns an int; masking with 0xffffffffL makes it unsigned so it
        // equals Adler32.getValue.
        assertEquals(adler(data, 0, data.length), inflater.getAdler() & 0xffffffffL);
    }

    @Test
    public void zlibStreamInflatesAndRejectsBadData() throws Exception {
        byte[] data = data(5000);
        ZlibStream z = new ZlibStream();
        // Before initInflate, both inflate and deflate return -2.
        assertEquals(-2, z.inflate(0));
        assertEquals(-2, z.deflate(0));
        assertEquals(0, z.initInflate(false));
        z.inputBuffer = compress(data);
        z.availIn = z.inputBuffer.length;
        z.outputBuffer = new byte[data.length];
        int result;
        // The output room is the smaller of 1000 and the space left, so 5000 bytes take at least
        // five calls. The loop goes on while a call returns 0 and must end with 1.
        do {
            // room for 1000 bytes a call
            z.availOut = Math.min(1000, data.length - z.nextOut);
            result = z.inflate(0);
        } while (result == 0);
        assertEquals(1, result);
        assertArrayEquals(data, z.outputBuffer);
        assertEquals(data.length, z.totalOut);
        assertEquals(0, z.inflateEnd());

        z = new ZlibStream();
        z.initInflate(false);
        // Plain text has no valid zlib header, so inflate must return -3 and set msg.
        z.inputBuffer = "not zlib data".getBytes();
        z.availIn = z.inputBuffer.length;
        z.outputBuffer = new byte[100];
        z.availOut = 100;
        assertEquals(-3, z.inflate(0));
        assertNotNull(z.msg);
    }

    @Test
    public void adlerMatchesTheJdkOverLongRunsAndOffsets() {
        byte[] data = data(12000);
        // Putting 0xff at every seventh byte makes the running sums grow faster than with the 'a'
        // to 'p' bytes alone.
        for (int i = 0; i < data.length; i += 7) {
            data[i] = (byte) 0xff;
        }
        assertEquals(adler(data, 0, data.length), Adler32Checksum.update(1L, data, 0, data.length));
        // An offset of 100 checks that the window starts inside the array rather than at index 0.
        assertEquals(adler(data, 100, 6000), Adler32Checksum.update(1L, data, 100, 6000));
        // A null buffer gives 1 even though the start value is 99.
        assertEquals(1L, Adler32Checksum.update(99L, null, 0, 10));
    }

    @Test
    public void byteSinkKeepsLowBytesAndShowsThemWhenFinished() {
        final ByteArrayOutputStream written = new ByteArrayOutputStream();
        ByteSink sink = new ByteSink() {
            public void writeByte(byte b) {
                written.write(b);
            }
        };
        // Only the two bytes at offsets 1 and 2 reach writeByte, so the 9 at index 0 is skipped.
        sink.write(new byte[] {9, 1, 2, 3}, 1, 2);
        // Each char keeps only its low byte: 'é' (U+00E9) becomes 0xe9 and 'Ж' (U+0416) becomes
        // 0x16.
        sink.writeString("A\u00e9\u0416");
        assertArrayEquals(new byte[] {1, 2, 'A', (byte) 0xe9, 0x16}, written.toByteArray());
        sink.data = new byte[] {0, (byte) 0xff, 0x1a};
        // getData and getHex return null until finished is set, even when data is already filled.
        assertNull(sink.getData());
        assertNull(sink.getHex());
        sink.finished = true;
        assertArrayEquals(sink.data, sink.getData());
        // Each byte is shown as two lowercase hex digits: 0, 0xff and 0x1a give "00ff1a".
        assertEquals("00ff1a", sink.getHex());
    }
}
