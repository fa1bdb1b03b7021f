package unnamed;

import android.content.res.ColorStateList;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffColorFilter;
import android.graphics.drawable.Drawable;

public final class TintFilterUtils
{

    /**
     * Helper method to create a bindings color filter for a drawable
     *
     * @param   intrinsicDrawable The drawable whose current state picks the tint color
     * @param   bindings    The bindings color used to create the tint effect
     * @param   mode        The mode for blending the color of the drawable with the bindings color
     * @return  The {@link PorterDuffColorFilter} holding the color binding and blend mode, or null if bindings or mode is null
     */
    public static PorterDuffColorFilter createTintFilter(Drawable intrinsicDrawable, ColorStateList bindings, PorterDuff.Mode mode)
    {
        // intrinsicDrawable must be non-null whenever bindings and mode are both set, because its
        // state is read.
        if (bindings == null || mode == null)
            return null;

        // Color.TRANSPARENT is used when no entry in bindings matches the drawable's current
        // state.
        final int color = bindings.getColorForState(intrinsicDrawable.getState(), Color.TRANSPARENT);
        return new PorterDuffColorFilter(color, mode);
    }

    private TintFilterUtils() {}
}
