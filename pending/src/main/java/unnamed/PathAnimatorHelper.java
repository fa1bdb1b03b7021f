package unnamed;

import android.animation.ObjectAnimator;
import android.graphics.Path;
import android.graphics.PointF;
import android.util.Property;

/**
 * Utility class for creating {@link ObjectAnimator} along a {@link Path}.
 */
public class PathAnimatorHelper {

  private PathAnimatorHelper() {
  }

  /**
   * Returns a {@link ObjectAnimator} that animates along the {@code path}.
   *
   * @param object the object to animate
   * @param property the property of the {@code object} to animate
   * @param path the path to animate along
   * @param <T> the type of object to animate
   * @return the new {@link ObjectAnimator}
   */
  public static <T> ObjectAnimator createPathAnimator(
      T object, Property<T, PointF> property, Path path) {
    return ObjectAnimator.ofObject(object, property, null, path);
  }
}
