package unnamed;

import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ConfigProvider implements Provider {
    public static DataSourceRepository provideConfig() {
        // Each get() asks the migration source again; nothing is cached here.
        return Preconditions.checkNotNull(DatabaseModule.INSTANCE.provideMigrationX());
    }

    @Override
    public DataSourceRepository get() {
        return provideConfig();
    }
}
