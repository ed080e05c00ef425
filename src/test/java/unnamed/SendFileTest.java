/*
 * Runs SendFileForm in the emulator against a real file. Browsing folders must fill the path field
 * with a file URL and reopen in that file's folder. Send must queue a Message and show the chat
 * screen; Back must leave and queue nothing.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import java.io.File;
import java.io.FileOutputStream;

import javax.microedition.lcdui.Displayable;
import javax.microedition.lcdui.Form;
import javax.microedition.lcdui.List;
import javax.microedition.lcdui.User;

import multime.FakeDisplay;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;

public class SendFileTest {
    private Form earlier;
    private SendFileForm form;

    /**
     * Creates an empty a.txt under the emulator's root1/docs folder in the user's home, so the
     * browser has a file to list.
     */
    @BeforeClass
    public static void makeFiles() throws Exception {
        File docs = new File(System.getProperty("user.home"), ".microemulator/filesystem/root1/docs");
        docs.mkdirs();
        new FileOutputStream(new File(docs, "a.txt")).close();
    }

    @Before
    public void openForm() {
        FakeDisplay display = FakeDisplay.getDisplay(User.start());
        earlier = new Form("earlier");
        User.show(earlier);
        // OutgoingQueue is a shared instance, so it is emptied to keep each test's messages apart.
        OutgoingQueue.getInstance().removeAllElements();
        // The form shows itself; waiting for the screen to change makes sure it is current before
        // commands are sent.
        form = new SendFileForm(display, "bob");
        User.shownAfter(earlier);
    }

    @Test
    public void browsePutsTheChosenFileIntoThePathField() {
        User.command(form.form, Strings.browse);
        List list = (List) User.shownAfter(form.form);
        User.choose(list, "root1/");
        User.choose(list, "docs/");
        User.choose(list, "a.txt");
        assertSame(form.form, User.shownAfter(list));
        assertEquals("file:///root1/docs/a.txt", form.pathField.getString());

        // the browser opens in the folder of the path, and back changes nothing
        User.command(form.form, Strings.browse);
        list = (List) User.shownAfter(form.form);
        assertEquals("a.txt", list.getString(0));
        User.command(list, Strings.back);
        assertSame(form.form, User.shownAfter(list));
        assertEquals("file:///root1/docs/a.txt", form.pathField.getString());
    }

    @Test
    public void sendQueuesTheMessageAndListsTheQueue() {
        // Send queues a Message with the addressee, path, description and a non-empty id, then
        // shows the queue as a ChatScreen.
        form.setPath("file:///root1/docs/a.txt");
        form.descriptionField.setString("notes");
        User.command(form.form, Strings.send);
        Message m = (Message) OutgoingQueue.getInstance().elementAt(0);
        assertEquals("bob", m.to);
        assertEquals("file:///root1/docs/a.txt", m.path);
        assertEquals("notes", m.description);
        assertTrue(m.id.length() > 0);
        Displayable chat = User.shownAfter(form.form);
        // The queue lists each message as "addressee: path".
        assertEquals("bob: file:///root1/docs/a.txt", ((TextEntry) ((ChatScreen) chat).getItem(0)).text);
        User.command(chat, Strings.back);
        assertSame(earlier, User.shownAfter(chat));
    }

    @Test
    public void backLeavesWithNothingQueued() {
        // Back returns to the earlier screen without queueing anything.
        User.command(form.form, Strings.back);
        assertSame(earlier, User.shownAfter(form.form));
        assertEquals(0, OutgoingQueue.getInstance().size());
    }
}
