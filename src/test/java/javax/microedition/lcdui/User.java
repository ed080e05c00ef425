package javax.microedition.lcdui;

import java.util.Enumeration;

import org.microemu.app.Headless;

import unnamed.AppState;
import unnamed.Browser;

/**
 * Test helper: starts the app in the emulator once per JVM and gives its screens the commands and
 * keys a user would. It sits in lcdui's package to reach a screen's commands and listener.
 */
public final class User {
    public static Browser start() {
        if (AppState.midlet == null) {
            Headless.main(new String[] {"--appclassloader", "system", "--impl", "org.microemu.cldc.file.FileSystem", "unnamed.Browser"});
            while (AppState.canvas == null || current() != AppState.canvas) {
                pause();
            }
        }
        return (Browser) AppState.midlet;
    }

    public static Displayable current() {
        return Display.getDisplay(AppState.midlet).getCurrent();
    }

    /**
     * Waits up to five seconds for the emulator's event thread to show a screen other than
     * before, and returns what is shown then.
     */
    public static Displayable shownAfter(Displayable before) {
        for (int i = 0; i < 100 && current() == before; i++) {
            pause();
        }
        return current();
    }

    /**
     * Shows d and waits until it is current.
     */
    public static void show(Displayable d) {
        Display.getDisplay(AppState.midlet).setCurrent(d);
        while (current() != d) {
            pause();
        }
    }

    public static void command(Displayable d, String label) {
        for (Enumeration e = d.getCommands().elements(); e.hasMoreElements();) {
            Command c = (Command) e.nextElement();
            if (c.getLabel().equals(label)) {
                d.getCommandListener().commandAction(c, d);
                return;
            }
        }
        throw new AssertionError("no command " + label);
    }

    /**
     * Picks a row of an implicit list.
     */
    public static void choose(List list, String row) {
        for (int i = 0; i < list.size(); i++) {
            if (list.getString(i).equals(row)) {
                list.setSelectedIndex(i, true);
                list.getCommandListener().commandAction(List.SELECT_COMMAND, list);
                return;
            }
        }
        throw new AssertionError("no row " + row);
    }

    public static void key(Canvas c, int gameAction) {
        c.keyPressed(c.getKeyCode(gameAction));
    }

    private static void pause() {
        try {
            Thread.sleep(50);
        } catch (InterruptedException e) {
            throw new AssertionError(e);
        }
    }
}
