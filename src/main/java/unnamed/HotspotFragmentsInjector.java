package unnamed;

import com.norvalia.tracknext.ui.hotspots.fragmentDemand.HotspotDemandFragment;
import com.norvalia.tracknext.ui.hotspots.fragmentSupply.HotspotSupplyFragment;

/**
 * Injector of the hotspot screen's supply and demand pages; their injecting bases cast the fragment component to it.
 */
public interface HotspotFragmentsInjector {
    void injectHotspotSupplyFragment(HotspotSupplyFragment fragment);

    void injectHotspotDemandFragment(HotspotDemandFragment fragment);
}
