package com.norvalia.tracknext.ui.dashboard.fragmentMap;

import unnamed.DashboardFragmentsInjector;
import unnamed.InjectingFragment;

/**
 * Injecting base of {@link MapFragment}: injects it through {@link DashboardFragmentsInjector} on its first attach.
 */
public abstract class MapFragmentBase extends InjectingFragment {

    @Override
    protected void injectFrom(Object component) {
        ((DashboardFragmentsInjector) component).injectMapFragment((MapFragment) this);
    }
}
