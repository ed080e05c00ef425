/*
 * Builds XMPP ping IQ stanzas. One constructor makes an outgoing ping with a urn:xmpp:ping child;
 * the other addresses a received node's sender, reusing its id.
 */
package unnamed;

import multime.MultiME;

public final class PingIq
  extends Iq
{
  public PingIq(XmlNode node)
  {
    super(node.getAttribute("from"), 2, node.getAttribute("id"));
  }
  
  public PingIq(String to, String id)
  {
    super(to, 1, id);
    addChild("ping", null).setNamespace("urn:xmpp:ping");
  }
  
  static
  {
    MultiME.classLoaded("bw");
  }
  
  public static void staticClinitSuperClone()
  {
    MultiME.classLoaded("bw");
  }
  
  public static void staticSuperCleaningRoutine() {}
}
