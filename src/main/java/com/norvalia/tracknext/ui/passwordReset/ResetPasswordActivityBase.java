package com.norvalia.tracknext.ui.passwordReset;

import unnamed.ContextUtils;
import unnamed.EntryPointActivity;
import unnamed.ResetPasswordActivityInjector;

/**
 * Injects ResetPasswordActivity's fields once a context is available; its view model comes from the
 * component's view model factories.
 */
public abstract class ResetPasswordActivityBase extends EntryPointActivity {
    private boolean injected = false;

    @Override
    public void inject() {
        if (!injected) {
            injected = true;
            ((ResetPasswordActivityInjector) generatedComponent()).inject((ResetPasswordActivity) ContextUtils.cast(this));
        }
    }
}
