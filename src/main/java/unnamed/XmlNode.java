package unnamed;

import java.util.Hashtable;
import java.util.Vector;

import multime.MultiME;

/**
 * One element of a protocol stanza: its name, text, attributes and child elements.
 */
public class XmlNode {
    public String name;
    public String text;
    public Hashtable attributes = new Hashtable();
    public Vector children = new Vector();

    public XmlNode(String name, String text) {
        this.name = name;
        this.text = text;
    }

    /**
     * Null when the attribute is not there.
     */
    public final String getAttribute(String key) {
        return (String) attributes.get(key);
    }

    /**
     * A null value leaves the attribute out.
     */
    public final void setAttribute(String key, String value) {
        if (value == null) {
            attributes.remove(key);
        } else {
            attributes.put(key, value);
        }
    }

    public final XmlNode addChild(String name, String text) {
        XmlNode child = new XmlNode(name, text);
        children.addElement(child);
        return child;
    }

    public final void setNamespace(String namespace) {
        setAttribute("xmlns", namespace);
    }

    public static void staticClinitSuperClone() {
        MultiME.classLoaded("XmlNode");
    }

    public static void staticSuperCleaningRoutine() {
    }

    static {
        MultiME.classLoaded("XmlNode");
    }
}
