package unnamed;

import multime.MultiME;

/**
 * A captioned item: index and firstIndex are 1-based, 0 for none; the styles and spacing say how
 * it is drawn.
 */
public abstract class BaseItem {
    public String caption;
    public int index;
    public int firstIndex;
    public int foregroundStyle;
    public int selectedStyle;
    public int spacing;

    public BaseItem(String caption) {
        this.caption = caption;
    }

    /**
     * The caption and the value as one line.
     */
    public final String format(String value) {
        return caption + ": " + value;
    }

    public static void staticClinitSuperClone() {
        MultiME.classLoaded("BaseItem");
    }

    public static void staticSuperCleaningRoutine() {
    }

    static {
        MultiME.classLoaded("BaseItem");
    }
}
