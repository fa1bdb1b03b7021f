/*
 * Supplies DatabaseModule's migration B through Dagger's Provider interface; each get call asks
 * the module afresh, and checkNotNullFromProvides rejects a null result.
 */
package unnamed;

import androidx.room.migration.Migration;

import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AccountSessionProvider implements Provider {

    public static Migration provideDataSourceRepository() {
        return Preconditions.checkNotNullFromProvides(DatabaseModule.INSTANCE.provideMigrationB());
    }

    @Override // javax.inject.Provider
    public Migration get() {
        return provideDataSourceRepository();
    }
}
