package unnamed;

import com.norvalia.tracknext.ui.trips.tripsList.TripsActivity;

/**
 * Fills the injectable fields of the given TripsActivity instance.
 */
public interface TripsActivityInjector {
    void injectTripsActivity(TripsActivity activity);
}
