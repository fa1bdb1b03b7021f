/*
 * Dagger provider that returns the Room Migration from DatabaseModule; checkNotNull throws if that
 * method returns null.
 */
package unnamed;

import androidx.room.migration.Migration;

import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ConfigProvider implements Provider {
    public static Migration provideConfig() {
        return Preconditions.checkNotNull(DatabaseModule.INSTANCE.provideMigrationX());
    }

    @Override
    public Migration get() {
        return provideConfig();
    }
}
