/*
 * Declares what a request coordinator answers for image requests, together with the states a
 * request can be in.
 */
package unnamed;

import androidx.annotation.Nullable;

public interface RequestCoordinator {
  enum RequestState {
    RUNNING(false),
    PAUSED(false),
    CLEARED(false),
    SUCCESS(true),
    FAILED(true);

    /**
     * True only for SUCCESS and FAILED; the other three states are not complete.
     */
    private final boolean isComplete;

    RequestState(boolean isComplete) {
      this.isComplete = isComplete;
    }

    public boolean isComplete() {
      return isComplete;
    }
  }

  @Nullable RequestCoordinator getRoot();

  boolean isAnyResourceSet();

  boolean canSetImage(ImageRequest request);

  boolean canNotifyStatusChanged(ImageRequest request);

  boolean canNotifyCleared(ImageRequest request);

  void onRequestSucceeded(ImageRequest request);

  void onRequestFailed(ImageRequest request);
}
