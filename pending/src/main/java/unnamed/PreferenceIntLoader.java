/*
 * Reads one int preference for a key as a Callable, returning the stored value or the given
 * default; a null default fails when it is unboxed.
 */
package unnamed;

import android.content.SharedPreferences;

import java.util.concurrent.Callable;

public final class PreferenceIntLoader implements Callable {

    private final SharedPreferences preferences;

    private final Integer defaultValue;

    private final String key;

    public PreferenceIntLoader(SharedPreferences preferences, String key, Integer defaultValue) {
        this.preferences = preferences;
        this.key = key;
        this.defaultValue = defaultValue;
    }

    @Override
    public final Object call() {
        return preferences.getInt(key, defaultValue);
    }
}
