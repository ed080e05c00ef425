/*
 * Checks the app's life cycle through Browser. A first start shows the canvas with a version row,
 * pause and restart reuse the same canvas, and destroy saves traffic counts to the "stats" record
 * store and clears the canvas. Rerunning AppState's static setup is what makes the next startApp
 * build everything again.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;

import java.io.ByteArrayInputStream;
import java.io.DataInputStream;

import javax.microedition.lcdui.Alert;
import javax.microedition.lcdui.Displayable;
import javax.microedition.lcdui.Form;
import javax.microedition.lcdui.User;
import javax.microedition.rms.RecordStore;

import org.junit.Test;

public class StartTest {
    @Test
    public void startShowsTheCanvasWithTheVersionRow() {
        Browser browser = User.start();
        Displayable before = User.current();
        // as the runtime does before a new run: the next startApp sets up again
        AppState.staticClinitSuperClone();
        browser.startApp();
        assertSame(AppState.canvas, User.shownAfter(before));
        // The canvas's first item is a Row of icon code 0 followed by the version text.
        Row row = (Row) AppState.canvas.getItem(0);
        assertEquals(new Integer(0), row.elementAt(0));
        assertEquals(VersionInfo.getVersion(), row.elementAt(1));
    }

    @Test
    public void resumeSetsUpOnceAndBringsTheCanvasBackFromAnAlert() {
        Browser browser = User.start();
        BrowserCanvas canvas = AppState.canvas;
        Alert alert = new Alert("alert");
        User.show(alert);
        // Pause then start brings back the same canvas. Its content still has one item, so setup
        // does not run twice.
        browser.pauseApp();
        browser.startApp();
        assertSame(canvas, User.shownAfter(alert));
        assertSame(canvas, AppState.canvas);
        assertEquals(1, canvas.content.size());
    }

    @Test
    public void destroySavesTheUsageCounters() throws Exception {
        Browser browser = User.start();
        BrowserCanvas canvas = AppState.canvas;
        long before = storedTotal();
        AppCore.getInstance().client.connection = new Connection();
        // A traffic count of 300 on the connection must be added to the total saved when the app
        // is destroyed.
        AppCore.getInstance().client.connection.trafficCount = 300;
        // Resets UsageStats' static state before destroy.
        UsageStats.staticClinitSuperClone();
        System.setProperty("MPJCGPRS", "none");
        browser.destroyApp(true);
        // Destroy drops both the canvas and its content.
        assertNull(AppState.canvas);
        assertNull(canvas.content);
        assertEquals(before + 300, storedTotal());
        // a new start sets up again
        AppCore.getInstance().client.connection = null;
        Form blank = new Form("blank");
        User.show(blank);
        AppState.staticClinitSuperClone();
        browser.startApp();
        assertSame(AppState.canvas, User.shownAfter(blank));
    }

    /**
     * Reads the total saved as a long in record 1, or 0 if there is no record yet. The store is
     * always closed so that it is closed as often as it was opened.
     */
    private static long storedTotal() throws Exception {
        RecordStore store = RecordStore.openRecordStore("stats", true);
        try {
            return store.getNumRecords() == 0 ? 0 : new DataInputStream(new ByteArrayInputStream(store.getRecord(1))).readLong();
        } finally {
            store.closeRecordStore();
        }
    }
}
