/*
 * Supplies a Room Migration from DatabaseModule and asks the module again on every get. Dagger's
 * checkNotNull throws NullPointerException if the module returns null.
 */
package unnamed;

import androidx.room.migration.Migration;

import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DataSourceRepositoryProvider implements Provider {
   public static Migration provideDataSourceRepository() {
      return Preconditions.checkNotNull(DatabaseModule.INSTANCE.provideMigrationM());
   }

   @Override
   public Migration get() {
      return provideDataSourceRepository();
   }
}
