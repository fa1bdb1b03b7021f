/*
 * Dagger provider that asks activityProvider for an Activity and passes it to TripDetailsTabModule
 * to obtain a TripDetailsTabActivity.
 */
package unnamed;

import dagger.internal.Preconditions;

import android.app.Activity;

import com.norvalia.tracknext.ui.trips.tripsDetails.TripDetailsTabActivity;

import javax.inject.Provider;

public final class TripDetailsTabActivityFactory implements Provider<TripDetailsTabActivity> {
  private Provider<Activity> activityProvider;

  public TripDetailsTabActivityFactory(Provider<Activity> activityProvider) {
    this.activityProvider = activityProvider;
  }


  @Override
  public TripDetailsTabActivity get() {
    return provideTripDetailsTabActivity(activityProvider.get());
  }


  public static TripDetailsTabActivity provideTripDetailsTabActivity(Activity activity) {
    // Dagger's checkNotNull throws NullPointerException if the module returns null and otherwise
    // returns the same object, so get never yields null.
    return Preconditions.checkNotNull(TripDetailsTabModule.INSTANCE.provideTripDetailsTabActivity(activity));
  }
}
