package com.norvalia.tracknext.ui.customerOrderDetails.fragmentCustomerOrderGeneralDetails;

import unnamed.CustomerOrderGeneralDetailsFragmentInjector;
import unnamed.InjectingFragment;

/**
 * Injecting base of {@link CustomerOrderGeneralDetailsFragment}: injects it through
 * {@link CustomerOrderGeneralDetailsFragmentInjector} on its first attach.
 */
public abstract class CustomerOrderGeneralDetailsFragmentBase extends InjectingFragment {

    @Override
    protected void injectFrom(Object component) {
        ((CustomerOrderGeneralDetailsFragmentInjector) component).injectCustomerOrderGeneralDetailsFragment((CustomerOrderGeneralDetailsFragment) this);
    }
}
