/*
 * Registers, in its constructor, a listener that injects the dashboard activity's dependencies
 * once a context is available, using the component that the activity itself provides.
 */
package com.norvalia.tracknext.ui.orderDashboard;

import android.content.Context;

import com.norvalia.tracknext.ui.base.BaseActivity;

import unnamed.AppComponentProvider;
import unnamed.ContextUtils;
import unnamed.OrderDashboardComponent;

public abstract class OrderDashboardBaseActivity extends BaseActivity {

    /**
     * Set before injecting, so a repeat call from the listener or from anywhere else does nothing.
     */
    private boolean  injected = false;

    public OrderDashboardBaseActivity() {
        setupInjection();
    }

    // Injects the activity's dependencies only once.
    @Override
    public void inject() {
        if (!injected) {
            injected = true;
            // The casts on unsafeCast's results require an AppComponentProvider whose component is
            // an OrderDashboardComponent, and an OrderDashboardActivity; otherwise a
            // ClassCastException is thrown.
            OrderDashboardComponent orderDashboardComponent = (OrderDashboardComponent) ((AppComponentProvider) ContextUtils.unsafeCast(this)).generatedComponent();
            orderDashboardComponent.inject((OrderDashboardActivity) ContextUtils.unsafeCast(this));
        }
    }

    private void setupInjection() {
        addOnContextAvailableListener( (Context applicationContext) -> {
            this.inject();
        });
    }
}
