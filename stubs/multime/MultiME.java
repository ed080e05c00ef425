/*
 * Stand-in for the MultiME runtime (the tool that runs several MIDlets as one); no registry
 * serves it. With one MIDlet there is nothing to switch: commands and keys go straight to the
 * screen, and record stores open under their own names.
 */
package multime;

import java.io.PrintStream;

import javax.microedition.lcdui.Command;
import javax.microedition.lcdui.Displayable;
import javax.microedition.rms.RecordStore;
import javax.microedition.rms.RecordStoreException;

import multime.misc.PublicKeys;

public class MultiME {
    public static PrintStream out = System.out;

    public static void classLoaded(String name) {
    }

    /**
     * True would mean the runtime took the command; it has no commands of its own.
     */
    public static boolean previewCommandAction(Object listener, Command c, Displayable d) {
        return false;
    }

    public static void globalKeyPressed(PublicKeys screen, int keyCode) {
        screen.__keyPressed(keyCode);
    }

    public static void globalKeyRepeated(PublicKeys screen, int keyCode) {
        screen.__keyRepeated(keyCode);
    }

    public static void globalKeyReleased(PublicKeys screen, int keyCode) {
        screen.__keyReleased(keyCode);
    }

    public static RecordStore openRecordStore(String name, boolean create, String owner)
            throws RecordStoreException {
        return RecordStore.openRecordStore(name, create);
    }
}
