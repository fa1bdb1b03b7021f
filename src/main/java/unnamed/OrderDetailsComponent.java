package unnamed;

import com.norvalia.tracknext.ui.orderDetails.OrderDetailsTabActivity;

/**
 * Fills the injectable fields of the given OrderDetailsTabActivity instance.
 */
public interface OrderDetailsComponent {
    void inject(OrderDetailsTabActivity instance);
}
