/*
 * Cross-fades a view adapter from its current drawable to a new one by stacking both in a
 * TransitionDrawable and starting it for the configured duration.
 */
package unnamed;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.TransitionDrawable;

/**
 * Allows transitions between different {@link android.graphics.drawable.Drawable}s using a
 * cross-fade animation.
 */
public class DrawableCrossFadeTransition implements Transition<Drawable> {
  private final int duration;
  private final boolean isCrossFadeEnabled;

  public DrawableCrossFadeTransition(int duration, boolean isCrossFadeEnabled) {
    this.duration = duration;
    this.isCrossFadeEnabled = isCrossFadeEnabled;
  }

  @Override
  public boolean transition(Drawable current, Transition.ViewAdapter adapter) {
    Drawable previous = adapter.getCurrentDrawable();
    // With no previous drawable, a transparent layer stands in, so the TransitionDrawable always
    // has two layers to fade between.
    if (previous == null) {
      previous = new ColorDrawable(Color.TRANSPARENT);
    }
    TransitionDrawable result = new TransitionDrawable(new Drawable[] {previous, current});
    // When disabled, the first layer stays opaque beneath the second one fading in.
    result.setCrossFadeEnabled(isCrossFadeEnabled);
    result.startTransition(duration);
    adapter.setDrawable(result);
    return true;
  }
}
