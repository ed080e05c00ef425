package unnamed;

import java.util.zip.Deflater;

import multime.MultiME;

/**
 * Deflate state of a ZlibStream, on java.util.zip's Deflater. Input comes through ZlibStream.read,
 * which keeps z.adler; output waits in pendingBuffer until ZlibStream.flushOutput moves it.
 */
public final class DeflateState {
    public byte[] pendingBuffer = new byte[1024];
    public int pendingOffset;
    public int pendingCount;
    /** 1 for a raw stream, with no zlib header, trailer or checksum */
    public int noWrap;
    private byte[] input = new byte[1024];
    private Deflater deflater;

    /**
     * Negative bits ask for a raw stream. Deflater always uses a full window, whatever bits says.
     */
    public final int init(ZlibStream z, int level, int bits) {
        noWrap = bits < 0 ? 1 : 0;
        deflater = new Deflater(level, noWrap == 1);
        // Adler-32's starting value
        z.adler = 1L;
        return 0;
    }

    /**
     * Compresses into z's output until it is full or all input is taken. Flush 4 finishes the
     * stream: 1 once that is done and all of it is out, 0 otherwise.
     */
    public final int deflate(ZlibStream z, int flush) {
        while (z.availOut > 0) {
            if (pendingCount > 0) {
                z.flushOutput();
                continue;
            }
            if (deflater.needsInput()) {
                int n = z.read(input, 0, input.length);
                if (n > 0) {
                    deflater.setInput(input, 0, n);
                } else if (flush == 4) {
                    deflater.finish();
                }
            }
            pendingCount = deflater.deflate(pendingBuffer, 0, pendingBuffer.length);
            // Nothing came out: the deflater wants input that is not there, or it is finished.
            if (pendingCount == 0 && !(deflater.needsInput() && z.availIn > 0)) {
                break;
            }
        }
        return flush == 4 && deflater.finished() && pendingCount == 0 ? 1 : 0;
    }

    public final int end() {
        deflater.end();
        return 0;
    }

    public static void staticClinitSuperClone() {
        MultiME.classLoaded("DeflateState");
    }

    public static void staticSuperCleaningRoutine() {
    }

    static {
        MultiME.classLoaded("DeflateState");
    }
}
