/*
 * Runs dependency injection for a settings activity exactly once. The constructor registers a
 * context-available listener, and when that listener fires, inject takes the app component from
 * ContextUtils.get(this) and passes the same object, cast to SettingsActivity, to
 * injectSettingsActivity.
 */
package com.norvalia.tracknext.ui.settings;

import com.norvalia.tracknext.ui.base.BaseActivity;

import unnamed.AppComponentProvider;
import unnamed.ContextUtils;
import unnamed.SettingsActivityInjector;

public abstract class BaseSettingsActivity extends BaseActivity {

    private boolean injected = false;

    public BaseSettingsActivity() {
        super();
        setupInjection();
    }

    @Override
    public void inject() {
        if (!injected) {
            // The flag is set before the injector call, so a repeated call to inject, whether from
            // the listener or elsewhere, returns without injecting twice.
            injected = true;
            ((SettingsActivityInjector) ((AppComponentProvider) ContextUtils.get(this)).getComponent())
                    .injectSettingsActivity((SettingsActivity) ContextUtils.get(this));
        }
    }

    // Injects dependencies once a context is available.
    private void setupInjection() {
        addOnContextAvailableListener(context -> BaseSettingsActivity.this.inject());
    }
}
