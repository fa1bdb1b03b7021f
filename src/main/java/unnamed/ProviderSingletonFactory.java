package unnamed;

import javax.inject.Provider;

public final class ProviderSingletonFactory implements Provider<SchemaMigration> {

  @Override
  public SchemaMigration get() {
    return provideMigration();
  }

  /**
   * Delegates to DatabaseMigrations.INSTANCE, with a null check on the result.
   */
  public static SchemaMigration provideMigration() {
    return Preconditions4.checkNotNull(DatabaseMigrations.INSTANCE.provideMigrationL());
  }
}
