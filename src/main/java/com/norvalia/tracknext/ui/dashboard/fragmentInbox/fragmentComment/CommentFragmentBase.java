package com.norvalia.tracknext.ui.dashboard.fragmentInbox.fragmentComment;

import unnamed.DashboardFragmentsInjector;
import unnamed.InjectingFragment;

/**
 * Injecting base of {@link CommentFragment}: injects it through {@link DashboardFragmentsInjector} on its first attach.
 */
public abstract class CommentFragmentBase extends InjectingFragment {

    @Override
    protected void injectFrom(Object component) {
        ((DashboardFragmentsInjector) component).injectCommentFragment((CommentFragment) this);
    }
}
