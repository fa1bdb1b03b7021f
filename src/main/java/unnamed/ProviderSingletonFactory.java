package unnamed;

import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ProviderSingletonFactory implements Provider<SchemaMigration> {

  @Override
  public SchemaMigration get() {
    return provideMigration();
  }

  /**
   * Delegates to DatabaseModule.INSTANCE, with a null check on the result.
   */
  public static SchemaMigration provideMigration() {
    return Preconditions.checkNotNull(DatabaseModule.INSTANCE.provideMigrationL());
  }
}
