package com.norvalia.tracknext.ui.dashboard.fragmentAbsent;

import unnamed.DashboardFragmentsInjector;
import unnamed.InjectingFragment;

/**
 * Injecting base of {@link AbsentFragment}: injects it through {@link DashboardFragmentsInjector} on its first attach.
 */
public abstract class AbsentFragmentBase extends InjectingFragment {

    @Override
    protected void injectFrom(Object component) {
        ((DashboardFragmentsInjector) component).injectAbsentFragment((AbsentFragment) this);
    }
}
