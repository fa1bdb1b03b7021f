package unnamed;

import com.norvalia.tracknext.ui.addOrder.mile.CreateOrderActivity;

/**
 * Fills the injectable fields of the given CreateOrderActivity instance.
 */
public interface CreateOrderComponent {
    void inject(CreateOrderActivity instance);
}
