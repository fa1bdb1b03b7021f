package unnamed;

import com.norvalia.tracknext.ui.orderDetails.activityAdditionalDetails.AdditionalDetailsActivity;

/**
 * Activity injector that AdditionalDetailsBaseActivity casts its generated component to.
 */
public interface AdditionalDetailsActivityInjector {
    void injectAdditionalDetailsActivity(AdditionalDetailsActivity additionalDetailsActivity);
}
