package unnamed;

import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DataSourceRepositoryProvider implements Provider {
   public static DataSourceRepository provideDataSourceRepository() {
      return Preconditions.checkNotNull(DatabaseModule.INSTANCE.provideMigrationM());
   }

   @Override
   public DataSourceRepository get() {
      // Each get delegates to the static method, which passes the module's result through
      // checkNotNull.
      return provideDataSourceRepository();
   }
}
