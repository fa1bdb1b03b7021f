package unnamed;

/**
 * Log levels, ordered from the most to the least verbose.
 */
public enum LogLevel {

  VERBOSE,

  DEBUG,

  INFO,

  WARN,

  ERROR,

  NONE;

  /**
   * Strict comparison: a level is never above itself. Reordering constants changes results.
   */
  public boolean above(LogLevel other) {
    return ordinal() > other.ordinal();
  }

}
