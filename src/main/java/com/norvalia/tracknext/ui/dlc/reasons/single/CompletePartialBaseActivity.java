/*
 * Injects a CompletePartialActivity once its context is available. The constructor registers a
 * listener that calls inject, and inject asks the activity's own component provider for a
 * CompletePartialComponent and passes the activity to it.
 */
package com.norvalia.tracknext.ui.dlc.reasons.single;

import android.content.Context;

import com.norvalia.tracknext.ui.base.BaseActivity;

import unnamed.AppComponentProvider;
import unnamed.CompletePartialComponent;
import androidx.activity.contextaware.OnContextAvailableListener;
import unnamed.ContextUtils;

/**
 * This base activity will be used to inject dependencies into extending activities.
 */
public abstract class CompletePartialBaseActivity extends BaseActivity {

    /**
     * Set before the component call, so a repeated inject returns without injecting twice.
     */
    private boolean injected = false;

    public CompletePartialBaseActivity() {
        super();
        setupInjection();
    }

    @Override
    public void inject() {
        if (!injected) {
            injected = true;
            // These Java casts throw ClassCastException unless the activity's provider yields a
            // CompletePartialComponent and the activity itself is a CompletePartialActivity.
            CompletePartialComponent appComponent =
                    (CompletePartialComponent) ((AppComponentProvider) ContextUtils.unsafeCast(this)).generatedComponent();
            appComponent.injectCompletePartialActivity((CompletePartialActivity) ContextUtils.unsafeCast(this));
        }
    }

    public final void setupInjection() {
        addOnContextAvailableListener(new OnContextAvailableListener() {
            @Override
            public void onContextAvailable(Context context) {
                inject();
            }
        });
    }
}
