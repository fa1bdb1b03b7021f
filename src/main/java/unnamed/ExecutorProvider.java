package unnamed;

import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ExecutorProvider implements Provider<DataSourceRepository> {
  public static DataSourceRepository provideInstance() {
    // Every call asks DatabaseModule.INSTANCE again; nothing is cached here.
    return Preconditions.checkNotNull(DatabaseModule.INSTANCE.provideMigrationI());
  }

  @Override
  public DataSourceRepository get() {
    return provideInstance();
  }
}
