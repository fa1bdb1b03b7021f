package unnamed;

import android.content.Context;
import android.graphics.drawable.Drawable;

import androidx.core.content.ContextCompat;

/**
 * Unchecked casts used by the injecting base classes, and resource look-ups through
 * {@link ContextCompat}.
 */
public final class ContextUtils {

    private ContextUtils() {
    }

    /** Casts without a check; the caller knows the runtime type. */
    @SuppressWarnings("unchecked")
    public static <T> T cast(Object instance) {
        return (T) instance;
    }

    public static <T> T unsafeCast(Object instance) {
        return cast(instance);
    }

    public static <T> T unwrap(Object instance) {
        return cast(instance);
    }

    public static <T> T unwrapContext(Object instance) {
        return cast(instance);
    }

    public static <T> T castTo(Object instance) {
        return cast(instance);
    }

    public static <T> T get(Object instance) {
        return cast(instance);
    }

    public static int getColorCompat(Context context, int colorResId) {
        return ContextCompat.getColor(context, colorResId);
    }

    public static int getColor(Context context, int colorResId) {
        return ContextCompat.getColor(context, colorResId);
    }

    public static Drawable getDrawable(Context context, int drawableResId) {
        return ContextCompat.getDrawable(context, drawableResId);
    }

    public static int checkSelfPermission(Context context, String permission) {
        return ContextCompat.checkSelfPermission(context, permission);
    }

    public static int checkPermission(Context context, String permission) {
        return ContextCompat.checkSelfPermission(context, permission);
    }
}
