/*
 * Callback5 that holds an auth provider and a scheduled executor and forwards each onResult call,
 * with its boolean and listener, to Context2.scheduleResult together with both; create is a
 * factory that returns it typed as Callback5.
 */
package unnamed;

import java.util.concurrent.ScheduledExecutorService;

public final class ScheduledCallback implements Callback5 {
  private final AuthProvider authProvider;
  private final ScheduledExecutorService scheduler;

  public ScheduledCallback(AuthProvider authProvider, ScheduledExecutorService scheduler) {
    this.authProvider = authProvider;
    this.scheduler = scheduler;
  }

  public static Callback5 create(
      AuthProvider authProvider, ScheduledExecutorService scheduledService) {
    return new ScheduledCallback(authProvider, scheduledService);
  }

  @Override
  public void onResult(boolean response, Callback5.Listener listener) {
    Context2.scheduleResult(authProvider, scheduler, response, listener);
  }
}
