package unnamed;

import android.content.SharedPreferences;

import java.util.concurrent.Callable;

/**
 * A Callable which retrieves a long value from shared preferences.
 */
public final class PreferenceLongLoader implements Callable {
  private final Long defaultValue;
  private final String key;
  private final SharedPreferences prefs;

  /**
   * Instantiates a new Long preference loader.
   *
   * @param prefs        Preference store to load values from.
   * @param key          Key for the value to retrieve.
   * @param defaultValue Value to use if the preference is not set.
   */
  public PreferenceLongLoader(SharedPreferences prefs, String key, Long defaultValue) {
    this.prefs = prefs;
    this.key = key;
    this.defaultValue = defaultValue;
  }

  @Override
  public final Object call() {
    // The Long default is unboxed here, so a null defaultValue throws NullPointerException. The
    // returned long is boxed back into a Long.
    return prefs.getLong(key, defaultValue);
  }
}
