package com.norvalia.tracknext.ui.customerOrderDetails.fragmentCustomerOrderForms;

import unnamed.FragmentComponent2;
import unnamed.InjectingFragment;

/** Injecting base of {@link CustomerOrderFormFragment}: injects it through {@link FragmentComponent2} on its first attach. */
public abstract class CustomerOrderFormFragmentBase extends InjectingFragment {

    @Override
    protected void injectFrom(Object component) {
        ((FragmentComponent2) component).injectCustomerOrderFormFragment((CustomerOrderFormFragment) this);
    }
}
