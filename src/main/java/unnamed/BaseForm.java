package unnamed;

import javax.microedition.lcdui.Canvas;
import javax.microedition.lcdui.Displayable;
import javax.microedition.lcdui.Graphics;

import multime.FakeDisplay;
import multime.MultiME;

/**
 * A list screen: a title row, then the rows getItem gives, one of them selected. Up and down move
 * the selection and fire calls select. close shows the screen that was current when this one was
 * made.
 */
public abstract class BaseForm extends Canvas {
    public FakeDisplay display;
    public Displayable returnForm;
    public Drawable titleItem;
    public int selectedIndex;

    public BaseForm() {
        this(FakeDisplay.getDisplay(AppState.midlet));
    }

    public BaseForm(FakeDisplay display) {
        this.display = display;
        this.returnForm = display.getCurrent();
    }

    public abstract Drawable getItem(int index);

    public abstract int getItemCount();

    /**
     * Throws when there are no rows.
     */
    public final Drawable getSelectedEntry() {
        return getItem(selectedIndex);
    }

    /**
     * What fire does; a screen that has something to do with the selected row fills it.
     */
    public void select() {
    }

    public void close() {
        display.setCurrent(returnForm);
    }

    protected void paint(Graphics g) {
        g.setColor(0xffffff);
        g.fillRect(0, 0, getWidth(), getHeight());
        int y = 0;
        if (titleItem != null) {
            y = paintRow(g, titleItem, y, false);
        }
        for (int index = 0; index < getItemCount(); index++) {
            y = paintRow(g, getItem(index), y, index == selectedIndex);
        }
    }

    private int paintRow(Graphics g, Drawable row, int y, boolean focused) {
        int height = row.getLineHeight();
        // the selected row stands on a grey bar
        g.setColor(focused ? 0xc0c0c0 : 0xffffff);
        g.fillRect(0, y, getWidth(), height);
        g.setColor(0);
        g.translate(0, y);
        row.paint(g, y, focused);
        g.translate(0, -y);
        return y + height;
    }

    public void __keyPressed(int keyCode) {
        switch (getGameAction(keyCode)) {
            case UP:
                if (selectedIndex > 0) {
                    selectedIndex--;
                }
                break;
            case DOWN:
                if (selectedIndex < getItemCount() - 1) {
                    selectedIndex++;
                }
                break;
            case FIRE:
                select();
                break;
            default:
                break;
        }
        repaint();
    }

    public void __keyRepeated(int keyCode) {
        __keyPressed(keyCode);
    }

    public void __keyReleased(int keyCode) {
    }

    public static void staticClinitSuperClone() {
        MultiME.classLoaded("BaseForm");
    }

    public static void staticSuperCleaningRoutine() {
    }

    static {
        MultiME.classLoaded("BaseForm");
    }
}
