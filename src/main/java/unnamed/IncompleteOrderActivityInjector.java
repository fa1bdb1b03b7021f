package unnamed;

import com.norvalia.tracknext.ui.incompleteOrders.IncompleteOrderActivity;

/**
 * Fills the injectable fields of the given IncompleteOrderActivity instance.
 */
public interface IncompleteOrderActivityInjector {
    void inject(IncompleteOrderActivity instance);
}
