package unnamed;

import multime.MultiME;

/**
 * A style slot of TextItem; nothing reads or sets one yet.
 */
public final class TextStyle {
    public static void staticClinitSuperClone() {
        MultiME.classLoaded("TextStyle");
    }

    public static void staticSuperCleaningRoutine() {
    }

    static {
        MultiME.classLoaded("TextStyle");
    }
}
