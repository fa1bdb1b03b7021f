package unnamed;

import javax.inject.Provider;

public final class ServiceProviderFactory implements Provider {
  @Override
  public DataSourceRepository get() {
    // No caching: each get() calls the null-checked provider method again.
    return provideService();
  }

  public static DataSourceRepository provideService() {
    return NullChecks.checkNotNull(DatabaseModule.INSTANCE.provideMigrationE());
  }
}
