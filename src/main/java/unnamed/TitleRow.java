/*
 * Builds a Row whose only element is the given string, added through Row.addElement.
 */
package unnamed;

import multime.MultiME;

/**
 * A title row: one string.
 */
public class TitleRow extends Row {
    public TitleRow(String text) {
        this.addElement(text);
    }

    public static void staticClinitSuperClone() {
        MultiME.classLoaded("TitleRow");
    }

    public static void staticSuperCleaningRoutine() {
    }

    static {
        MultiME.classLoaded("TitleRow");
    }
}
