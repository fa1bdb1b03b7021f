package unnamed;

import com.norvalia.tracknext.ui.tripCustomForm.TripFormActivity;

/**
 * Fills the injectable fields of the given TripFormActivity instance.
 */
public interface TripFormInjector {
    void injectTripFormActivity(TripFormActivity activity);
}
