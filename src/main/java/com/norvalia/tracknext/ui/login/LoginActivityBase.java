/*
 * On the first inject() call, casts the component from generatedComponent() to
 * AppActivityComponent and injects this activity as LoginActivity; the flag turns later calls into
 * no-ops.
 */
package com.norvalia.tracknext.ui.login;

import unnamed.AppActivityComponent;
import unnamed.ContextUtils;
import unnamed.EntryPointActivity;

/**
 * Injects LoginActivity's fields once a context is available.
 */
public abstract class LoginActivityBase extends EntryPointActivity {
    private boolean injected = false;

    @Override
    public void inject() {
        if (!injected) {
            injected = true;
            ((AppActivityComponent) generatedComponent()).injectLoginActivity((LoginActivity) ContextUtils.cast(this));
        }
    }
}
