package unnamed;

import com.norvalia.tracknext.ui.relay.activityRelayDAList.RelayDaActivity;

/**
 * Fills the injectable fields of the given RelayDaActivity instance.
 */
public interface RelayDaActivity_GeneratedInjector {
    void inject(RelayDaActivity instance);
}
