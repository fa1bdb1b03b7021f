/*
 * Read-only styling values for a MarkerItem: drawable id, alpha, icon, color and selected state.
 */
package unnamed;

import android.graphics.drawable.Drawable;

public interface MarkerStyle<T extends MarkerItem> extends BaseMarkerStyle<T> {

    int getDrawableId();

    float getAlpha();

    Drawable getIcon();

    int getColor();

    boolean isSelected();
}
