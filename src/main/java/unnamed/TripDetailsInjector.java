/*
 * Declares a single inject entry point for the trip details fragment.
 */
package unnamed;

import com.norvalia.tracknext.ui.trips.tripsDetails.FragmentTripDetails.TripDetailsFragment;

public interface TripDetailsInjector {
  void inject(TripDetailsFragment fragment);
}
