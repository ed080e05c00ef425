package unnamed;

import multime.MultiME;

/**
 * Buffer and counter state shared with InflateState and DeflateState. nextIn/availIn and
 * nextOut/availOut must stay within inputBuffer and outputBuffer.
 */
public final class ZlibStream {
    /** input bytes */
    public byte[] inputBuffer;
    public int nextIn;
    /** number of bytes available at nextIn */
    public int availIn;
    public long totalIn;  // total number of input bytes read so far

    /** output bytes are put there */
    public byte[] outputBuffer;
    public int nextOut;
    /** remaining free space at nextOut */
    public int availOut;
    public long totalOut;  // total number of bytes output so far

    /** last error message */
    public String msg;

    public DeflateState deflateState;
    public InflateState inflateState;

    /* running checksum of the input */
    public long adler;
    public Adler32Checksum checksum = new Adler32Checksum();

    public final int initInflate(boolean nowrap) {
        return initInflateInternal(15, nowrap);
    }

    private int initInflateInternal(int bits, boolean nowrap) {
        inflateState = new InflateState();
        // nowrap is passed on as a negative window size, so the sign alone carries the flag to
        // init.
        return inflateState.init(this, nowrap ? -bits : bits);
    }

    /**
     * -2 means there is no inflate state, because init was never called or inflateEnd already ran.
     */
    public final int inflate(int flush) {
        if (inflateState == null) {
            return -2;
        }
        return InflateState.inflate(this, flush);
    }

    public final int inflateEnd() {
        if (inflateState == null) {
            return -2;
        }
        int ret = inflateState.end(this);
        inflateState = null;
        return ret;
    }

    public final int initDeflate(int level, boolean nowrap) {
        // Deflate uses 9 window bits here, against 15 for inflate.
        return initDeflateInternal(level, 9, nowrap);
    }

    private int initDeflateInternal(int level, int bits, boolean nowrap) {
        deflateState = new DeflateState();
        return deflateState.init(this, level, nowrap ? -bits : bits);
    }

    public final int deflate(int flush) {
        if (deflateState == null) return -2;

        return deflateState.deflate(this, flush);
    }

    public final int deflateEnd() {
        if (deflateState == null) return -2;
        int ret = deflateState.end();
        deflateState = null;
        return ret;
    }

    // Moves as much pending deflate output as fits into the output buffer;
    // the buffer state is printed when the copy would run past either array.
    public final void flushOutput() {
        // Example: 700 pending bytes and 512 free give a 512-byte copy, which leaves 188 pending
        // at offset 512.
        int len = deflateState.pendingCount;
        if (len > availOut) len = availOut;
        if (len == 0) return;

        if (deflateState.pendingBuffer.length <= deflateState.pendingOffset
                || outputBuffer.length <= nextOut
                || deflateState.pendingBuffer.length < (deflateState.pendingOffset + len)
                || outputBuffer.length < (nextOut + len)) {
            MultiME.out.println(deflateState.pendingBuffer.length+", "+deflateState.pendingOffset+", "+outputBuffer.length+", "+nextOut+", "+len);
            MultiME.out.println("avail_out=" + availOut);
        }

        System.arraycopy(deflateState.pendingBuffer, deflateState.pendingOffset, outputBuffer, nextOut, len);

        nextOut += len;
        deflateState.pendingOffset += len;
        totalOut += len;
        availOut -= len;
        deflateState.pendingCount -= len;
        // Once all pending output is drained the offset rewinds, so new pending bytes start at the
        // head of the buffer.
        if (deflateState.pendingCount == 0) {
            deflateState.pendingOffset = 0;
        }
    }

    // Copies up to size bytes of the remaining input into buf and updates
    // the input counters; the checksum is only kept when noWrap is 0.
    public final int read(byte[] buf, int start, int size) {
        int len = availIn;
        if (len > size) len = size;
        // Returns 0 when no input is left or size is 0, and leaves all counters untouched.
        if (len == 0) return 0;

        availIn -= len;

        // Needs deflateState. The checksum covers exactly the bytes about to be copied and is
        // taken before nextIn moves.
        if (deflateState.noWrap == 0) {
            adler = Adler32Checksum.update(adler, inputBuffer, nextIn, len);
        }

        System.arraycopy(inputBuffer, nextIn, buf, start, len);
        nextIn += len;
        totalIn += len;

        return len;
    }

    /**
     * Drops only the buffers and the checksum object. inflateState and deflateState stay for the
     * End calls.
     */
    public final void free() {
        inputBuffer = null;
        outputBuffer = null;
        msg = null;
        checksum = null;
    }

    public static void staticClinitSuperClone() {
        MultiME.classLoaded("cu");
    }

    public static void staticSuperCleaningRoutine() {
    }

    static {
        MultiME.classLoaded("cu");
    }
}
