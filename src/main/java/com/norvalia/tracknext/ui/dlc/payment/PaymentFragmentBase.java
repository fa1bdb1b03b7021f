package com.norvalia.tracknext.ui.dlc.payment;

import unnamed.InjectingFragment;
import unnamed.PaymentFragmentInjector;

/**
 * Injecting base of {@link PaymentFragment}: injects it through {@link PaymentFragmentInjector} on its first attach.
 */
public abstract class PaymentFragmentBase extends InjectingFragment {

    @Override
    protected void injectFrom(Object component) {
        ((PaymentFragmentInjector) component).inject((PaymentFragment) this);
    }
}
