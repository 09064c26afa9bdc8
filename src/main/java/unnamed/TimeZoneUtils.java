/*
 * Reads the JVM's default time zone: its ID, and its UTC offset in milliseconds either now or at a
 * given epoch time.
 */
package unnamed;

import java.util.TimeZone;

public class TimeZoneUtils {

  public static long getCurrentOffset() {
    return TimeZone.getDefault().getOffset(System.currentTimeMillis());
  }

  public static long getOffsetAt(long time) {
    return TimeZone.getDefault().getOffset(time);
  }

  public static String getZoneId() {
    return TimeZone.getDefault().getID();
  }
}
