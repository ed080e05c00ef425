package unnamed;

import java.util.zip.DataFormatException;
import java.util.zip.Inflater;

import multime.MultiME;

/**
 * Inflate state of a ZlibStream, on java.util.zip's Inflater.
 */
public final class InflateState {
    private Inflater inflater;

    /**
     * Negative window bits ask for a raw stream, with no zlib header or trailer.
     */
    public final int init(ZlibStream z, int bits) {
        inflater = new Inflater(bits < 0);
        return 0;
    }

    /**
     * Inflates z's input into its output and moves the counters: 1 at the stream's end, 0
     * otherwise, -3 with z.msg set on bad data.
     */
    public static int inflate(ZlibStream z, int flush) {
        Inflater inflater = z.inflateState.inflater;
        inflater.setInput(z.inputBuffer, z.nextIn, z.availIn);
        int n;
        try {
            n = inflater.inflate(z.outputBuffer, z.nextOut, z.availOut);
        } catch (DataFormatException e) {
            z.msg = e.getMessage();
            return -3;
        }
        int used = z.availIn - inflater.getRemaining();
        z.nextIn += used;
        z.availIn -= used;
        z.totalIn += used;
        z.nextOut += n;
        z.availOut -= n;
        z.totalOut += n;
        return inflater.finished() ? 1 : 0;
    }

    public final int end(ZlibStream z) {
        inflater.end();
        return 0;
    }

    public static void staticClinitSuperClone() {
        MultiME.classLoaded("InflateState");
    }

    public static void staticSuperCleaningRoutine() {
    }

    static {
        MultiME.classLoaded("InflateState");
    }
}
