/*
 * Builds a screen with one plain row per queued message, reading "recipient: path", in queue
 * order, then makes it current.
 */
package unnamed;

import java.util.Enumeration;

import javax.microedition.lcdui.Font;

import multime.FakeDisplay;
import multime.MultiME;

/**
 * Lists the queued messages, recipient and file, and shows itself; back goes to returnForm.
 */
public final class ChatScreen extends ItemsScreen {
    public ChatScreen(FakeDisplay display) {
        super(Strings.queueTitle);
        this.display = display;
        // The queue is read once, here, so messages queued later appear only in a new ChatScreen.
        Enumeration e = OutgoingQueue.getInstance().elements();
        while (e.hasMoreElements()) {
            Message m = (Message) e.nextElement();
            addItem(m.to + ": " + m.path, Font.STYLE_PLAIN);
        }
        display.setCurrent(this);
    }

    public static void staticClinitSuperClone() {
        MultiME.classLoaded("ChatScreen");
    }

    public static void staticSuperCleaningRoutine() {
    }

    static {
        MultiME.classLoaded("ChatScreen");
    }
}
