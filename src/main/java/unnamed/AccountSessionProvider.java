package unnamed;

import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AccountSessionProvider implements Provider {

    public static DataSourceRepository provideDataSourceRepository() {
        // The module's result goes through a not-null check before being returned.
        return Preconditions.checkNotNullFromProvides(DatabaseModule.INSTANCE.provideMigrationB());
    }

    @Override // javax.inject.Provider
    public DataSourceRepository get() {
        return provideDataSourceRepository();
    }
}
