package unnamed;

import com.norvalia.tracknext.ui.customerOrderDetails.CustomerOrderDetailsTabActivity;

/**
 * Activity injector that CustomerOrderDetailsBaseActivity casts its generated component to.
 */
public interface CustomerOrderDetailsActivityInjector {
    void inject(CustomerOrderDetailsTabActivity customerOrderDetailsTabActivity);
}
