package com.norvalia.tracknext.ui.customerOrderDetails.fragmentCustomerOrderCrateSummary;

import unnamed.CustomerOrderCrateSummaryFragmentInjector;
import unnamed.InjectingFragment;

/**
 * Injecting base of {@link CustomerOrderCrateSummaryFragment}: injects it through
 * {@link CustomerOrderCrateSummaryFragmentInjector} on its first attach.
 */
public abstract class CustomerOrderCrateSummaryFragmentBase extends InjectingFragment {

    @Override
    protected void injectFrom(Object component) {
        ((CustomerOrderCrateSummaryFragmentInjector) component).injectCustomerOrderCrateSummaryFragment((CustomerOrderCrateSummaryFragment) this);
    }
}
