/*
 * Interface for animating a view to a final view from a start point, or from a start view to a
 * stop point, with completion or cancel callbacks.
 */
package unnamed;

import android.graphics.Point;
import android.view.View;

public interface AnimationHelper {

  interface Callback {
    void onDone();
  }

  interface CancelCallback {
    void onCancel();
  }

  void animateTo(View animationFinalView, Point animationStartPoint,
          long animationDuration, Callback callback);

  void animateFrom(View animationStartView, Point animationStopPoint,
          long animationDuration, CancelCallback callback);
}
