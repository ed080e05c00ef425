/*
 * Tracks data traffic across runs. updateSessionTraffic refreshes the static session counter from
 * a system property or from the client connection. A lazily created singleton combines that
 * counter with totals kept in the "stats" record. getInstance loads once. sync reloads and then
 * saves, so each save starts from the stored figures.
 */
package unnamed;

import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.IOException;

import multime.MultiME;

/**
 * Keeps traffic counters across runs in the "stats" record; the live session counter is added on
 * top of the stored total, less the part of it that this session already stored.
 */
public final class UsageStats
{
  private long totalTraffic = 0L;
  public long transferred = 0L;
  public int saveCount = 0;
  /**
   * Session amount included in the last save, so a later load can subtract it and avoid counting
   * it twice.
   */
  private long savedSession = 0L;
  public static long sessionTraffic;
  private static long baseline;
  private static boolean propertyAvailable;
  private static UsageStats instance;
  
  public static UsageStats getInstance()
  {
    if (instance == null)
    {
      instance = new UsageStats();
      instance.load();
    }
    return instance;
  }
  
  public final void sync()
  {
    load();
    save();
  }
  
  public final long getTotalTraffic()
  {
    return this.totalTraffic + getSessionTraffic();
  }
  
  public static long getSessionTraffic()
  {
    return sessionTraffic;
  }
  
  private void load()
  {
    DataInputStream stream = RecordStorage.openInput("stats", 0);
    try
    {
      // Example: the stored total is 1000, of which this session already saved 200, so
      // totalTraffic becomes 800. With a live session of 300, getTotalTraffic then gives 1100.
      this.totalTraffic = stream.readLong() - this.savedSession;
      this.transferred = stream.readLong();
      this.saveCount = stream.readInt();
      stream.close();
    }
    catch (Exception e)
    {
      // A null stream (no record) or a short record throws; fields not yet read keep their earlier
      // values.
      try
      {
        if (stream != null) {
          stream.close();
        }
      }
      catch (IOException e1) {}
    }
  }
  
  private void save()
  {
    long sessionTraffic = getSessionTraffic();
    long total = this.totalTraffic + sessionTraffic;
    // Recorded before writing, so the next load subtracts exactly what this total contains.
    this.savedSession = sessionTraffic;
    this.saveCount += 1;
    try
    {
      DataOutputStream stream = RecordStorage.newOutput();
      stream.writeLong(total);
      // This session value is what load reads back into transferred.
      stream.writeLong(sessionTraffic);
      stream.writeInt(this.saveCount);
      RecordStorage.save(stream, "stats", 0, true);
    }
    catch (IOException e) {}
  }
  
  /*
   * Reads the counter from the MPJCGPRS system property, relative to its first
   * value; once the property fails, the connection's own counter is used instead.
   */
  public static long updateSessionTraffic()
  {
    if (propertyAvailable) {
      try
      {
        int reading = Integer.parseInt(System.getProperty("MPJCGPRS"));
        if (reading > -1)
        {
          long used;
          // A negative baseline means no reading yet. The first reading becomes the baseline, so
          // the session starts at 0.
          if (baseline < 0L)
          {
            baseline = reading;
            used = 0L;
          }
          else
          {
            used = reading - baseline;
          }
          sessionTraffic = used;
          return sessionTraffic;
        }
      }
      catch (Exception e)
      {
        // A missing or unparsable property disables this source for the rest of the run. A
        // negative reading only falls through to the connection counter for that call.
        propertyAvailable = false;
      }
    }
    if (AppCore.getInstance().client.connection != null)
    {
      sessionTraffic = AppCore.getInstance().client.connection.getTrafficCount();
      return sessionTraffic;
    }
    // sessionTraffic keeps its last value here.
    return 0L;
  }
  
  static
  {
    MultiME.classLoaded("bs");
    sessionTraffic = 0L;
    baseline = -1L;
    propertyAvailable = true;
  }
  
  /**
   * Also puts the static counters back to their initial state: no baseline, and the property
   * source enabled.
   */
  public static void staticClinitSuperClone()
  {
    MultiME.classLoaded("bs");
    sessionTraffic = 0L;
    baseline = -1L;
    propertyAvailable = true;
  }
  
  /**
   * Unlike the initializer, this leaves the baseline at 0 with the property source disabled and
   * drops the singleton, so the next getInstance loads again.
   */
  public static void staticSuperCleaningRoutine()
  {
    sessionTraffic = 0L;
    baseline = 0L;
    propertyAvailable = false;
    instance = null;
  }
}
