package unnamed;

import com.norvalia.tracknext.ui.dashboard.DashboardActivity;

/**
 * Activity injector that DashboardBaseActivity casts its generated component to. The
 * customer-order-details and additional-details bases cast to their own injectors
 * (CustomerOrderDetailsActivityInjector, AdditionalDetailsActivityInjector), which join the
 * activity component once those screens' bindings exist.
 */
public interface ActivityComponent {
    void inject(DashboardActivity dashboardActivity);
}
