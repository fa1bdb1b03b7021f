package unnamed;

import com.norvalia.tracknext.ui.updateOrder.UpdateOrderViewDetailsActivity;

/**
 * Fills the injectable fields of the given UpdateOrderViewDetailsActivity instance.
 */
public interface UpdateOrderComponent {
    void inject(UpdateOrderViewDetailsActivity instance);
}
