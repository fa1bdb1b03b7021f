/*
 * Provider that returns DatabaseModule's migration, throwing NullPointerException if the module
 * returns null.
 */
package unnamed;

import androidx.room.migration.Migration;

import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class SharedProvider implements Provider<Migration> {
  @Override
  public Migration get() {
    return provideValue();
  }

  public static Migration provideValue() {
    return Preconditions.checkNotNull(DatabaseModule.INSTANCE.provideMigrationS());
  }
}
