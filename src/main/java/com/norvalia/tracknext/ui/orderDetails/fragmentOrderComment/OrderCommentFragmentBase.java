package com.norvalia.tracknext.ui.orderDetails.fragmentOrderComment;

import unnamed.InjectingFragment;
import unnamed.OrderCommentFragmentInjector;

/**
 * Injecting base of {@link OrderCommentFragment}: injects it through {@link OrderCommentFragmentInjector} on its first attach.
 */
public abstract class OrderCommentFragmentBase extends InjectingFragment {

    @Override
    protected void injectFrom(Object component) {
        ((OrderCommentFragmentInjector) component).injectOrderCommentFragment((OrderCommentFragment) this);
    }
}
