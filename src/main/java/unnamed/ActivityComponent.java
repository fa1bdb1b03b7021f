package unnamed;

import com.norvalia.tracknext.ui.dashboard.DashboardActivity;

/**
 * Activity injector that DashboardBaseActivity casts its generated component to. The
 * customer-order-details and additional-details bases cast to their own injectors
 * (CustomerOrderDetailsActivityInjector, AdditionalDetailsActivityInjector), which the activity
 * component implements as well.
 */
public interface ActivityComponent {
    void inject(DashboardActivity dashboardActivity);
}
