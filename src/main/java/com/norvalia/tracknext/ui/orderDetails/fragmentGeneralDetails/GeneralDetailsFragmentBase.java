package com.norvalia.tracknext.ui.orderDetails.fragmentGeneralDetails;

import unnamed.InjectingFragment;
import unnamed.GeneralDetailsFragmentInjector;

/**
 * Injecting base of {@link GeneralDetailsFragment}: injects it through {@link GeneralDetailsFragmentInjector} on its first attach.
 */
public abstract class GeneralDetailsFragmentBase extends InjectingFragment {

    @Override
    protected void injectFrom(Object component) {
        ((GeneralDetailsFragmentInjector) component).injectGeneralDetailsFragment((GeneralDetailsFragment) this);
    }
}
