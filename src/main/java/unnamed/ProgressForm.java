/*
 * Shows an alert with a 30-step gauge and a cancel command, while a thread started in the
 * constructor advances the gauge once a second. If the gauge fills while running is still set, the
 * thread fires the default command itself, which calls the client's onTimeout and returns to the
 * previous screen. Any other command that MultiME does not take clears running, so the thread
 * stops at its next check.
 */
package unnamed;

import javax.microedition.lcdui.Alert;
import javax.microedition.lcdui.Command;
import javax.microedition.lcdui.Displayable;
import javax.microedition.lcdui.Gauge;

import multime.FakeDisplay;
import multime.MultiME;

public final class ProgressForm extends AlertScreen implements Runnable {
    private Command cancelCommand = new Command(Strings.cancel, Command.BACK, 2);
    private Gauge gauge;
    public boolean running;

    public ProgressForm(String title, String text, FakeDisplay display) {
        super(title, text, null, display, null);
        super.alert.setTimeout(Alert.FOREVER);
        // Maximum 30, starting at 1, so a timeout comes after 29 ticks, about 29 seconds.
        gauge = new Gauge(null, false, 30, 1);
        super.alert.setIndicator(gauge);
        super.alert.addCommand(cancelCommand);
        new Thread(this).start();
    }

    public final void commandAction(Command c, Displayable d) {
        if (!MultiME.previewCommandAction(this, c, d)) {
            if (c == super.defaultCommand) {
                // running is cleared before onTimeout, so a second call only shows the previous
                // screen again.
                if (running) {
                    running = false;
                    AppCore.getInstance().client.onTimeout();
                }
            }
            running = false;
            super.display.setCurrent(super.previous);
        }
    }

    public final void run() {
        running = true;
        while (running) {
            try {
                Thread.sleep(1000);
            } catch (Exception e) {
                // An interrupted sleep also leaves the loop with running still set, so it ends in
                // the timeout path below.
                break;
            }
            int v = gauge.getValue() + 1;
            gauge.setValue(v);
            if (v >= 30)
                break;
        }
        // After a cancel the user has moved on, so nothing more is shown.
        if (running)
            commandAction(super.defaultCommand, super.alert);
    }

    public static void staticClinitSuperClone() {
        MultiME.classLoaded("dd");
    }

    public static void staticSuperCleaningRoutine() {
    }

    static {
        MultiME.classLoaded("dd");
    }
}
