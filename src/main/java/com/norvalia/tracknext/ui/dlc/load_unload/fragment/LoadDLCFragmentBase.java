package com.norvalia.tracknext.ui.dlc.load_unload.fragment;

import unnamed.InjectingFragment;
import unnamed.LoadDLCFragmentInjector;

/**
 * Injecting base of {@link LoadDLCFragment}: injects it through {@link LoadDLCFragmentInjector} on its first attach.
 */
public abstract class LoadDLCFragmentBase extends InjectingFragment {

    @Override
    protected void injectFrom(Object component) {
        ((LoadDLCFragmentInjector) component).injectLoadDLCFragment((LoadDLCFragment) this);
    }
}
