package com.norvalia.tracknext.ui.addOrder.mile.accountDetails;

import unnamed.AccountDetailsFragmentInjector;
import unnamed.InjectingFragment;

/**
 * Injecting base of {@link AccountDetailsFragment}: injects it through {@link AccountDetailsFragmentInjector} on its first attach.
 */
public abstract class AccountDetailsFragmentBase extends InjectingFragment {

    @Override
    protected void injectFrom(Object component) {
        ((AccountDetailsFragmentInjector) component).injectAccountDetailsFragment((AccountDetailsFragment) this);
    }
}
