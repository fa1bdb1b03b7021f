/*
 * Static helpers that read and store an IBinder in an android.os.Bundle under a string key; the
 * class cannot be instantiated.
 */
package unnamed;

import android.os.Bundle;
import android.os.IBinder;

public final class BundleBinders {
    private BundleBinders() {
    }

    public static IBinder getBinder(Bundle bundle, String key) {
        return bundle.getBinder(key);
    }

    public static void putBinder(Bundle bundle, String key, IBinder binder) {
        bundle.putBinder(key, binder);
    }
}
