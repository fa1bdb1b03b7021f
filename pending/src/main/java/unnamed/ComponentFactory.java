/*
 * Provider-backed factory. get pulls the application context and a creation-context factory from
 * their providers and builds a ComponentInstance from them. The static methods let callers build
 * either one without holding a factory instance.
 */
package unnamed;

import android.content.Context;

import javax.inject.Provider;

public final class ComponentFactory implements Factory<ComponentInstance> {
  private final Provider<Context> applicationContextProvider;

  private final Provider<CreationContextFactory> creationContextFactoryProvider;

  public ComponentFactory(Provider<Context> applicationContextProvider,
      Provider<CreationContextFactory> creationContextFactoryProvider) {
    this.applicationContextProvider = applicationContextProvider;
    this.creationContextFactoryProvider = creationContextFactoryProvider;
  }

  @Override
  public ComponentInstance get() {
    // Both providers are queried again on every call, so each call yields a separate instance.
    return newInstance(applicationContextProvider.get(), creationContextFactoryProvider.get());
  }

  public static ComponentFactory create(Provider<Context> applicationContextProvider,
      Provider<CreationContextFactory> creationContextFactoryProvider) {
    return new ComponentFactory(applicationContextProvider, creationContextFactoryProvider);
  }

  public static ComponentInstance newInstance(Context applicationContext,
      Object creationContextFactory) {
    // The argument is typed Object but must be a CreationContextFactory, or the cast throws
    // ClassCastException.
    return new ComponentInstance(applicationContext, (CreationContextFactory) creationContextFactory);
  }
}
