package unnamed;

import android.graphics.drawable.Drawable;

import androidx.annotation.CallSuper;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

/**
 * Target with a size fixed at construction; it reports that size immediately and keeps no size
 * callbacks.
 */
public abstract class SizedTarget<T> implements ImageTarget<T> {

  private final int width;
  private final int height;
  private ImageRequest request;

  /**
   * Overrides the size of the load with the width and height given here.
   *
   * @param width Must be greater than 0 or Integer.MIN_VALUE.
   * @param height Must be greater than 0 or Integer.MIN_VALUE.
   */
  public SizedTarget(int width, int height) {
    // Checked here so getSize never hands out an invalid size; bad values fail at construction
    // instead.
    if (!QueueFactory.areValidDimensions(width, height)) {
      throw new IllegalArgumentException(
          "Width and height must both be > 0 or Target#SIZE_ORIGINAL, but given"
              + " width: "
              + width
              + " and height: "
              + height);
    }
    this.width = width;
    this.height = height;
  }

  public SizedTarget() {
    // Integer.MIN_VALUE for both dimensions asks for the original size, as the parameter docs
    // allow.
    this(Integer.MIN_VALUE, Integer.MIN_VALUE);
  }

  // Public API.
  @CallSuper
  @Override
  public void onStart() {
    // Default implementation does nothing.
  }

  // Public API.
  @CallSuper
  @Override
  public void onStop() {
    // Default implementation does nothing.
  }

  // Public API.
  @CallSuper
  @Override
  public void onDestroy() {
    // Default implementation does nothing.
  }

  // Public API.
  @CallSuper
  @Override
  public void onLoadStarted(@Nullable Drawable placeholder) {
    // Default implementation does nothing.
  }

  // Public API.
  @CallSuper
  @Override
  public void onLoadFailed(@Nullable Drawable errorDrawable) {
    // Default implementation does nothing.
  }

  // Public API.
  @CallSuper
  @Override
  public final void getSize(@NonNull SizeCallback cb) {
    // The callback runs synchronously on the calling thread with the stored size.
    cb.onSizeReady(width, height);
  }

  // Public API.
  @CallSuper
  @Override
  public final void removeCallback(@NonNull SizeCallback cb) {
    // Do nothing, this class does not retain SizeReadyCallbacks.
  }

  // Public API.
  @Override
  public final void setRequest(@Nullable ImageRequest request) {
    // Only holds the request; this class never clears it on stop or destroy.
    this.request = request;
  }

  // Public API.
  @Nullable
  @Override
  public final ImageRequest getRequest() {
    return request;
  }
}
