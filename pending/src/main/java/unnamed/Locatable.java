/*
 * Lets an object report its position as a point and a bounding rectangle.
 */
package unnamed;

import android.graphics.Point;
import android.graphics.Rect;

public interface Locatable {

  Point getPoint();
  Rect getBounds();
}
