package com.norvalia.tracknext.ui.customerOrderDetails.fragmentCustomerOrderForms;

import unnamed.CustomerOrderFormFragmentInjector;
import unnamed.InjectingFragment;

/** Injecting base of {@link CustomerOrderFormFragment}: injects it through {@link CustomerOrderFormFragmentInjector} on its first attach. */
public abstract class CustomerOrderFormFragmentBase extends InjectingFragment {

    @Override
    protected void injectFrom(Object component) {
        ((CustomerOrderFormFragmentInjector) component).injectCustomerOrderFormFragment((CustomerOrderFormFragment) this);
    }
}
