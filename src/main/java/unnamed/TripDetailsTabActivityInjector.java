/*
 * A one-method contract that performs inject on a TripDetailsTabActivity.
 */
package unnamed;

import com.norvalia.tracknext.ui.trips.tripsDetails.TripDetailsTabActivity;

public interface TripDetailsTabActivityInjector {
    void inject(TripDetailsTabActivity activity);
}
