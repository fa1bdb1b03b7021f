package unnamed;

import androidx.room.migration.Migration;

import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ExecutorProvider implements Provider<Migration> {
  public static Migration provideInstance() {
    // Every call asks DatabaseModule.INSTANCE again; nothing is cached here.
    return Preconditions.checkNotNull(DatabaseModule.INSTANCE.provideMigrationI());
  }

  @Override
  public Migration get() {
    return provideInstance();
  }
}
