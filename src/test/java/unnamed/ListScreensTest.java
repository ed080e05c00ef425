/*
 * Drives the app's list and dialog screens through User inside the running emulator. Before each
 * test a blank form is shown, so a test can check that leaving a screen returns to it. The tests
 * cover ItemsScreen painting and key moves, PathPickerScreen filtering and the path it hands back,
 * SelectionList, ConfirmForm callbacks, and how ProgressForm ends a wait.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import java.util.Vector;

import javax.microedition.lcdui.Alert;
import javax.microedition.lcdui.Canvas;
import javax.microedition.lcdui.Displayable;
import javax.microedition.lcdui.Font;
import javax.microedition.lcdui.Form;
import javax.microedition.lcdui.Image;
import javax.microedition.lcdui.User;

import multime.FakeDisplay;

import org.junit.Before;
import org.junit.Test;

public class ListScreensTest {
    private FakeDisplay display;
    private Form earlier;
    /**
     * Filled in by the PathReceiver that picker passes; mode stays -1 until a path is handed back.
     */
    private String path;
    private int mode = -1;

    /**
     * Earlier is shown before each test because every screen under test is expected to return to
     * it.
     */
    @Before
    public void showEarlierScreen() {
        display = FakeDisplay.getDisplay(User.start());
        earlier = new Form("earlier");
        User.show(earlier);
    }

    @Test
    public void itemsScreenPaintsRowsUnderTheTitleAndMovesTheSelection() {
        ItemsScreen screen = new ItemsScreen("title");
        screen.addItem("one", Font.STYLE_BOLD, 30);
        screen.addItem("two", Font.STYLE_PLAIN);
        User.show(screen);
        // The first row starts below the title line, at y = the title's line height.
        int top = screen.titleItem.getLineHeight();
        // The selected row is filled with 0xc0c0c0; an unselected one stays white.
        assertEquals(0xc0c0c0, rowColour(screen, top));
        // With two rows, two DOWN presses leave the selection at 1, so it stops at the last row
        // and does not wrap to 0.
        User.key(screen, Canvas.DOWN);
        User.key(screen, Canvas.DOWN);
        assertEquals(1, screen.selectedIndex);
        assertEquals(0xffffff, rowColour(screen, top));
        // The second row starts 30 pixels lower because the first was added with a height of 30.
        assertEquals(0xc0c0c0, rowColour(screen, top + 30));
        User.key(screen, Canvas.UP);
        assertEquals(0, screen.selectedIndex);
        User.command(screen, Strings.back);
        assertSame(earlier, User.shownAfter(screen));
    }

    /**
     * Paints the screen into an off-screen image and reads one pixel at the last column, one pixel
     * below y. The alpha byte is masked off.
     */
    private static int rowColour(ItemsScreen screen, int y) {
        Image image = Image.createImage(screen.getWidth(), screen.getHeight());
        screen.paint(image.getGraphics());
        int[] rgb = new int[1];
        image.getRGB(rgb, 0, 1, screen.getWidth() - 1, y + 1, 1, 1);
        return rgb[0] & 0xffffff;
    }

    @Test
    public void pathPickerListsDeepMatchesAndHandsOnThePartAfterTheFirstSlash() {
        // The picker lists entries from the client's shared fileList, so the list is cleared
        // before the entries are added.
        Vector files = AppCore.getInstance().client.fileList;
        files.removeAllElements();
        files.addElement(entry("a/b/c", 5));
        files.addElement(entry("a/b/d", 3));
        files.addElement(entry("z/b/e", 6));
        files.addElement(entry("a/b/f", 6));
        // With "a/b", the picker lists only c (depth 5) and f (depth 6). It leaves out d (depth 3)
        // and z/b/e, which does not start with a/b.
        PathPickerScreen screen = picker("a/b", 0);
        assertEquals(2, screen.getItemCount());
        assertEquals("a/b/c", ((FileEntry) screen.getItem(0)).path);
        // DOWN selects a/b/f. In mode 0, OK hands back the part after the first slash with ':'
        // appended, "b/f:", and the mode 0.
        User.key(screen, Canvas.DOWN);
        User.command(screen, Strings.OK);
        assertEquals("b/f:", path);
        assertEquals(0, mode);
        assertSame(earlier, User.shownAfter(screen));

        // In mode 1 the first match goes back as "b/c", with no colon.
        screen = picker("a/b", 1);
        User.command(screen, Strings.OK);
        assertEquals("b/c", path);
        assertSame(earlier, User.shownAfter(screen));

        path = null;
        // With no match, OK hands back nothing but still returns to the earlier screen.
        screen = picker("q", 0);
        assertEquals(0, screen.getItemCount());
        User.command(screen, Strings.OK);
        assertNull(path);
        assertSame(earlier, User.shownAfter(screen));

        screen = picker("a/b", 0);
        // Back never calls the receiver.
        User.command(screen, Strings.back);
        assertNull(path);
        assertSame(earlier, User.shownAfter(screen));
    }

    /**
     * Builds a picker on the given path and depth, with a receiver that records the path and mode
     * into the fields, then shows it.
     */
    private PathPickerScreen picker(String initial, int pickerMode) {
        PathPickerScreen screen = new PathPickerScreen(display, entry(initial, 0), new PathReceiver() {
            public void setPath(String chosen, int chosenMode) {
                path = chosen;
                mode = chosenMode;
            }
        }, pickerMode);
        User.show(screen);
        return screen;
    }

    private static FileEntry entry(String path, int depth) {
        FileEntry entry = new FileEntry();
        entry.path = path;
        entry.depth = depth;
        return entry;
    }

    @Test
    public void selectionListShowsItemsOverTheScreenUntilAnyCommand() {
        Vector items = new Vector();
        items.addElement("first");
        // The constructor shows the list at once; any command returns to the screen that was
        // current before.
        SelectionList list = new SelectionList(display, "pick", items);
        assertSame(list.list, User.shownAfter(earlier));
        assertEquals("first", list.list.getString(0));
        User.command(list.list, Strings.select);
        assertSame(earlier, User.shownAfter(list.list));

        // With no items, no list is made and the current screen does not change.
        assertNull(new SelectionList(display, "none", new Vector()).list);
        assertSame(earlier, User.current());
    }

    @Test
    public void confirmFormRunsTheCallbackOnYesOnly() {
        final int[] calls = new int[1];
        ConfirmListener callback = new ConfirmListener() {
            public void onConfirm() {
                calls[0]++;
            }
        };
        // ConfirmForm shows itself, so the screen it put up is taken from the display.
        ConfirmForm form = new ConfirmForm(display, "question", "answer", callback);
        User.command(User.shownAfter(earlier), Strings.no);
        assertSame(earlier, User.shownAfter(form));
        assertEquals(0, calls[0]);

        form = new ConfirmForm(display, "question", "answer", callback);
        User.command(User.shownAfter(earlier), Strings.yes);
        assertSame(earlier, User.shownAfter(form));
        assertEquals(1, calls[0]);

        // A null callback is allowed: Yes still returns to the earlier screen.
        form = new ConfirmForm(display, "question", "answer", null);
        User.command(User.shownAfter(earlier), Strings.yes);
        assertSame(earlier, User.shownAfter(form));
    }

    /**
     * A ProgressForm shows an Alert with a gauge. Cancel goes back but keeps the client's
     * connection, even 1.5 seconds later.
     */
    @Test
    public void progressFormCancelKeepsTheConnectionAndTheEndOfTheWaitDropsIt() throws Exception {
        Client client = AppCore.getInstance().client;
        client.connection = new Connection();
        ProgressForm form = new ProgressForm("wait", "text", display);
        Displayable alert = User.shownAfter(earlier);
        assertTrue(alert instanceof Alert);
        User.command(alert, Strings.cancel);
        assertSame(earlier, User.shownAfter(alert));
        Thread.sleep(1500);
        assertNotNull(client.connection);

        form = new ProgressForm("wait", "text", display);
        alert = User.shownAfter(earlier);
        // Setting the indicator to 29 ends the wait: the earlier screen returns, the connection is
        // set to null, and running becomes false.
        form.alert.getIndicator().setValue(29);
        assertSame(earlier, User.shownAfter(alert));
        assertNull(client.connection);
        assertEquals(false, form.running);
    }
}
