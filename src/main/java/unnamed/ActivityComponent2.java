package unnamed;

import com.norvalia.tracknext.ui.tripsSummary.summaryOrderDetails.SummaryOrderDetailsActivity;
import com.norvalia.tracknext.ui.tripsSummary.tripSummary.TripSummaryActivity;

/**
 * Injects the trip summary screens; implemented by the activity component.
 */
public interface ActivityComponent2 {
    void inject(SummaryOrderDetailsActivity activity);

    void inject(TripSummaryActivity activity);
}
