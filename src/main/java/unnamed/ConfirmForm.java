/*
 * Shows a form titled with the question and the answer text below a blank line, replacing whatever
 * screen was current. Unless MultiME.previewCommandAction takes the command, either command puts
 * the previous screen back. Only the OK command then calls the listener's onConfirm, which is
 * skipped when no listener was given.
 */
package unnamed;

import javax.microedition.lcdui.Command;
import javax.microedition.lcdui.CommandListener;
import javax.microedition.lcdui.Displayable;
import javax.microedition.lcdui.Form;

import multime.FakeDisplay;
import multime.MultiME;

public final class ConfirmForm extends Form implements CommandListener {
    private FakeDisplay display;
    private Displayable previous;
    private ConfirmListener callback;

    public Command okCommand = new Command(Strings.yes, Command.OK, 1);
    public Command cancelCommand = new Command(Strings.no, Command.BACK, 99);

    public ConfirmForm(FakeDisplay display, String question, String answer, ConfirmListener callback) {
        super(question);
        this.addCommand(okCommand);
        this.addCommand(cancelCommand);
        this.setCommandListener(this);
        this.callback = callback;
        this.append("\n");
        this.append(answer);
        this.display = display;
        // Read before setCurrent(this), so previous is the screen being replaced rather than this
        // form.
        previous = display.getCurrent();
        display.setCurrent(this);
    }

    public final void commandAction(Command c, Displayable d) {
        if (!MultiME.previewCommandAction(this, c, d)) {
            // The previous screen is restored before onConfirm runs, so a screen the callback
            // shows is not then replaced by the restore.
            restoreDisplay();
            if (c == this.okCommand) {
                invokeCallback();
            }
        }
    }

    private void invokeCallback() {
        if (callback != null) {
            callback.onConfirm();
        }
    }

    private void restoreDisplay() {
        if (display != null) {
            display.setCurrent(previous);
        }
    }

    public static void staticClinitSuperClone() {
        MultiME.classLoaded("da");
    }

    public static void staticSuperCleaningRoutine() {
    }

    static {
        MultiME.classLoaded("da");
    }
}
