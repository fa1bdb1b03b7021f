package unnamed;

import javax.inject.Provider;

public final class ExecutorProvider implements Provider<DataSourceRepository> {
  public static DataSourceRepository provideInstance() {
    // Every call asks DatabaseMigrations.INSTANCE again; nothing is cached here.
    return Preconditions4.checkNotNull(DatabaseMigrations.INSTANCE.provideMigrationI());
  }

  @Override
  public DataSourceRepository get() {
    return provideInstance();
  }
}
