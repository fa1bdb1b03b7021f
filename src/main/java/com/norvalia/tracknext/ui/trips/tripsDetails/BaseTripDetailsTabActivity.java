/*
 * Runs dependency injection for a trip details tab activity exactly once. A context-available
 * listener registered in the constructor calls inject. It takes the component from
 * ContextUtils.get(this) and passes the same object, cast to TripDetailsTabActivity, to the
 * injector's inject method.
 */
package com.norvalia.tracknext.ui.trips.tripsDetails;

import com.norvalia.tracknext.ui.base.BaseActivity;

import unnamed.AppComponentProvider;
import unnamed.ContextUtils;
import unnamed.TripDetailsTabActivityInjector;

public abstract class BaseTripDetailsTabActivity extends BaseActivity {

    private boolean injected = false;

    public BaseTripDetailsTabActivity() {
        super();
        setupInjection();
    }

    @Override
    public void inject() {
        if (!injected) {
            // The flag is set before injecting, so repeated calls to inject do nothing.
            injected = true;
            ((TripDetailsTabActivityInjector) ((AppComponentProvider) ContextUtils.get(this)).getComponent())
                    .inject((TripDetailsTabActivity) ContextUtils.get(this));
        }
    }

    // Injects dependencies once a context is available.
    private void setupInjection() {
        addOnContextAvailableListener(context -> BaseTripDetailsTabActivity.this.inject());
    }
}
