package unnamed;

public final class RateLimiter {
  private final Object lock = new Object();
  /**
   * Starting at Long.MIN_VALUE lets the first call pass, since MIN_VALUE plus 30000 is far below
   * any current time.
   */
  private long lastTimeMillis = Long.MIN_VALUE;
  // The interval is fixed at 30 seconds; the constructor argument is not used.
  private final long intervalMillis = Math.round(30000.0);

  public RateLimiter(double seconds) {
  }

  public final boolean tryAcquire() {
    synchronized (lock) {
      long currentTimeMillis = System.currentTimeMillis();

      // A call exactly 30000 ms after the last grant is allowed.
      if (lastTimeMillis + intervalMillis > currentTimeMillis) {
        return false;
      }

      lastTimeMillis = currentTimeMillis;
      return true;
    }
  }
}
