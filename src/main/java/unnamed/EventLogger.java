package unnamed;

/**
 * Analytics sink for category and action events that carry a numeric value.
 */
public interface EventLogger {

  /**
   * @param category Label for group
   * @param action What the user did
   * @param value Additional context
   */
  void logEvent(String category, String action, long value);
}
