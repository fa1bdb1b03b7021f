/*
 * Relays a task's outcome into a ResultHolder. Success values, failures and cancellation events go
 * straight to the holder. onComplete instead queues a ContinuationRunnable on the executor, and
 * that runnable can reach the continuation and holder through the two static accessors.
 */
package unnamed;

import java.util.concurrent.Executor;

public final class ContinuationRelay<TResult, TContinuationResult>
    implements OnSuccessListener<TContinuationResult>, OnFailureListener, Listener,
        TaskCompletionListener {
  private final Executor executor;

  private final Continuation3 continuation;

  private final ResultHolder completionSource;

  public ContinuationRelay(
      Executor executor,
      Continuation3 continuation,
      ResultHolder completionSource) {
    this.executor = executor;
    this.continuation = continuation;
    this.completionSource = completionSource;
  }

  @Override
  public final void rejectOperation() {
    throw new UnsupportedOperationException();
  }

  @Override
  public final void onSuccess(TContinuationResult success) {
    this.completionSource.setResult(success);
  }

  @Override
  public final void onEvent() {
    this.completionSource.cancel();
  }

  @Override
  public final void onComplete(ReviewTask task) {
    // The continuation is not run inline; it is queued on the supplied executor, so the thread it
    // runs on depends on that executor.
    this.executor.execute(new ContinuationRunnable(this, task));
  }

  @Override
  public final void onFailure(Exception exception) {
    this.completionSource.setException(exception);
  }

  public static Continuation3 getContinuation(
      ContinuationRelay relay) {
    return relay.continuation;
  }

  public static ResultHolder getCompletionSource(
      ContinuationRelay relay) {
    return relay.completionSource;
  }
}
