package unnamed;

import javax.microedition.lcdui.Font;

import multime.MultiME;

/**
 * The font rows are made with: the one AppState.initFonts chose, MIDP's default until then.
 */
public final class FontProvider {
    public static Font font;

    public static Font getDefaultFont() {
        return font == null ? Font.getDefaultFont() : font;
    }

    public static void staticClinitSuperClone() {
        MultiME.classLoaded("FontProvider");
    }

    public static void staticSuperCleaningRoutine() {
    }

    static {
        MultiME.classLoaded("FontProvider");
    }
}
