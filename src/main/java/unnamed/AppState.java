package unnamed;

import javax.microedition.lcdui.Font;
import javax.microedition.lcdui.Image;

import multime.FakeMIDlet;
import multime.MultiME;

/**
 * What the app sets up once per process, and the settings it keeps across runs.
 */
public final class AppState {
    public static BrowserCanvas canvas;
    public static FakeMIDlet midlet;
    public static RenderContext icons;
    public static boolean firstStart;
    public static boolean isApplet;
    public static boolean runDirectly;

    public static void setMidlet(FakeMIDlet m) {
        midlet = m;
    }

    /**
     * An applet has no event thread of its own to hand the canvas to.
     */
    public static void initPlatform() {
        runDirectly = isApplet;
    }

    /**
     * Loads the usage counters kept across runs.
     */
    public static void initSettings() {
        UsageStats.getInstance();
    }

    /**
     * The icon strip: square cells as high as the image.
     */
    public static void initResources() {
        try {
            Image image = Image.createImage("/icons.png");
            icons = new RenderContext(image, image.getHeight(), image.getHeight());
        } catch (Exception e) {
        }
    }

    public static void initFonts() {
        FontProvider.font = Font.getFont(Font.FACE_PROPORTIONAL, Font.STYLE_PLAIN, Font.SIZE_SMALL);
    }

    /**
     * The canvas's first row: icon 0 and the version.
     */
    public static void initCanvas() {
        Row row = new Row(icons);
        row.addCode(0);
        row.addElement(VersionInfo.getVersion());
        canvas.content.addElement(row);
    }

    /**
     * Adds this session's traffic to the stored counters.
     */
    public static void shutdown() {
        UsageStats.updateSessionTraffic();
        UsageStats.getInstance().sync();
    }

    public static void staticClinitSuperClone() {
        MultiME.classLoaded("AppState");
        firstStart = true;
    }

    public static void staticSuperCleaningRoutine() {
    }

    static {
        MultiME.classLoaded("AppState");
        firstStart = true;
    }
}
