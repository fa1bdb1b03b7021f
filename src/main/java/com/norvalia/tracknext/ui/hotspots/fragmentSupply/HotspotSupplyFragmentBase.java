package com.norvalia.tracknext.ui.hotspots.fragmentSupply;

import unnamed.HotspotFragmentsInjector;
import unnamed.InjectingFragment;

/**
 * Injecting base of {@link HotspotSupplyFragment}: injects it through {@link HotspotFragmentsInjector} on its first attach.
 */
public abstract class HotspotSupplyFragmentBase extends InjectingFragment {

    @Override
    protected void injectFrom(Object component) {
        ((HotspotFragmentsInjector) component).injectHotspotSupplyFragment((HotspotSupplyFragment) this);
    }
}
