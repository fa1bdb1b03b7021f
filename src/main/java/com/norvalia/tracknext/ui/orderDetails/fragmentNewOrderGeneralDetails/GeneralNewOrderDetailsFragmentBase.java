package com.norvalia.tracknext.ui.orderDetails.fragmentNewOrderGeneralDetails;

import unnamed.InjectingFragment;
import unnamed.GeneralNewOrderDetailsFragmentInjector;

/**
 * Injecting base of {@link GeneralNewOrderDetailsFragment}: injects it through {@link GeneralNewOrderDetailsFragmentInjector} on its first attach.
 */
public abstract class GeneralNewOrderDetailsFragmentBase extends InjectingFragment {

    @Override
    protected void injectFrom(Object component) {
        ((GeneralNewOrderDetailsFragmentInjector) component).injectGeneralNewOrderDetailsFragment((GeneralNewOrderDetailsFragment) this);
    }
}
