package unnamed;

import com.norvalia.tracknext.ui.customerOrderDetails.CustomerOrderDetailsTabActivity;
import com.norvalia.tracknext.ui.dashboard.DashboardActivity;
import com.norvalia.tracknext.ui.orderDetails.activityAdditionalDetails.AdditionalDetailsActivity;

/**
 * Activity injector that DashboardBaseActivity casts its generated component to (the
 * customer-order-details and additional-details bases cast to it as well, with their own methods).
 */
public interface ActivityComponent {
    void inject(DashboardActivity dashboardActivity);

    void inject(CustomerOrderDetailsTabActivity customerOrderDetailsTabActivity);

    void injectAdditionalDetailsActivity(AdditionalDetailsActivity additionalDetailsActivity);
}
