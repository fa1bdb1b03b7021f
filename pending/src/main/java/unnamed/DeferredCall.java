/*
 * Runnable that asks the repository's task queue to process when run, on whatever thread executes
 * it.
 */
package unnamed;

public final class DeferredCall implements Runnable {
  private final TripsRepository repository;
  private final boolean enabled;

  public DeferredCall(TripsRepository tripsRepository, boolean enabled) {
    this.repository = tripsRepository;
    this.enabled = enabled;
  }

  @Override
  public final void run() {
    TripsRepository.getTaskQueue(this.repository).process();
  }
}
