package unnamed;

import com.norvalia.tracknext.ui.relay.activityOrderTransfer.OrderTransferActivity;

/**
 * Fills the injectable fields of the given OrderTransferActivity instance.
 */
public interface OrderTransferActivity_GeneratedInjector {
    void inject(OrderTransferActivity instance);
}
