package unnamed;

import android.graphics.drawable.Drawable;

/**
 * {@code DrawableHost} is an abstraction for an object that is able to receive and hold a
 * {@link Drawable}.
 */
public interface DrawableHost {

    /**
     * Set the {@link Drawable} to hold.
     *
     * @param drawable The drawable to hold.
     */
    void setDrawable(Drawable drawable);

    /**
     * Set the padding to use.
     *
     * @param left Padding to the left, in pixels.
     * @param top Padding to the top, in pixels.
     * @param right Padding to the right, in pixels.
     * @param bottom Padding to the bottom, in pixels.
     */
    void setPadding(int left, int top, int right, int bottom);

    /**
     * Reports whether this host currently holds a drawable set through setDrawable.
     */
    boolean hasDrawable();
}
