/*
 * Reports whether the analytics receiver is present by asking BooleanStringUtil.hasReceiver once
 * and reusing that answer through a static cache for every later context.
 */
package unnamed;

import android.content.Context;

public final class AnalyticsReceiverChecker {

    /**
     * Null means not yet looked up; once set, the stored value is returned as is.
     */
    private static Boolean cachedAvailability;

    public static Object LOCK = new Object();

    /**
     * Returns whether the AnalyticsReceiver component is available; the result is cached.
     */
    public static boolean isAnalyticsReceiverPresent(Context context) {

        Preconditions3.checkNotNull(context);
        if (cachedAvailability != null) return cachedAvailability;

        cachedAvailability = BooleanStringUtil.hasReceiver(context, "com.google.android.gms.analytics.AnalyticsReceiver",
                false);

        return cachedAvailability;
    }
}
