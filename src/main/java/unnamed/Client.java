package unnamed;

import java.util.Vector;

import multime.MultiME;

/**
 * The client's state: its file list and its connection, null when there is none.
 */
public final class Client {
    public Vector fileList = new Vector();
    public Connection connection;

    /**
     * The wait for the server ran out: the connection is dropped.
     */
    public final void onTimeout() {
        connection = null;
    }

    public static void staticClinitSuperClone() {
        MultiME.classLoaded("Client");
    }

    public static void staticSuperCleaningRoutine() {
    }

    static {
        MultiME.classLoaded("Client");
    }
}
