package unnamed;

import android.content.Context;

/**
 * Whether a fragment's getContext() keeps returning its context after the fragment is removed. No module sets the
 * flag, so the fix is disabled, the default when no flag is bound.
 */
public final class ContextFixChecker {
    private ContextFixChecker() {}

    public static boolean isFixDisabled(Context context) {
        return true;
    }

    public static boolean isGetContextFixDisabled(Context context) {
        return isFixDisabled(context);
    }

    public static boolean isContextFixDisabled(Context context) {
        return isFixDisabled(context);
    }

    public static boolean isDisabled(Context context) {
        return isFixDisabled(context);
    }

    public interface EntryPoint {
    }
}
