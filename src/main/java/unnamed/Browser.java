/*
 * Drives the application's lifecycle on top of a FakeMIDlet, with all shared state kept in static
 * AppState fields. Each startApp first puts a BrowserCanvas back on screen if an alert is showing
 * or pending. After that, a resume from pause returns at once. Only the first start runs the
 * one-time setup: settings, resources and fonts are loaded, a BrowserCanvas is created and its run
 * method is started. destroyApp closes the canvas, drops it and shuts AppState down.
 */
package unnamed;

import javax.microedition.lcdui.Alert;

import multime.FakeDisplay;
import multime.FakeMIDlet;
import multime.MultiME;

public class Browser extends FakeMIDlet {
    public FakeDisplay display;
    public boolean paused;
    public boolean alertPending;

    public void startApp() {
        this.display = FakeDisplay.getDisplay(this);
        // This check runs before the pause check, so a resume after an alert also gets the canvas
        // back with the current display.
        if (AppState.canvas != null && (this.alertPending || this.display.getCurrent() instanceof Alert)) {
            AppState.canvas.display = this.display;
            this.alertPending = false;
            AppState.canvas.repaint();
            this.display.setCurrent(AppState.canvas);
        }
        // A start that follows pauseApp only clears the flag and skips the first-start setup.
        if (this.paused) {
            this.paused = false;
            return;
        }
        if (!AppState.firstStart) {
            return;
        }
        AppState.firstStart = false;
        AppState.isApplet = this.getAppProperty("applet") != null;
        AppState.initPlatform();
        AppState.initSettings();
        AppState.setMidlet(this);
        AppState.initResources();
        AppState.initFonts();
        AppState.canvas = new BrowserCanvas(this);
        AppState.initCanvas();
        this.alertPending = false;
        if (AppState.runDirectly) {
            // runs on the calling thread, not a new one
            new Thread(AppState.canvas).run();
        } else {
            this.display.callSerially(AppState.canvas);
        }
    }

    public void destroyApp(boolean unconditional) {
        if (AppState.canvas != null) {
            // Close the canvas before dropping its references.
            AppState.canvas.close();
            AppState.canvas.content = null;
            AppState.canvas.source = null;
            AppState.canvas = null;
        }
        AppState.shutdown();
    }

    public void pauseApp() {
        this.paused = true;
    }

    static {
        MultiME.classLoaded("Browser");
    }

    public static void staticClinitSuperClone() {
        MultiME.classLoaded("Browser");
    }

    public static void staticSuperCleaningRoutine() {
    }
}
