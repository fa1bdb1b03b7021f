package unnamed;

import androidx.room.migration.Migration;

import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ProviderSingletonFactory implements Provider<Migration> {

  @Override
  public Migration get() {
    return provideMigration();
  }

  /**
   * Delegates to DatabaseModule.INSTANCE, with a null check on the result.
   */
  public static Migration provideMigration() {
    return Preconditions.checkNotNull(DatabaseModule.INSTANCE.provideMigrationL());
  }
}
