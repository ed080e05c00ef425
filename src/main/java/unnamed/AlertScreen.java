/*
 * Builds an alert, makes this object its command listener and shows it at once, remembering the
 * screen that was current just before. The class is abstract and defines no commandAction, so what
 * the alert's commands do is left to subclasses.
 */
package unnamed;

import javax.microedition.lcdui.Alert;
import javax.microedition.lcdui.AlertType;
import javax.microedition.lcdui.Command;
import javax.microedition.lcdui.CommandListener;
import javax.microedition.lcdui.Displayable;
import javax.microedition.lcdui.Image;

import multime.FakeDisplay;
import multime.MultiME;

/**
 * Shows an alert over the current screen and listens to its commands; previous is the screen to
 * return to.
 */
public abstract class AlertScreen implements CommandListener {
    public Alert alert;
    public FakeDisplay display;
    public Displayable previous;
    /**
     * Starts as the alert's standard dismiss command.
     */
    public Command defaultCommand = Alert.DISMISS_COMMAND;

    public AlertScreen(String title, String text, Image image, FakeDisplay display, AlertType type) {
        this.alert = new Alert(title, text, image, type);
        this.alert.setCommandListener(this);
        this.display = display;
        // This must be read before setCurrent below, or previous would be the alert itself.
        this.previous = display.getCurrent();
        display.setCurrent(this.alert);
    }

    /**
     * Makes the same call as the static initializer below.
     */
    public static void staticClinitSuperClone() {
        MultiME.classLoaded("AlertScreen");
    }

    public static void staticSuperCleaningRoutine() {
    }

    static {
        MultiME.classLoaded("AlertScreen");
    }
}
