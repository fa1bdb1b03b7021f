/*
 * Defers dependency injection for the update-order screen until the activity has a context. The
 * constructor registers a context-available listener whose callback runs inject(). That method
 * takes a component from ContextUtils.cast(this), used as an AppComponentProvider, and injects it
 * into UpdateOrderViewDetailsActivity.
 */
package com.norvalia.tracknext.ui.updateOrder;

import android.content.Context;

import com.norvalia.tracknext.ui.base.BaseActivity;

import androidx.activity.contextaware.OnContextAvailableListener;
import unnamed.ContextUtils;
import unnamed.UpdateOrderComponent;
import unnamed.AppComponentProvider;

public abstract class InjectableUpdateOrderActivity extends BaseActivity {

    private boolean injected = false;

    public InjectableUpdateOrderActivity() {
        setupInjection();
    }

    @Override
    public void inject() {
        // The flag turns repeat calls into no-ops, so injection happens at most once per instance.
        if (!injected) {
            injected = true;
            UpdateOrderComponent component = (UpdateOrderComponent) ((AppComponentProvider) ContextUtils.cast(this)).generatedComponent();
            component.inject((UpdateOrderViewDetailsActivity) ContextUtils.cast(this));
        }
    }

    private void setupInjection() {
        addOnContextAvailableListener(new OnContextAvailableListener() {
            @Override
            public void onContextAvailable(Context context) {
                inject();
            }
        });
    }
}
