/*
 * Exposes one static method returning the application's version string; like the other classes
 * here, it reports its loading to MultiME.
 */
package unnamed;

import multime.MultiME;

public final class VersionInfo
{
  public static String getVersion()
  {
    // Fixed version number followed by Strings.versionSuffix in parentheses.
    return "0.4.6.1118.398 (" + Strings.versionSuffix + ")";
  }
  
  static
  {
    MultiME.classLoaded("bx");
  }
  
  public static void staticClinitSuperClone()
  {
    MultiME.classLoaded("bx");
  }
  
  public static void staticSuperCleaningRoutine() {}
}
