/*
 * Computes an Adler-32 checksum over a byte range, starting from a previous checksum value so data
 * can be fed in pieces. A null array returns 1, the Adler-32 start value.
 */
package unnamed;

import multime.MultiME;

public final class Adler32Checksum
{
  public static long update(long current_checksum, byte[] b, int off, int len)
  {
    if (b == null) {
      return 1L;
    }
    // The low 16 bits hold the byte sum s1 and the next 16 bits hold the running sum of sums s2.
    long s1 = current_checksum & 0xFFFF;long s2 = current_checksum >> 16 & 0xFFFF;
    while (len > 0)
    {
      // Bytes are taken in blocks of at most 5552, and both sums are reduced modulo 65521 after
      // each block.
      int n = len < 5552 ? len : 5552;
      len -= n;
      while (n >= 16)
      {
        n -= 16;s2 += (s1 += (b[(off++)] & 0xFF));s2 += (s1 += (b[(off++)] & 0xFF));
        s2 += (s1 += (b[(off++)] & 0xFF));s2 += (s1 += (b[(off++)] & 0xFF));
        s2 += (s1 += (b[(off++)] & 0xFF));s2 += (s1 += (b[(off++)] & 0xFF));
        s2 += (s1 += (b[(off++)] & 0xFF));s2 += (s1 += (b[(off++)] & 0xFF));
        s2 += (s1 += (b[(off++)] & 0xFF));s2 += (s1 += (b[(off++)] & 0xFF));
        s2 += (s1 += (b[(off++)] & 0xFF));s2 += (s1 += (b[(off++)] & 0xFF));
        s2 += (s1 += (b[(off++)] & 0xFF));s2 += (s1 += (b[(off++)] & 0xFF));
        s2 += (s1 += (b[(off++)] & 0xFF));s2 += (s1 += (b[(off++)] & 0xFF));
      }
      if (n != 0)
      {
        do
        {
          s2 += s1 += (b[(off++)] & 0xFF);
        } while (--n != 0);
      }
      s1 %= 65521L;
      s2 %= 65521L;
    }
    // Packs s2 above s1, the form the next call unpacks.
    return s2 << 16 | s1;
  }
  
  static
  {
    MultiME.classLoaded("bu");
  }
  
  /**
   * Makes the same call as the static initializer, so it can be run again on demand.
   */
  public static void staticClinitSuperClone()
  {
    MultiME.classLoaded("bu");
  }
  
  public static void staticSuperCleaningRoutine() {}
}
