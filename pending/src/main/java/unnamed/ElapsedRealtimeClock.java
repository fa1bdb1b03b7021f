/*
 * Reports time as milliseconds since boot, including time spent asleep.
 */
package unnamed;

import android.os.SystemClock;

/**
 * @see SystemClock#elapsedRealtime
 */
public class ElapsedRealtimeClock implements Clock {
  @Override
  public long now() {
    return SystemClock.elapsedRealtime();
  }
}
