/*
 * Shows the Strings of a non-empty Vector as an implicit List with back and select commands, after
 * remembering the screen that was current. Any command MultiME does not take returns to that
 * screen, including the select command an implicit List sends when an entry is chosen. With an
 * empty Vector the constructor returns at once, so list stays null and nothing is shown.
 */
package unnamed;

import java.util.Enumeration;
import java.util.Vector;

import javax.microedition.lcdui.Choice;
import javax.microedition.lcdui.Command;
import javax.microedition.lcdui.CommandListener;
import javax.microedition.lcdui.Displayable;

import multime.FakeDisplay;
import multime.MultiME;

public final class SelectionList implements CommandListener {
    private FakeDisplay display;
    private Displayable previous;
    public javax.microedition.lcdui.List list;
    public Command backCommand = new Command(Strings.back, Command.BACK, 99);
    public Command selectCommand = new Command(Strings.select, Command.OK, 1);

    public SelectionList(FakeDisplay display, String name, Vector items) {
        if (items.isEmpty()) {
            return;
        }
        list = new javax.microedition.lcdui.List(name, Choice.IMPLICIT);
        Enumeration enu = items.elements();
        while (enu.hasMoreElements()) {
            // Each element is cast to String, so any other type throws ClassCastException.
            list.append((String) enu.nextElement(), null);
        }
        list.addCommand(backCommand);
        list.addCommand(selectCommand);
        // Read before the list is shown, so previous is the screen being replaced.
        previous = display.getCurrent();
        this.display = display;
        list.setCommandListener(this);
        display.setCurrent(list);
    }

    public final void commandAction(Command command, Displayable displayable) {
        if (!MultiME.previewCommandAction(this, command, displayable)) {
            display.setCurrent(previous);
        }
    }

    public static void staticClinitSuperClone() {
        MultiME.classLoaded("ct");
    }

    public static void staticSuperCleaningRoutine() {
    }

    static {
        MultiME.classLoaded("ct");
    }
}
