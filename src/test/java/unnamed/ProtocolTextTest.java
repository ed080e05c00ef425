/*
 * Checks the text-building classes: the ping request and reply stanzas, TextItem's caption text
 * and its zero-based indexes, Cyrillic-to-Latin transliteration, and the version string.
 */
package unnamed;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

public class ProtocolTextTest {
    @Test
    public void pingAsksTheAddresseeAndItsReplyAnswersTheSender() {
        // The two-argument PingIq is a "get" iq to the given address with the given id. It has one
        // "ping" child carrying the urn:xmpp:ping namespace.
        PingIq ping = new PingIq("server", "p1");
        assertEquals("iq", ping.name);
        assertEquals("server", ping.getAttribute("to"));
        assertEquals("get", ping.getAttribute("type"));
        assertEquals("p1", ping.getAttribute("id"));
        assertEquals(1, ping.children.size());
        XmlNode child = (XmlNode) ping.children.elementAt(0);
        assertEquals("ping", child.name);
        assertEquals("urn:xmpp:ping", child.getAttribute("xmlns"));

        XmlNode request = new XmlNode("iq", null);
        request.setAttribute("from", "peer");
        request.setAttribute("id", "p2");
        // A reply built from a request sends to the request's "from", keeps its id, uses type
        // "result" and has no children.
        PingIq reply = new PingIq(request);
        assertEquals("peer", reply.getAttribute("to"));
        assertEquals("result", reply.getAttribute("type"));
        assertEquals("p2", reply.getAttribute("id"));
        assertEquals(0, reply.children.size());
    }

    @Test
    public void textItemShowsCaptionAndTextAndCountsFromZero() {
        TextItem item = new TextItem("Name", "value");
        assertEquals("Name: value", item.toString());
        item.index = 3;
        item.firstIndex = 1;
        // Both getters subtract one (3 becomes 2, 1 becomes 0), but an index of 0 stays 0 instead
        // of becoming -1.
        assertEquals(2, item.getIndex());
        assertEquals(0, item.getFirstIndex());
        item.index = 0;
        assertEquals(0, item.getIndex());
    }

    @Test
    public void transliterationSpellsCyrillicInLatin() {
        // Multi-letter spellings: Ё gives "Yo", Щ gives "Sch", Ж gives "Zh", Ю gives "Yu", ъ gives
        // '"' and ь gives "'". Latin letters, digits and punctuation pass through unchanged.
        assertEquals("YoyoSchschZhzh, Privet 1! Yu\"'yaE", CyrillicTransliterator.transliterate(
                "\u0401\u0451\u0429\u0449\u0416\u0436, \u041f\u0440\u0438\u0432\u0435\u0442 1! \u042e\u044a\u044c\u044f\u042d"));
        assertEquals("", CyrillicTransliterator.transliterate(""));
    }

    @Test
    public void versionNamesTheBuild() {
        assertEquals("0.4.6.1118.398 (" + Strings.versionSuffix + ")", VersionInfo.getVersion());
    }
}
