package unnamed;

import com.norvalia.tracknext.ui.punchedOrders.PunchedOrderActivity;

/**
 * Fills the injectable fields of the given PunchedOrderActivity instance.
 */
public interface PunchedOrderActivity_GeneratedInjector {
    void inject(PunchedOrderActivity instance);
}
