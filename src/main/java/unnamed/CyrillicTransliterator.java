/*
 * Romanises Cyrillic text by replacing each letter from U+0410 to U+044F, plus U+0401 and U+0451,
 * with one to three Latin characters from a lookup table, and copying every other character
 * unchanged. transliterate fills the table through initTable on each call while initialized is
 * false, then walks the input once. It appends into a buffer sized for the longest expansion. The
 * static block or staticClinitSuperClone must have allocated table and lengths first, and
 * staticSuperCleaningRoutine sets them to null.
 */
package unnamed;

import multime.MultiME;

public final class CyrillicTransliterator {
    /**
     * Row i holds the Latin spelling for code point 1000 + i; rows are six chars wide but only the
     * first lengths[i] are copied, so the unused tail of a row is never read.
     */
    public static char[][] table;
    public static int[] lengths;
    public static boolean initialized;

    /**
     * Uppercase letters fill slots 40 to 71 and lowercase slots 72 to 103, in alphabet order, with
     * the two letters outside that block at 25 and 105. Every slot the range check in
     * transliterate can reach gets a spelling, so no reachable slot has length 0.
     */
    private static void initTable() {
        table[40] = "A".toCharArray();
        lengths[40] = 1;
        table[41] = "B".toCharArray();
        lengths[41] = 1;
        table[42] = "V".toCharArray();
        lengths[42] = 1;
        table[43] = "G".toCharArray();
        lengths[43] = 1;
        table[44] = "D".toCharArray();
        lengths[44] = 1;
        table[45] = "E".toCharArray();
        lengths[45] = 1;

        // U+0401 is 1025, so it sits at slot 25, apart from the main block.
        table[25] = "Yo".toCharArray();
        lengths[25] = 2;

        table[46] = "Zh".toCharArray();
        lengths[46] = 2;
        table[47] = "Z".toCharArray();
        lengths[47] = 1;
        table[48] = "I".toCharArray();
        lengths[48] = 1;
        table[49] = "J".toCharArray();
        lengths[49] = 1;
        table[50] = "K".toCharArray();
        lengths[50] = 1;
        table[51] = "L".toCharArray();
        lengths[51] = 1;
        table[52] = "M".toCharArray();
        lengths[52] = 1;
        table[53] = "N".toCharArray();
        lengths[53] = 1;
        table[54] = "O".toCharArray();
        lengths[54] = 1;
        table[55] = "P".toCharArray();
        lengths[55] = 1;
        table[56] = "R".toCharArray();
        lengths[56] = 1;
        table[57] = "S".toCharArray();
        lengths[57] = 1;
        table[58] = "T".toCharArray();
        lengths[58] = 1;
        table[59] = "U".toCharArray();
        lengths[59] = 1;
        table[60] = "F".toCharArray();
        lengths[60] = 1;
        table[61] = "H".toCharArray();
        lengths[61] = 1;
        table[62] = "C".toCharArray();
        lengths[62] = 1;
        table[63] = "Ch".toCharArray();
        lengths[63] = 2;
        table[64] = "Sh".toCharArray();
        lengths[64] = 2;
        table[65] = "Sch".toCharArray();
        lengths[65] = 3;
        table[66] = "\"".toCharArray();
        lengths[66] = 1;
        table[67] = "Y".toCharArray();
        lengths[67] = 1;
        table[68] = "'".toCharArray();
        lengths[68] = 1;
        table[69] = "E".toCharArray();
        lengths[69] = 1;
        table[70] = "Yu".toCharArray();
        lengths[70] = 2;
        table[71] = "Ya".toCharArray();
        lengths[71] = 2;

        table[72] = "a".toCharArray();
        lengths[72] = 1;
        table[73] = "b".toCharArray();
        lengths[73] = 1;
        table[74] = "v".toCharArray();
        lengths[74] = 1;
        table[75] = "g".toCharArray();
        lengths[75] = 1;
        table[76] = "d".toCharArray();
        lengths[76] = 1;
        table[77] = "e".toCharArray();
        lengths[77] = 1;

        // U+0451 is 1105, hence slot 105, the last row of the 106-row table.
        table[105] = "yo".toCharArray();
        lengths[105] = 2;
        table[78] = "zh".toCharArray();
        lengths[78] = 2;
        table[79] = "z".toCharArray();
        lengths[79] = 1;
        table[80] = "i".toCharArray();
        lengths[80] = 1;
        table[81] = "j".toCharArray();
        lengths[81] = 1;
        table[82] = "k".toCharArray();
        lengths[82] = 1;
        table[83] = "l".toCharArray();
        lengths[83] = 1;
        table[84] = "m".toCharArray();
        lengths[84] = 1;
        table[85] = "n".toCharArray();
        lengths[85] = 1;
        table[86] = "o".toCharArray();
        lengths[86] = 1;
        table[87] = "p".toCharArray();
        lengths[87] = 1;
        table[88] = "r".toCharArray();
        lengths[88] = 1;
        table[89] = "s".toCharArray();
        lengths[89] = 1;
        table[90] = "t".toCharArray();
        lengths[90] = 1;
        table[91] = "u".toCharArray();
        lengths[91] = 1;
        table[92] = "f".toCharArray();
        lengths[92] = 1;
        table[93] = "h".toCharArray();
        lengths[93] = 1;
        table[94] = "c".toCharArray();
        lengths[94] = 1;
        table[95] = "ch".toCharArray();
        lengths[95] = 2;
        table[96] = "sh".toCharArray();
        lengths[96] = 2;
        table[97] = "sch".toCharArray();
        lengths[97] = 3;
        table[98] = "\"".toCharArray();
        lengths[98] = 1;
        table[99] = "y".toCharArray();
        lengths[99] = 1;
        table[100] = "'".toCharArray();
        lengths[100] = 1;
        table[101] = "e".toCharArray();
        lengths[101] = 1;
        table[102] = "yu".toCharArray();
        lengths[102] = 2;
        table[103] = "ya".toCharArray();
        lengths[103] = 2;
    }

    public static String transliterate(String text) {
        if (!initialized) {
            initTable();
        }
        // Three chars per input char is enough because the longest spellings, at slots 65 and 97,
        // have length 3; an empty text gives an empty buffer and an empty result.
        char[] buffer = new char[text.length() * 3];
        // bptr points at the last filled slot, so it starts at -1 and is incremented before each
        // store.
        int bptr = -1;
        char[] ch = text.toCharArray();
        for (int i = 0; i <= text.length() - 1; i++) {
            char c = ch[i];
            // Example: U+0429 is 1065, slot 65, so it expands to Sch and bptr moves three places;
            // U+0438 is 1080, slot 80, giving i, so the pair becomes Schi.
            if (((c >= '\u0410') && (c <= '\u044f')) || (c == '\u0401') || (c == '\u0451')) {
                // table slots are indexed by code point minus 1000
                int idx = c - 1000;
                for (int j = 0; j < lengths[idx]; j ++) {
                    bptr ++;
                    buffer[bptr] = table[c - 1000][j];
                }
            } else {
                bptr ++;
                buffer[bptr] = ch[i];
            }
        }
        // bptr + 1 is the count of filled chars, so only the written part of the oversized buffer
        // becomes the String.
        return new String(buffer, 0, bptr + 1);
    }

    /**
     * Repeats the static initializer: fresh empty arrays and initialized false.
     */
    public static void staticClinitSuperClone() {
        MultiME.classLoaded("cs");
        table = new char[106][6];
        lengths = new int[106];
        initialized = false;
    }

    /**
     * After this, transliterate throws until staticClinitSuperClone allocates the arrays again.
     */
    public static void staticSuperCleaningRoutine() {
        table = null;
        lengths = null;
        initialized = false;
    }

    static {
        MultiME.classLoaded("cs");
        table = new char[106][6];
        lengths = new int[106];
        initialized = false;
    }
}
