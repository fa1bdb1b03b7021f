package unnamed;

import javax.inject.Provider;

public final class ConfigProvider implements Provider {
    public static DataSourceRepository provideConfig() {
        // Each get() asks the migration source again; nothing is cached here.
        return Preconditions4.requireProvided(DatabaseMigrations.INSTANCE.provideMigrationX());
    }

    @Override
    public DataSourceRepository get() {
        return provideConfig();
    }
}
