/*
 * Immutable pair of an executor and the runnable meant to run on it.
 */
package unnamed;

import java.util.concurrent.Executor;

public final class ExecutorTask {
  public final Executor executor;
  public final Runnable runnable;
  public ExecutorTask(Executor executor, Runnable runnable, AccessMarker marker) {
    this.executor = executor;
    this.runnable = runnable;
  }
}
