/*
 * A list screen whose rows are the objects held in content, fetched by index for painting and key
 * handling. Anything added that is not a Drawable fails with a cast error when its row is fetched.
 * Because run only makes the canvas current, it can be passed anywhere a Runnable is taken.
 */
package unnamed;

import java.util.Vector;

import multime.FakeDisplay;
import multime.MultiME;

/**
 * The app's main screen: its rows are content.
 */
public final class BrowserCanvas extends BaseForm implements Runnable {
    public Vector content = new Vector();
    public Browser source;

    public BrowserCanvas(Browser source) {
        // returnForm comes from the display of source, so it is the screen that was current there.
        super(FakeDisplay.getDisplay(source));
        this.source = source;
    }

    public final Drawable getItem(int index) {
        return (Drawable) content.elementAt(index);
    }

    public final int getItemCount() {
        return content.size();
    }

    /**
     * Shows the canvas.
     */
    public final void run() {
        display.setCurrent(this);
    }

    public static void staticClinitSuperClone() {
        MultiME.classLoaded("BrowserCanvas");
    }

    public static void staticSuperCleaningRoutine() {
    }

    static {
        MultiME.classLoaded("BrowserCanvas");
    }
}
