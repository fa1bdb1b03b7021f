/*
 * Provider that asks TripFormModule for a TripFormActivity, passing the Activity supplied by its
 * own provider on each get call.
 */
package unnamed;

import android.app.Activity;
import dagger.internal.Preconditions;

import com.norvalia.tracknext.ui.tripCustomForm.TripFormActivity;

import javax.inject.Provider;

public final class TripFormActivityFactory implements Provider {
  private Provider<Activity> activityProvider;

  public static TripFormActivity provideTripFormActivity(Activity activity) {
    // A null from the module raises an exception here instead of being returned.
    return Preconditions.checkNotNull(
        TripFormModule.INSTANCE.provideTripFormActivity(activity));
  }

  @Override
  public TripFormActivity get() {
    return provideTripFormActivity(activityProvider.get());
  }
}
