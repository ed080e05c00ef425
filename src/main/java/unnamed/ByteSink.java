/*
 * Turns bulk and string writes into single writeByte calls for a subclass to store. It reads the
 * data array back as raw bytes or as lowercase hex, both only once finished is set, and returns
 * null before that.
 */
package unnamed;

import multime.MultiME;

public abstract class ByteSink {
    public byte[] data;
    public boolean finished;

    public final synchronized void write(byte[] b, int off, int len) {
        for (int i = 0; i < len; i++) {
            writeByte(b[i + off]);
        }
    }

    public synchronized void write(byte[] b) {
        write(b, 0, b.length);
    }

    public abstract void writeByte(byte b);

    /**
     * Keeps only the low 8 bits of each char, so U+0410 is written as 0x10.
     */
    public final void writeString(String s) {
        char[] c = s.toCharArray();
        for (int i = 0; i < c.length; i++) {
            this.writeByte((byte) (c[i] & 0xff));
        }
    }

    public final byte[] getData() {
        return finished ? data : null;
    }

    public final String getHex() {
        if (!finished) {
            return null;
        }
        StringBuffer sb = new StringBuffer();
        // Two lowercase digits per byte, high nibble first: byte -1 gives ff.
        for (int i = 0; i < data.length; i++) {
            char c = (char) ((data[i] >> 4) & 0x0F);
            sb.append((char) (c > 9 ? (c - 10) + 'a' : c + '0'));
            c = (char) (data[i] & 0x0F);
            sb.append((char) (c > 9 ? (c - 10) + 'a' : c + '0'));
        }
        return sb.toString();
    }

    public static void staticClinitSuperClone() {
        MultiME.classLoaded("db");
    }

    public static void staticSuperCleaningRoutine() {
    }

    static {
        MultiME.classLoaded("db");
    }
}
