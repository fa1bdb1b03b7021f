package unnamed;

import android.content.Context;

import androidx.core.content.pm.ShortcutManagerCompat;

/**
 * The app's launcher shortcuts. The app publishes none for a signed-out user, so after a logout
 * the dynamic ones are taken away.
 */
public final class ShortcutUtils {
    private ShortcutUtils() {}

    public static void updateShortcuts(Context context) {
        ShortcutManagerCompat.removeAllDynamicShortcuts(context);
    }
}
