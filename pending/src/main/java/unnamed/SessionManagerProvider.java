/*
 * javax.inject Provider that returns the SessionManager from
 * PerformanceModule.providesSessionManager. It calls that method again on every get() with no
 * caching, and passes the value through Preconditions4.checkNotNull with a message about non-null
 * provides methods.
 */
package unnamed;

import com.google.firebase.perf.session.SessionManager;

import javax.inject.Provider;

public final class SessionManagerProvider implements Provider {
  private final PerformanceModule module;

  public SessionManagerProvider(PerformanceModule module) {
    this.module = module;
  }

  public static SessionManagerProvider create(PerformanceModule module) {
    return new SessionManagerProvider(module);
  }

  public static SessionManager provideSessionManager(PerformanceModule instance) {
    return Preconditions4.checkNotNull(instance.providesSessionManager(), "Cannot return null from a non-@Nullable @Provides method");
  }

  @Override
  public SessionManager get() {
    return provideSessionManager(module);
  }
}
