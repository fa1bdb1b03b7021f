/*
 * Runs dependency injection for the trips list activity exactly once. The constructor registers a
 * context-available listener that calls inject. It takes the component from ContextUtils.get(this)
 * and passes the same object, cast to TripsActivity, to injectTripsActivity.
 */
package com.norvalia.tracknext.ui.trips.tripsList;

import com.norvalia.tracknext.ui.base.BaseActivity;

import unnamed.AppComponentProvider;
import unnamed.ContextUtils;
import unnamed.TripsActivityInjector;

public abstract class BaseTripsActivity extends BaseActivity {

    private boolean injected = false;

    public BaseTripsActivity() {
        super();
        setupInjection();
    }

    @Override
    public void inject() {
        if (!injected) {
            // The flag is set before injecting, so a repeated inject call, from the listener or
            // elsewhere, does nothing.
            injected = true;
            ((TripsActivityInjector) ((AppComponentProvider) ContextUtils.get(this)).getComponent())
                    .injectTripsActivity((TripsActivity) ContextUtils.get(this));
        }
    }

    // Injects dependencies once a context is available.
    public final void setupInjection() {
        addOnContextAvailableListener(context -> BaseTripsActivity.this.inject());
    }
}
