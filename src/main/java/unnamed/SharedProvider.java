package unnamed;

import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class SharedProvider implements Provider<DataSourceRepository> {
  @Override
  public DataSourceRepository get() {
    return provideValue();
  }

  /**
   * Delegates to DatabaseModule, and a null from it fails the non-null check.
   */
  public static DataSourceRepository provideValue() {
    return Preconditions.checkNotNull(DatabaseModule.INSTANCE.provideMigrationS());
  }
}
