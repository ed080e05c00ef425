package unnamed;

import multime.MultiME;

/**
 * An iq stanza addressed to one peer; type code 1 is a get, 2 a result.
 */
public class Iq extends XmlNode {
    public Iq(String to, int type, String id) {
        super("iq", null);
        setAttribute("to", to);
        setAttribute("type", type == 1 ? "get" : "result");
        setAttribute("id", id);
    }

    public static void staticClinitSuperClone() {
        MultiME.classLoaded("Iq");
    }

    public static void staticSuperCleaningRoutine() {
    }

    static {
        MultiME.classLoaded("Iq");
    }
}
