package unnamed;

import com.norvalia.tracknext.ui.orderDashboard.OrderDashboardActivity;

/**
 * Fills the injectable fields of the given OrderDashboardActivity instance.
 */
public interface OrderDashboardComponent {
    void inject(OrderDashboardActivity instance);
}
