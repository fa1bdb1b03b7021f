/*
 * On the first inject() call, casts the component from generatedComponent() to
 * SplashActivityInjector and injects this activity as SplashActivity; the flag turns later calls
 * into no-ops.
 */
package com.norvalia.tracknext.ui.splash;

import unnamed.ContextUtils;
import unnamed.EntryPointActivity;
import unnamed.SplashActivityInjector;

/**
 * Injects SplashActivity's fields once a context is available.
 */
public abstract class SplashActivityBase extends EntryPointActivity {
    private boolean injected = false;

    @Override
    public void inject() {
        if (!injected) {
            injected = true;
            ((SplashActivityInjector) generatedComponent()).inject((SplashActivity) ContextUtils.cast(this));
        }
    }
}
