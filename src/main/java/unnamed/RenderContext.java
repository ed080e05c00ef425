package unnamed;

import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

import multime.MultiME;

/**
 * An icon strip: one image cut into cells of width x height, side by side, numbered from 0 at the
 * left.
 */
public final class RenderContext {
    public Image image;
    public int width;
    public int height;

    public RenderContext(Image image, int width, int height) {
        this.image = image;
        this.width = width;
        this.height = height;
    }

    /**
     * Draws the cell the low three bytes of code name at x, y; the clip is narrowed to that cell
     * and restored afterwards.
     */
    public final void drawIcon(Graphics g, int code, int x, int y) {
        int cell = code & 0xffffff;
        int clipX = g.getClipX();
        int clipY = g.getClipY();
        int clipWidth = g.getClipWidth();
        int clipHeight = g.getClipHeight();
        g.clipRect(x, y, this.width, this.height);
        g.drawImage(this.image, x - cell * this.width, y, Graphics.TOP | Graphics.LEFT);
        g.setClip(clipX, clipY, clipWidth, clipHeight);
    }

    public static void staticClinitSuperClone() {
        MultiME.classLoaded("RenderContext");
    }

    public static void staticSuperCleaningRoutine() {
    }

    static {
        MultiME.classLoaded("RenderContext");
    }
}
