package unnamed;

import com.norvalia.tracknext.ui.tripsSummary.summaryOrderDetails.SummaryOrderDetailsActivity;
import com.norvalia.tracknext.ui.tripsSummary.tripSummary.TripSummaryActivity;

/**
 * Injects the trip summary screens; implemented by the activity component.
 */
public interface TripSummaryInjector {
    void inject(SummaryOrderDetailsActivity activity);

    void inject(TripSummaryActivity activity);
}
