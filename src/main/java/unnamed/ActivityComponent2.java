package unnamed;

import com.norvalia.tracknext.ui.tripsSummary.summaryOrderDetails.SummaryOrderDetailsActivity;

/**
 * Injects SummaryOrderDetailsActivity; implemented by the activity component.
 */
public interface ActivityComponent2 {
    void inject(SummaryOrderDetailsActivity activity);
}
