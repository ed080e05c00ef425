/*
 * Keeps one AppCore, created on the first call to getInstance, whose client field holds the app's
 * client state.
 */
package unnamed;

import multime.MultiME;

/**
 * The one client the app runs.
 */
public final class AppCore {
    public Client client = new Client();
    private static AppCore instance;

    public static AppCore getInstance() {
        if (instance == null) {
            instance = new AppCore();
        }
        return instance;
    }

    public static void staticClinitSuperClone() {
        MultiME.classLoaded("AppCore");
    }

    public static void staticSuperCleaningRoutine() {
        // Clearing the instance makes the next getInstance build a new AppCore with a new, empty
        // Client.
        instance = null;
    }

    static {
        MultiME.classLoaded("AppCore");
    }
}
