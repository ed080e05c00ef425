/*
 * Builds a BaseForm headed by a TitleRow and keeps its rows in a Vector that is read back by
 * position. Commands and key events go through MultiME before any handling of its own. The key
 * callbacks hand every key to MultiME's global handlers, and the __ variants are the route on to
 * BaseForm's own key handling.
 */
package unnamed;

import java.util.Vector;

import javax.microedition.lcdui.Command;
import javax.microedition.lcdui.CommandListener;
import javax.microedition.lcdui.Displayable;

import multime.MultiME;
import multime.misc.PublicKeys;

/**
 * A form whose rows live in items. Back calls close and select calls select, unless MultiME
 * handles the command first.
 */
public class ItemsScreen extends BaseForm implements CommandListener, PublicKeys {
    public Vector items;
    public Command backCommand = new Command(Strings.back, Command.BACK, 99);
    public Command selectCommand = new Command(Strings.select, Command.OK, 1);

    public ItemsScreen(String title) {
        super.titleItem = new TitleRow(title);
        items = new Vector();
        this.addCommand(backCommand);
        this.addCommand(selectCommand);
        this.setCommandListener(this);
    }

    /**
     * Casts to Drawable, so every element in items must be one; an index outside 0 to
     * getItemCount() - 1 makes Vector throw ArrayIndexOutOfBoundsException.
     */
    public final Drawable getItem(int index) {
        return (Drawable) items.elementAt(index);
    }

    public final int getItemCount() {
        return items.size();
    }

    public final void addItem(TextEntry item) {
        items.addElement(item);
    }

    public final void addItem(String text, int style, int height) {
        addItem(new TextEntry(text, style, height));
    }

    public final void addItem(String text, int style) {
        addItem(new TextEntry(text, style, -1));
    }

    /**
     * The two checks are separate ifs, but the two commands are distinct objects, so at most one
     * of them matches.
     */
    public void commandAction(Command c, Displayable d) {
        if (!MultiME.previewCommandAction(this, c, d)) {
            if (c == backCommand) {
                close();
            }
            if (c == selectCommand) {
                select();
            }
        }
    }

    public static void staticClinitSuperClone() {
        MultiME.classLoaded("cy");
    }

    public static void staticSuperCleaningRoutine() {
    }

    static {
        MultiME.classLoaded("cy");
    }

    /**
     * keyPressed does not call BaseForm's version, but __keyPressed does, so MultiME decides
     * whether the form sees the key; keyRepeated and keyReleased follow the same pattern.
     */
    public void keyPressed(int k) {
        MultiME.globalKeyPressed(this, k);
    }

    public void __keyPressed(int k) {
        super.__keyPressed(k);
    }

    public void keyRepeated(int k) {
        MultiME.globalKeyRepeated(this, k);
    }

    public void __keyRepeated(int k) {
        super.__keyRepeated(k);
    }

    public void keyReleased(int k) {
        MultiME.globalKeyReleased(this, k);
    }

    public void __keyReleased(int k) {
        super.__keyReleased(k);
    }
}
