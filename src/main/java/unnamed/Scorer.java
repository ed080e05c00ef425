/*
 * Interface for objects that compute an integer score for an XML node.
 */
package unnamed;

public interface Scorer
{
  public abstract int score(XmlNode node);
}
