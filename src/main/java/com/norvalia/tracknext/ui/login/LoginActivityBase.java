package com.norvalia.tracknext.ui.login;

import com.norvalia.tracknext.ui.base.BaseActivity;

import unnamed.AppActivityComponent;
import unnamed.ContextUtils;

/**
 * Injects LoginActivity's fields, those of BaseActivity included, once a context is available.
 */
public abstract class LoginActivityBase extends BaseActivity {
    private boolean injected = false;

    @Override
    public void inject() {
        if (!injected) {
            injected = true;
            ((AppActivityComponent) generatedComponent()).injectLoginActivity((LoginActivity) ContextUtils.cast(this));
        }
    }
}
