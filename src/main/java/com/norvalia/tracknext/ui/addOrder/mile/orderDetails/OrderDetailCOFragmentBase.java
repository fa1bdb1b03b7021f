package com.norvalia.tracknext.ui.addOrder.mile.orderDetails;

import unnamed.InjectingFragment;
import unnamed.OrderDetailCOFragmentInjector;

/**
 * Injecting base of {@link OrderDetailCOFragment}: injects it through {@link OrderDetailCOFragmentInjector} on its first attach.
 */
public abstract class OrderDetailCOFragmentBase extends InjectingFragment {

    @Override
    protected void injectFrom(Object component) {
        ((OrderDetailCOFragmentInjector) component).injectOrderDetailCOFragment((OrderDetailCOFragment) this);
    }
}
