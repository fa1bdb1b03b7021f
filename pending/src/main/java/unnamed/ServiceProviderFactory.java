/*
 * Supplies DatabaseModule's migration through NullChecks.checkNotNull; get delegates to the static
 * provideService.
 */
package unnamed;

import androidx.room.migration.Migration;

import javax.inject.Provider;

public final class ServiceProviderFactory implements Provider {
  @Override
  public Migration get() {
    return provideService();
  }

  public static Migration provideService() {
    return NullChecks.checkNotNull(DatabaseModule.INSTANCE.provideMigrationE());
  }
}
