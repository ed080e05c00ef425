package unnamed;

import multime.MultiME;

/**
 * A connection to the server, counting the bytes it carried.
 */
public final class Connection {
    public long trafficCount;

    public final long getTrafficCount() {
        return trafficCount;
    }

    public static void staticClinitSuperClone() {
        MultiME.classLoaded("Connection");
    }

    public static void staticSuperCleaningRoutine() {
    }

    static {
        MultiME.classLoaded("Connection");
    }
}
