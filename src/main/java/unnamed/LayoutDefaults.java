/*
 * Pixel spacing that each new Row copies when it is built, so a later change affects only rows
 * made afterwards.
 */
package unnamed;

import multime.MultiME;

/**
 * Spacing a row starts with, in pixels.
 */
public final class LayoutDefaults {
    public static int lineSpacing = 2;
    public static int margin = 2;

    public static void staticClinitSuperClone() {
        MultiME.classLoaded("LayoutDefaults");
    }

    public static void staticSuperCleaningRoutine() {
    }

    static {
        MultiME.classLoaded("LayoutDefaults");
    }
}
