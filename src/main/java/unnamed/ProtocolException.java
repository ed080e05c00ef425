/*
 * Declares an IOException subtype, with or without a message, so callers can catch it separately
 * from other I/O failures.
 */
package unnamed;

import java.io.IOException;

import multime.MultiME;

public final class ProtocolException
  extends IOException
{
  public ProtocolException() {}
  
  public ProtocolException(String message)
  {
    super(message);
  }
  
  static
  {
    MultiME.classLoaded("by");
  }
  
  public static void staticClinitSuperClone()
  {
    MultiME.classLoaded("by");
  }
  
  public static void staticSuperCleaningRoutine() {}
}
