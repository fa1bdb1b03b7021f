package com.norvalia.tracknext.ui.splash;

import com.norvalia.tracknext.ui.base.BaseActivity;

import unnamed.ContextUtils;
import unnamed.SplashActivityInjector;

/**
 * Injects SplashActivity's fields, those of BaseActivity included, once a context is available.
 */
public abstract class SplashActivityBase extends BaseActivity {
    private boolean injected = false;

    @Override
    public void inject() {
        if (!injected) {
            injected = true;
            ((SplashActivityInjector) generatedComponent()).inject((SplashActivity) ContextUtils.cast(this));
        }
    }
}
