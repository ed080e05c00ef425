package unnamed;

import java.util.Enumeration;

import javax.microedition.io.Connector;
import javax.microedition.io.file.FileConnection;
import javax.microedition.io.file.FileSystemRegistry;
import javax.microedition.lcdui.Command;
import javax.microedition.lcdui.CommandListener;
import javax.microedition.lcdui.Displayable;
import javax.microedition.lcdui.List;

import multime.FakeDisplay;
import multime.MultiME;

/**
 * A file browser: lists the folder of path (the roots when there is none). Choosing a folder opens
 * it; choosing a file (a folder when folders is set) hands its file:/// URL to the handler and
 * brings the earlier screen back. Back brings it back with no choice.
 */
public final class FileBrowser implements CommandListener {
    private static final String ROOT = "file:///";
    private FakeDisplay display;
    private Displayable previous;
    private ActionHandler to;
    private boolean folders;
    /** the URL of the listed folder, ending in '/' */
    public String folder;
    public List list = new List(Strings.browse, List.IMPLICIT);
    public Command backCommand = new Command(Strings.back, Command.BACK, 99);

    public FileBrowser(String path, FakeDisplay display, ActionHandler to, boolean folders) {
        this.display = display;
        this.to = to;
        this.folders = folders;
        this.previous = display.getCurrent();
        list.addCommand(backCommand);
        list.setCommandListener(this);
        show(path.substring(0, path.lastIndexOf('/') + 1));
        display.setCurrent(list);
    }

    /**
     * Lists a folder; names of folders end in '/'. A folder that cannot be read lists nothing.
     */
    private void show(String url) {
        list.deleteAll();
        try {
            Enumeration names;
            if (url.length() <= ROOT.length()) {
                url = ROOT;
                names = FileSystemRegistry.listRoots();
            } else {
                FileConnection c = (FileConnection) Connector.open(url, Connector.READ);
                names = c.list();
                c.close();
            }
            folder = url;
            while (names.hasMoreElements()) {
                list.append((String) names.nextElement(), null);
            }
        } catch (Exception e) {
        }
    }

    public final void commandAction(Command c, Displayable d) {
        if (MultiME.previewCommandAction(this, c, d)) {
            return;
        }
        if (c == List.SELECT_COMMAND) {
            String url = folder + list.getString(list.getSelectedIndex());
            if (url.endsWith("/") && !folders) {
                show(url);
                return;
            }
            to.setPath(url);
        }
        display.setCurrent(previous);
    }

    public static void staticClinitSuperClone() {
        MultiME.classLoaded("FileBrowser");
    }

    public static void staticSuperCleaningRoutine() {
    }

    static {
        MultiME.classLoaded("FileBrowser");
    }
}
