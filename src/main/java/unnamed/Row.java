/*
 * Lays out and paints one line of mixed items kept in the Vector: strings, Integer codes and
 * nested Drawables. The top byte of a code picks its kind: 0 is an icon drawn through the
 * RenderContext, 1 sets the colour, 2 switches to right alignment, 3 underlines the next string.
 * Width and line height are worked out on demand and cached. Only addElement and setElementAt
 * clear those caches.
 */
package unnamed;

import java.util.Vector;

import javax.microedition.lcdui.Font;
import javax.microedition.lcdui.Graphics;

import multime.MultiME;

/**
 * One row of strings, icons, nested drawables and formatting codes.
 */
public class Row extends Vector implements Drawable {
    public Font font = FontProvider.getDefaultFont();
    /**
     * Zero means not yet computed, so an empty row is measured again on every call.
     */
    private int cachedLineHeight;
    private int cachedWidth;
    /**
     * Supplies the icon size and draws icons. When it is null, icons are skipped and take no
     * space.
     */
    private RenderContext context;
    private int lineSpacing = LayoutDefaults.lineSpacing;
    public int margin = LayoutDefaults.margin;

    public Row() {
    }

    public Row(RenderContext context) {
        this();
        this.context = context;
    }

    private int getContextWidth() {
        return this.context == null ? 0 : this.context.width;
    }

    private int getContextHeight() {
        return this.context == null ? 0 : this.context.height;
    }

    public final int getMargin() {
        return this.margin;
    }

    public final int getLineSpacing() {
        return this.lineSpacing;
    }

    public final void init() {
    }

    public final void paint(Graphics g, int y, boolean focused) {
        boolean rightAligned = false;
        boolean underline = false;
        int x = 0;
        // Centres the icon and the text vertically, because subtraction binds before the shift: a
        // line height of 20 with 12-pixel icons gives iconY = 4.
        int iconY = this.getLineHeight() - this.getContextHeight() >> 1;
        int textY = this.getLineHeight() - this.font.getHeight() >> 1;
        int iconWidth = this.getContextWidth();
        g.setFont(this.font);
        for (int index = 0; index < this.elementCount; index++) {
            Object item = this.elementData[index];
            if (item != null) {
                if (item instanceof String) {
                    int width = this.font.stringWidth((String)item);
                    // Right-aligned items are placed right to left in list order. With a clip
                    // width of 100, x starts at 99, and a 30-pixel string is drawn at 69, where
                    // the next item then ends.
                    if (rightAligned) {
                        x -= width;
                    }
                    g.drawString((String)item, x, textY, Graphics.TOP | Graphics.LEFT);
                    // The underline runs on the bottom pixel row of the line and is cleared after
                    // one string.
                    if (underline) {
                        int lineY = this.getLineHeight() - 1;
                        g.drawLine(x, lineY, x + width, lineY);
                        underline = false;
                    }
                    if (!rightAligned) {
                        x += width;
                    }
                } else if (item instanceof Integer) {
                    int code = ((Integer)item).intValue();
                    // the top byte selects the kind of code
                    switch (code & 0xff000000) {
                        // Without a context the icon is skipped and x stays where it is.
                        case 0: {
                            // icon
                            if (this.context == null) {
                                break;
                            }
                            if (rightAligned) {
                                x -= iconWidth;
                            }
                            this.context.drawIcon(g, code, x, iconY);
                            if (!rightAligned) {
                                x += iconWidth;
                            }
                            break;
                        }
                        // Only the low 24 bits are used as RGB, so code 0x01FF0000 sets colour
                        // 0xFF0000.
                        case 0x01000000: {
                            // colour
                            g.setColor(0xffffff & code);
                            break;
                        }
                        case 0x02000000: {
                            // right alignment
                            rightAligned = true;
                            // The start point is the clip width minus one, counted from 0 rather
                            // than from the clip's x. Each further alignment code resets x to that
                            // edge.
                            x = g.getClipWidth() - 1;
                            break;
                        }
                        case 0x03000000: {
                            // underline the next string
                            underline = true;
                            break;
                        }
                        // Codes with any other top byte are ignored.
                        default:
                            break;
                    }
                } else if (item instanceof Drawable) {
                    // A nested drawable may change the clip, so it is saved and restored after it
                    // paints.
                    int clipX = g.getClipX();
                    int clipY = g.getClipY();
                    int clipWidth = g.getClipWidth();
                    int clipHeight = g.getClipHeight();
                    ((Drawable)item).paint(g, 0, false);
                    // The nested drawable is given y 0 and does not move x.
                    g.setClip(clipX, clipY, clipWidth, clipHeight);
                }
            }
        }
    }

    /**
     * Adds up string widths and one context width per icon code. Other codes and nested drawables
     * add nothing. For example, a 12-pixel string plus one 16-pixel icon gives 28. A result of 0
     * is never cached.
     */
    public final int getWidth() {
        if (this.cachedWidth > 0) {
            return this.cachedWidth;
        }
        int width = 0;
        int iconWidth = this.getContextWidth();
        for (int index = 0; index < this.elementCount; index++) {
            Object item = this.elementData[index];
            if (item != null) {
                if (item instanceof String) {
                    width += this.font.stringWidth((String)item);
                    continue;
                }
                if (item instanceof Integer && this.context != null) {
                    switch ((Integer)item & 0xff000000) {
                        case 0:
                            width += iconWidth;
                            break;
                        default:
                            break;
                    }
                }
            }
        }
        this.cachedWidth = width;
        return width;
    }

    /**
     * Clears both caches. An index past the end grows the row to index + 1, so setting index 5 on
     * a row of 2 leaves indices 2 to 4 null, and paint and the size loops skip those nulls.
     */
    public void setElementAt(Object item, int index) {
        this.cachedWidth = 0;
        this.cachedLineHeight = 0;
        if (index >= this.elementCount) {
            this.setSize(index + 1);
        }
        super.setElementAt(item, index);
    }

    /**
     * Takes the largest of the font height for strings, the context height for icons and each
     * nested drawable's own line height. Other codes count as 0, and a row of only such codes has
     * height 0.
     */
    public final int getLineHeight() {
        if (this.cachedLineHeight != 0) {
            return this.cachedLineHeight;
        }
        for (int index = 0; index < this.elementCount; index++) {
            int height = 0;
            Object item = this.elementData[index];
            if (item != null) {
                if (item instanceof String) {
                    height = this.font.getHeight();
                } else if (item instanceof Integer) {
                    if ((((Integer)item).intValue() & 0xff000000) == 0) {
                        height = this.getContextHeight();
                    }
                } else if (item instanceof Drawable) {
                    height = ((Drawable)item).getLineHeight();
                }
                if (height > this.cachedLineHeight) {
                    this.cachedLineHeight = height;
                }
            }
        }
        return this.cachedLineHeight;
    }

    public void addElement(Object item) {
        this.cachedWidth = 0;
        this.cachedLineHeight = 0;
        super.addElement(item);
    }

    /**
     * A code whose top byte is 0 is used as the icon value passed to drawIcon.
     */
    public final void addCode(int code) {
        this.addElement(new Integer(code));
    }

    public final void addRightAlign() {
        // the right-alignment code
        this.addElement(new Integer(0x02000000));
    }

    public final void addUnderline() {
        // the underline-next-string code
        this.addElement(new Integer(0x03000000));
    }

    public final String getText() {
        // There is no text to return, so the result is always null.
        return null;
    }

    static {
        MultiME.classLoaded("a");
    }

    public static void staticClinitSuperClone() {
        MultiME.classLoaded("a");
    }

    public static void staticSuperCleaningRoutine() {
    }
}
