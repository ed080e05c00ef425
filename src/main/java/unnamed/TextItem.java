/*
 * A BaseItem carrying a caption and a text value, with fixed style and spacing numbers; toString
 * formats the text.
 */
package unnamed;

import multime.MultiME;

public final class TextItem extends BaseItem {
    public String label;
    public TextStyle labelStyle;
    public String text;
    public TextStyle valueStyle;
    public long sizeBytes;

    public TextItem(String caption, String value) {
        super(caption);
        text = value;
        foregroundStyle = 65;
        selectedStyle = 66;
        spacing = 32;
    }

    public final String toString() {
        return format(text);
    }

    /**
     * Positive values drop by one and all others become 0: 3 gives 2, while 1 and 0 both give 0;
     * getFirstIndex does the same for firstIndex.
     */
    public final int getIndex() {
        return index > 0 ? index - 1 : 0;
    }

    public final int getFirstIndex() {
        return firstIndex > 0 ? firstIndex - 1 : 0;
    }

    public static void staticClinitSuperClone() {
        MultiME.classLoaded("cx");
    }

    public static void staticSuperCleaningRoutine() {
    }

    static {
        MultiME.classLoaded("cx");
    }
}
