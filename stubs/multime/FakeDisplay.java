/*
 * Stand-in for the MultiME runtime (the tool that runs several MIDlets as one); no registry
 * serves it. With one MIDlet, its display is the MIDlet's own Display.
 */
package multime;

import javax.microedition.lcdui.Display;
import javax.microedition.lcdui.Displayable;

public class FakeDisplay {
    private Display display;

    private FakeDisplay(Display display) {
        this.display = display;
    }

    public static FakeDisplay getDisplay(FakeMIDlet midlet) {
        return new FakeDisplay(Display.getDisplay(midlet));
    }

    public Displayable getCurrent() {
        return display.getCurrent();
    }

    public void setCurrent(Displayable next) {
        display.setCurrent(next);
    }

    public void callSerially(Runnable r) {
        display.callSerially(r);
    }
}
