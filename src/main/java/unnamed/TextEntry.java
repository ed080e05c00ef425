/*
 * Draws one line of text as a Drawable, in the default font's face and size with only the style
 * given by the caller.
 */
package unnamed;

import javax.microedition.lcdui.Font;
import javax.microedition.lcdui.Graphics;

import multime.MultiME;

/**
 * A line of text in a font of the given Font style; a negative height takes the font's.
 */
public final class TextEntry implements Drawable {
    public String text;
    public Font font;
    public int height;

    public TextEntry(String text, int style, int height) {
        this.text = text;
        Font base = FontProvider.getDefaultFont();
        // Only the style comes from the caller; face and size stay those of FontProvider's default
        // font.
        this.font = Font.getFont(base.getFace(), style, base.getSize());
        // A negative height is replaced by the font's height; a height of 30 is kept even if the
        // font is shorter or taller.
        this.height = height < 0 ? this.font.getHeight() : height;
    }

    public final void paint(Graphics g, int y, boolean focused) {
        g.setFont(this.font);
        // Draws at the origin of g; y and focused do not change the drawing.
        g.drawString(this.text, 0, 0, Graphics.TOP | Graphics.LEFT);
    }

    public final int getLineHeight() {
        return this.height;
    }

    public static void staticClinitSuperClone() {
        MultiME.classLoaded("TextEntry");
    }

    public static void staticSuperCleaningRoutine() {
    }

    static {
        MultiME.classLoaded("TextEntry");
    }
}
