/*
 * Supplies a Room Migration from DatabaseModule and throws if the module returns null. get and the
 * static method share this one path.
 */
package unnamed;

import androidx.room.migration.Migration;

import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ServiceProvider implements Provider
{

  public ServiceProvider()
  {
  }

  public static Migration provideService()
  {
    return Preconditions.checkNotNull(DatabaseModule.INSTANCE.provideMigrationF());
  }

  @Override
  public Migration get()
  {
    return provideService();
  }
}
