package com.norvalia.tracknext.ui.orderDetails.fragmentCustomerHistory;

import unnamed.InjectingFragment;
import unnamed.CustomerHistoryFragmentInjector;

/**
 * Injecting base of {@link CustomerHistoryFragment}: injects it through {@link CustomerHistoryFragmentInjector} on its first attach.
 */
public abstract class CustomerHistoryFragmentBase extends InjectingFragment {

    @Override
    protected void injectFrom(Object component) {
        ((CustomerHistoryFragmentInjector) component).injectCustomerHistoryFragment((CustomerHistoryFragment) this);
    }
}
