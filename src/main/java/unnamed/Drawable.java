package unnamed;

import javax.microedition.lcdui.Graphics;

/**
 * A row that paints itself with its top at the graphics origin; y is where the screen placed it.
 */
public interface Drawable {
    public abstract void paint(Graphics g, int y, boolean focused);

    public abstract int getLineHeight();
}
