/*
 * Registers, in its constructor, a listener that injects the order details activity once a context
 * is available, using the component obtained from the activity.
 */
package com.norvalia.tracknext.ui.orderDetails;

import android.content.Context;

import com.norvalia.tracknext.ui.base.BaseActivity;

import unnamed.AppComponentProvider;
import unnamed.ContextUtils;
import unnamed.OrderDetailsComponent;

public abstract class OrderDetailsBaseActivity extends BaseActivity {

    /**
     * Flips to true before the component is used, so a second inject call returns at once.
     */
    private boolean  injected = false;

    public OrderDetailsBaseActivity() {
        setupInjection();
    }

    // Injects the activity's dependencies only once.
    @Override
    public void inject() {
        if (!injected) {
            injected = true;
            // The explicit casts fail with ClassCastException unless the values are an
            // AppComponentProvider with an OrderDetailsComponent and an OrderDetailsTabActivity.
            OrderDetailsComponent orderDetailsComponent = (OrderDetailsComponent) ((AppComponentProvider) ContextUtils.unsafeCast(this)).generatedComponent();
            orderDetailsComponent.inject((OrderDetailsTabActivity) ContextUtils.unsafeCast(this));
        }
    }

    private void setupInjection() {
        addOnContextAvailableListener( (Context applicationContext) -> {
            this.inject();
        });
    }
}
