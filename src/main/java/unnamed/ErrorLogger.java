/*
 * Logging contract for messages or exceptions, each with a numeric code and params.
 */
package unnamed;

public interface ErrorLogger {

  void logException(Exception exception, String message, int code,
          Object params);

  void log(String message, int code, Object params);
}
