package unnamed;

import android.content.SharedPreferences;

/** Encapsulates logic to read a long value from a shared preferences. */
public final class LongFlagReader extends FlagReader<Long> {

  public static Long readLongFlag(
      SharedPreferences sharedPreferences, String uniqueKey, Long defaultValue) {
    // Any exception while loading yields defaultValue, which may itself be null; nothing is
    // logged.
    try {
      return SupplierRunner.run(new PreferenceLongLoader(sharedPreferences, uniqueKey, defaultValue));
    } catch (Exception e) {
      String message = String.valueOf(e.getMessage());
      if (message.length() != 0) {
        // The message is built but not logged.
        "Flag value not available, returning default: ".concat(message);
      }
      return defaultValue;
    }
  }
}
