/*
 * Keeps one shared Vector of messages, created on first use by getInstance. Clearing it makes the
 * next call start an empty queue.
 */
package unnamed;

import java.util.Vector;

import multime.MultiME;

/**
 * The messages waiting to go, oldest first.
 */
public final class OutgoingQueue {
    private static Vector queue;

    public static Vector getInstance() {
        if (queue == null) {
            queue = new Vector();
        }
        return queue;
    }

    public static void staticClinitSuperClone() {
        MultiME.classLoaded("OutgoingQueue");
    }

    public static void staticSuperCleaningRoutine() {
        queue = null;
    }

    static {
        MultiME.classLoaded("OutgoingQueue");
    }
}
