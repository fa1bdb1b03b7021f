/*
 * A preference adapter whose read and parse methods both throw NoSuchMethodError. Its protected
 * constructor passes null for all three superclass arguments.
 */
package unnamed;

import android.content.SharedPreferences;

public final class UnsupportedPreferenceAdapter extends PreferenceAdapter {
    @Override
    public final Object readFromPreferences(SharedPreferences preferences) {
        throw new NoSuchMethodError();
    }

    @Override
    public final Object parseValue(String key) {
        throw new NoSuchMethodError();
    }

    protected UnsupportedPreferenceAdapter() {
        super(null, null, null);
    }
}
