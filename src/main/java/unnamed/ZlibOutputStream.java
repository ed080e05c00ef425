/*
 * Compresses everything written through ZlibStream's deflate and passes the output to the wrapped
 * stream in chunks of at most 512 bytes. Each write hands the caller's bytes to z and calls
 * deflate until the input is used up and a call leaves room in the buffer. close then drives
 * deflate in finishing mode, releases z and closes the wrapped stream. The shown constructors
 * always set compress, so the inflate branches are not reached from them.
 */
package unnamed;

import java.io.IOException;
import java.io.OutputStream;

import multime.MultiME;

public final class ZlibOutputStream extends OutputStream {
    public ZlibStream z = new ZlibStream();
    public int bufferSize = 512;
    public byte[] buffer = new byte[bufferSize];
    public OutputStream out;
    public boolean compress;
    public byte buf1[] = new byte[1];
    public int flushMode = 0;

    public ZlibOutputStream(OutputStream out, int level) {
        this(out, level, false);
    }

    private ZlibOutputStream(OutputStream out, int level, boolean nowrap) {
        this.out = out;
        z.initDeflate(level, nowrap);
        compress = true;
    }

    /**
     * Goes through buf1 so a single byte takes the same deflate path as an array.
     */
    public final void write(int b) throws IOException {
        buf1[0] = (byte) b;
        write(buf1, 0, 1);
    }

    public final void write(byte b[], int off, int len) throws IOException {
        if (len == 0) {
            return;
        }
        int err;
        z.inputBuffer = b;
        z.nextIn = off;
        z.availIn = len;
        do {
            z.outputBuffer = buffer;
            z.nextOut = 0;
            z.availOut = bufferSize;
            if (compress) {
                err = z.deflate(flushMode);
            } else {
                err = z.inflate(flushMode);
            }
            // 0 means ok
            if (err != 0) {
                throw new ProtocolException((compress ? "de" : "in") + "flating: " + z.msg);
            }
            // Only the bytes deflate produced are passed on; a full buffer, with availOut 0, means
            // more output may be waiting, so after a 512-byte round the loop goes round again.
            out.write(buffer, 0, bufferSize - z.availOut);
        } while (z.availIn > 0 || z.availOut == 0);
    }

    private void finish() throws IOException {
        int err;
        do {
            z.outputBuffer = buffer;
            z.nextOut = 0;
            z.availOut = bufferSize;
            // 4 requests finishing the stream
            if (compress) {
                err = z.deflate(4);
            } else {
                err = z.inflate(4);
            }
            // 1 means stream end, 0 means ok
            if (err != 1 && err != 0) {
                throw new ProtocolException((compress ? "de" : "in") + "flating: " + z.msg);
            }
            if (bufferSize - z.availOut > 0) {
                out.write(buffer, 0, bufferSize - z.availOut);
            }
        } while (z.availIn > 0 || z.availOut == 0);
        flush();
    }

    private void end() {
        if (z == null) {
            return;
        }
        if (compress) {
            z.deflateEnd();
        } else {
            z.inflateEnd();
        }
        z.free();
        z = null;
    }

    public final void close() throws IOException {
        // The IOException from finish is dropped so end and out.close still run, and the finally
        // also runs them when another exception escapes.
        try {
            try {
                finish();
            } catch (IOException ignored) {
            }
        } finally {
            end();
            out.close();
            out = null;
        }
    }

    /**
     * Read from z, so these counters work only before close sets z to null.
     */
    public final long getTotalIn() {
        return z.totalIn;
    }

    public final long getTotalOut() {
        return z.totalOut;
    }

    public final void flush() throws IOException {
        out.flush();
    }

    public static void staticClinitSuperClone() {
        MultiME.classLoaded("cv");
    }

    public static void staticSuperCleaningRoutine() {
    }

    static {
        MultiME.classLoaded("cv");
    }
}
