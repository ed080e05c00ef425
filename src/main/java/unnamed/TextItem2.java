package unnamed;

import multime.MultiME;

/**
 * A title row: one string.
 */
public class TextItem2 extends a {
    public TextItem2(String text) {
        this.addElement(text);
    }

    public static void staticClinitSuperClone() {
        MultiME.classLoaded("TextItem2");
    }

    public static void staticSuperCleaningRoutine() {
    }

    static {
        MultiME.classLoaded("TextItem2");
    }
}
