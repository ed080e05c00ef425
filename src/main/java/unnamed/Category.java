/*
 * Public fields only: a name, a depth and Vectors of items and children; loading is reported to
 * MultiME under dc.
 */
package unnamed;

import java.util.Vector;

import multime.MultiME;

public final class Category {
    public String name;
    public int depth;
    public Vector items;
    public Vector children;

    public static void staticClinitSuperClone() {
        MultiME.classLoaded("dc");
    }

    public static void staticSuperCleaningRoutine() {
    }

    static {
        MultiME.classLoaded("dc");
    }
}
