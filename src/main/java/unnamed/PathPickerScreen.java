/*
 * Builds a picker form from the shared client file list, keeping entries that match the initial
 * entry's path and are deeper than 4, and lets the user choose one. On OK the chosen path is cut
 * after its first '/', gets ':' in mode 0, and is handed with the mode to the receiver before the
 * form closes. Commands are first offered to MultiME.
 */
package unnamed;

import java.util.Enumeration;
import java.util.Vector;

import javax.microedition.lcdui.Command;
import javax.microedition.lcdui.CommandListener;
import javax.microedition.lcdui.Displayable;

import multime.FakeDisplay;
import multime.MultiME;
import multime.misc.PublicKeys;

public final class PathPickerScreen extends BaseForm implements CommandListener, PublicKeys {
	
	public Command okCommand = new Command(Strings.OK, Command.OK, 1);
	public Command backCommand = new Command(Strings.back, Command.BACK, 99);
	
	public Vector entries;
	public PathReceiver target;
	public int mode;
	
	static {
		// Registers the class with MultiME under the given name as soon as it loads.
		MultiME.classLoaded("ew");
	}
	
	public PathPickerScreen(FakeDisplay display, FileEntry initial, PathReceiver target, int mode) {
		super(display);
		this.target = target;
		this.mode = mode;
		this.titleItem = new TitleRow(Strings.TITLE);
		entries = new Vector();
		Enumeration e = AppCore.getInstance().client.fileList.elements();
		while(e.hasMoreElements()) {
			FileEntry entry = (FileEntry) e.nextElement();
			// An entry is listed only if it matches the initial entry's path and its depth is
			// above 4, so entries of depth 0 to 4 are left out.
			if(entry.matchesPath(initial.path)) {
				if(entry.depth > 4)
					entries.addElement(entry);
			}
		}
		addCommand(okCommand);
		addCommand(backCommand);
		setCommandListener(this);
	}

	/**
	 * Items are the stored FileEntry objects, so each must also be a Drawable for this cast.
	 */
	public final Drawable getItem(int index) {
		return (Drawable)entries.elementAt(index);
	}

	public final int getItemCount() {
		return entries.size(); 
	}

	public final void commandAction(Command c, Displayable d) {
		// If MultiME reports the command as handled, neither Back nor OK runs here.
		if(!MultiME.previewCommandAction(this, c, d)) {
			if(c == backCommand) {
				close();
			} else if(c == okCommand) {
				useSelectedPath();
			}
		}
	}
	
	public final void useSelectedPath() {
		// Any exception from selection, the cast or setPath is dropped, and close() still runs
		// after the block.
		try {
			FileEntry entry = (FileEntry) getSelectedEntry();
			String s = entry.getPath();
			// keep only the part after the first '/'
			// With no '/', indexOf gives -1, so the whole path is kept. For example, "a/b/c"
			// becomes "b/c", and in mode 0 "b/c:".
			int p = s.indexOf('/');
			StringBuffer sb = new StringBuffer(s.substring(p + 1));
			if(mode == 0) {
				sb.append(':');
			}
			target.setPath(sb.toString(), mode);
		} catch (Exception e) {
		}
		close();
	}

	
	public static void staticClinitSuperClone() {
		// Repeats the same registration as the static initializer, for an explicit call.
		MultiME.classLoaded("ew");
	}

	// key events are routed through MultiME, which calls back the __ variants
	public void keyPressed(int keyCode) {
		MultiME.globalKeyPressed(this, keyCode);
	}

	public void __keyPressed(int k) {
		super.__keyPressed(k);
	}

	public void keyRepeated(int keyCode) {
		MultiME.globalKeyRepeated(this, keyCode);
	}

	public void __keyRepeated(int k) {
		super.__keyRepeated(k);
	}

	public void keyReleased(int keyCode) {
		MultiME.globalKeyReleased(this, keyCode);
	}

	public void __keyReleased(int k) {
		super.__keyReleased(k);
	}

	public static void staticSuperCleaningRoutine() {
	
	}	
}
