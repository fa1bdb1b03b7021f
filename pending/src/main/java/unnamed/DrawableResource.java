/*
 * Wraps an Android Drawable as a resource: its class is read from the wrapped object, its size is
 * estimated from its intrinsic dimensions, and recycling leaves it untouched.
 */
package unnamed;

import android.graphics.drawable.Drawable;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public final class DrawableResource extends BaseDrawableResource<Drawable> {

  public DrawableResource(Drawable drawable) {
    super(drawable);
  }

  @Nullable
  public static ValueHolder2<Drawable> of(@Nullable Drawable drawable) {
    if (drawable != null) {
      return new DrawableResource(drawable);
    }
    return null;
  }

  @NonNull
  @Override
  public Class<Drawable> getResourceClass() {
    return (Class<Drawable>) drawable.getClass();
  }

  /**
   * For example, 100 by 50 gives 20000, while a width of -1 with a height of 50 gives -200, which
   * is clamped to 1.
   */
  @Override
  public int getSize() {
    // Estimated as 4 bytes per pixel, never less than 1.
    return Math.max(1, drawable.getIntrinsicWidth() * drawable.getIntrinsicHeight() * 4);
  }

  @Override
  public void recycle() {
    // Do nothing.
  }
}
