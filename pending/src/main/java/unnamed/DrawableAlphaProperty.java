/*
 * Exposes a Drawable's alpha as an animatable Property: reads go through getAlpha and writes
 * through setAlpha. Callers share the single instance held in ALPHA, because the constructor is
 * private.
 */
package unnamed;

import android.graphics.drawable.Drawable;
import android.util.Property;

import java.util.WeakHashMap;

public class DrawableAlphaProperty extends Property<Drawable, Integer> {
  private final WeakHashMap<Drawable, Integer> alphaCache;

  private DrawableAlphaProperty() {
    super(Integer.class, "drawableAlphaCompat");
    this.alphaCache = new WeakHashMap<>();
  }

  @Override
  public Integer get(Drawable object) {
    return object.getAlpha();
  }

  @Override
  public void set(Drawable object, Integer v) {
    // Unboxes the value, so passing a null Integer throws NullPointerException.
    object.setAlpha(v.intValue());
  }

  public static final Property<Drawable, Integer> ALPHA;

  static {
    ALPHA = new DrawableAlphaProperty();
  }
}
