/*
 * Draws one path of the file list as a single line of text in the shared row font. Its height is
 * that font's height, so it fits screens that stack Drawables.
 */
package unnamed;

import javax.microedition.lcdui.Graphics;

import multime.MultiME;

/**
 * One path of the client's file list and how deep it lies.
 */
public final class FileEntry implements Drawable {
    public String path;
    public int depth;

    /**
     * This is a plain string prefix test: "/a" also matches "/ab/c", not only paths inside /a.
     */
    public final boolean matchesPath(String prefix) {
        return this.path.startsWith(prefix);
    }

    public final String getPath() {
        return this.path;
    }

    /**
     * Draws at the origin, since the screen has already translated to the row's top; y and focused
     * are not read.
     */
    public final void paint(Graphics g, int y, boolean focused) {
        g.setFont(FontProvider.getDefaultFont());
        g.drawString(this.path, 0, 0, Graphics.TOP | Graphics.LEFT);
    }

    public final int getLineHeight() {
        return FontProvider.getDefaultFont().getHeight();
    }

    public static void staticClinitSuperClone() {
        MultiME.classLoaded("FileEntry");
    }

    public static void staticSuperCleaningRoutine() {
    }

    static {
        MultiME.classLoaded("FileEntry");
    }
}
