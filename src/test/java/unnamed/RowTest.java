/*
 * Paints Row objects into 40 by 40 mutable images, which start white, and checks pixels. The tests
 * cover icon cells cut from a strip, the widths and line heights these give with text,
 * right-aligned underlined text in a set colour, and painting through a translated Graphics.
 */
package unnamed;

import static org.junit.Assert.assertEquals;

import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;
import javax.microedition.lcdui.User;

import org.junit.Test;

public class RowTest {
    /**
     * Pixels are compared as RGB, with alpha masked off by pixel().
     */
    private static final int WHITE = 0xffffff;
    private static final int RED = 0xff0000;

    @Test
    public void iconsTakeTheCellWidthAcrossAndItsHeightDown() {
        User.start();
        // two cells of 4 x 20: cell 0 blue, cell 1 red
        Image strip = Image.createImage(8, 20);
        Graphics g = strip.getGraphics();
        g.setColor(0x0000ff);
        g.fillRect(0, 0, 4, 20);
        g.setColor(RED);
        g.fillRect(4, 0, 4, 20);
        // The RenderContext cuts the strip into 4 by 20 cells. Icon code 1 picks the red cell, so
        // two codes give a row 8 wide and 20 high.
        Row row = new Row(new RenderContext(strip, 4, 20));
        row.addCode(1);
        row.addCode(1);
        assertEquals(8, row.getWidth());
        assertEquals(20, row.getLineHeight());
        Image image = paint(row);
        assertEquals(RED, pixel(image, 0, 0));
        assertEquals(RED, pixel(image, 7, 19));
        // Column 8 and row 20 are just outside the two icons, so they stay white.
        assertEquals(WHITE, pixel(image, 8, 0));
        assertEquals(WHITE, pixel(image, 0, 20));
        row.addElement("text");
        // Text adds its string width to the row width. The line height becomes the larger of the
        // icon height and the font height.
        assertEquals(8 + row.font.stringWidth("text"), row.getWidth());
        assertEquals(Math.max(20, row.font.getHeight()), row.getLineHeight());
    }

    @Test
    public void aRightAlignedStringEndsAtTheRightEdgeInTheColourBeforeIt() {
        User.start();
        Row row = new Row();
        // A code with 0x01 in the top byte sets the pen colour from its low 24 bits, here red, for
        // what follows.
        row.addCode(0x01000000 | RED);
        row.addRightAlign();
        row.addUnderline();
        row.addElement("W");
        Image image = paint(row);
        int width = row.font.stringWidth("W");
        int y = row.getLineHeight() - 1;
        // The underline runs from 39 - width to the right edge at 39. The column just left of it
        // stays white, so the text ends exactly at the edge.
        assertEquals(RED, pixel(image, 39, y));
        assertEquals(RED, pixel(image, 39 - width, y));
        assertEquals(WHITE, pixel(image, 38 - width, y));
    }

    @Test
    public void aNestedRowKeepsTheClipOfAShiftedPenAndAnIconCodeNeedsNoIcons() {
        User.start();
        // An empty nested row and icon code 0 in a row with no icon strip neither fail nor change
        // the line height. The height stays the font's.
        Row row = new Row();
        row.addElement(new Row());
        row.addCode(0);
        row.addCode(0x01000000 | RED);
        row.addUnderline();
        row.addElement("W");
        assertEquals(row.font.getHeight(), row.getLineHeight());
        Image image = Image.createImage(40, 40);
        Graphics g = image.getGraphics();
        // The shift of 10 must carry into the row's drawing: the underline starts at x 10, not at
        // 0.
        g.translate(10, 0);
        row.paint(g, 0, false);
        assertEquals(RED, pixel(image, 10, row.getLineHeight() - 1));
    }

    private static Image paint(Row row) {
        Image image = Image.createImage(40, 40);
        row.paint(image.getGraphics(), 0, false);
        return image;
    }

    private static int pixel(Image image, int x, int y) {
        int[] rgb = new int[1];
        image.getRGB(rgb, 0, 1, x, y, 1, 1);
        return rgb[0] & 0xffffff;
    }
}
