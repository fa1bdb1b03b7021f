/*
 * Injects the dependencies of AdditionalDetailsActivity at most once, as soon as the activity has
 * a context. The constructor registers a context-available listener, that listener calls inject(),
 * and a flag turns every later inject() call into a no-op.
 */
package com.norvalia.tracknext.ui.orderDetails.activityAdditionalDetails;

import android.content.Context;

import com.norvalia.tracknext.ui.base.BaseActivity;

import unnamed.AdditionalDetailsActivityInjector;
import unnamed.AppComponentProvider;
import androidx.activity.contextaware.OnContextAvailableListener;
import unnamed.ContextUtils;

/**
 * Base class that injects the dependencies of {@link AdditionalDetailsActivity} once a context is available.
 */
public abstract class AdditionalDetailsBaseActivity extends BaseActivity {

    /**
     * Set to true before the injector call runs, so a repeated inject() call from the listener or
     * a subclass does nothing.
     */
    private boolean injected = false;

    public AdditionalDetailsBaseActivity() {
        setupInjection();
    }



    @Override
    public void inject() {
        if (!injected) {
            injected = true;
            ((AdditionalDetailsActivityInjector) ContextUtils.<AppComponentProvider>cast(this).generatedComponent()).injectAdditionalDetailsActivity(ContextUtils.<AdditionalDetailsActivity>cast(this));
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
