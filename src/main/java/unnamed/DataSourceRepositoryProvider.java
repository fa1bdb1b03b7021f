package unnamed;

import javax.inject.Provider;

public final class DataSourceRepositoryProvider implements Provider {
   public static DataSourceRepository provideDataSourceRepository() {
      return Preconditions4.checkNotNull(DatabaseMigrations.INSTANCE.provideMigrationM());
   }

   @Override
   public DataSourceRepository get() {
      // Each get delegates to the static method, which passes the module's result through
      // checkNotNull.
      return provideDataSourceRepository();
   }
}
