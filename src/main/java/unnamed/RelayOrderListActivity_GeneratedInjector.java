package unnamed;

import com.norvalia.tracknext.ui.relay.activityRelayOrderList.RelayOrderListActivity;

/**
 * Fills the injectable fields of the given RelayOrderListActivity instance.
 */
public interface RelayOrderListActivity_GeneratedInjector {
    void inject(RelayOrderListActivity instance);
}
