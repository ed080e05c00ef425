/*
 * A text field built like an ordinary TextField from label, text, maxSize and constraints. The
 * constructor takes name and display as well, but stores neither of them.
 */
package unnamed;

import javax.microedition.lcdui.TextField;

import multime.FakeDisplay;
import multime.MultiME;

/**
 * The path field of a form that a file browser fills.
 */
public final class PathTextField extends TextField {
    public PathTextField(String label, String text, int maxSize, int constraints, String name, FakeDisplay display) {
        super(label, text, maxSize, constraints);
    }

    public static void staticClinitSuperClone() {
        MultiME.classLoaded("PathTextField");
    }

    public static void staticSuperCleaningRoutine() {
    }

    static {
        MultiME.classLoaded("PathTextField");
    }
}
