package com.norvalia.tracknext.ui.dashboard.fragmentInbox;

import unnamed.DashboardFragmentsInjector;
import unnamed.InjectingFragment;

/**
 * Injecting base of {@link InboxFragment}: injects it through {@link DashboardFragmentsInjector} on its first attach.
 */
public abstract class InboxFragmentBase extends InjectingFragment {

    @Override
    protected void injectFrom(Object component) {
        ((DashboardFragmentsInjector) component).injectInboxFragment((InboxFragment) this);
    }
}
