/*
 * Runs dependency injection for a trip form activity exactly once. The constructor registers a
 * context-available listener, which calls inject. That call takes the component from
 * ContextUtils.get(this) and hands the same object, cast to TripFormActivity, to
 * injectTripFormActivity.
 */
package com.norvalia.tracknext.ui.tripCustomForm;

import com.norvalia.tracknext.ui.base.BaseActivity;

import unnamed.AppComponentProvider;
import unnamed.ContextUtils;
import unnamed.TripFormInjector;

public abstract class BaseTripFormActivity extends BaseActivity {

    private boolean injected = false;

    public BaseTripFormActivity() {
        super();
        setupInjection();
    }

    @Override
    public void inject() {
        if (!injected) {
            // The flag is set before injecting, so any later call to inject is a no-op for this
            // instance.
            injected = true;
            ((TripFormInjector) ((AppComponentProvider) ContextUtils.get(this)).getComponent())
                    .injectTripFormActivity((TripFormActivity) ContextUtils.get(this));
        }
    }

    // Injects dependencies once a context is available.
    public final void setupInjection() {
        addOnContextAvailableListener(context -> BaseTripFormActivity.this.inject());
    }
}
