/*
 * Injects a GroupReasonsActivity once its context is available. The constructor registers a
 * listener that calls inject, and inject asks the activity's own component provider for a
 * GroupReasonsComponent and passes the activity to it.
 */
package com.norvalia.tracknext.ui.dlc.reasons.group;

import android.content.Context;

import com.norvalia.tracknext.ui.base.BaseActivity;

import unnamed.AppComponentProvider;
import androidx.activity.contextaware.OnContextAvailableListener;
import unnamed.ContextUtils;
import unnamed.GroupReasonsComponent;

/**
 * This base activity will be used to inject dependencies into extending activities.
 */
public abstract class GroupReasonsBaseActivity extends BaseActivity {

    /**
     * Set before the component call, so any later call to inject returns without injecting the
     * activity a second time.
     */
    private boolean injected = false;

    public GroupReasonsBaseActivity() {
        super();
        setupInjection();
    }

    @Override
    public void inject() {
        if (!injected) {
            injected = true;
            // These Java casts throw ClassCastException unless the activity is an
            // AppComponentProvider whose component is a GroupReasonsComponent and the activity
            // itself is a GroupReasonsActivity.
            GroupReasonsComponent appComponent =
                    (GroupReasonsComponent) ((AppComponentProvider) ContextUtils.unsafeCast(this))
                            .generatedComponent();
            appComponent.injectGroupReasonsActivity((GroupReasonsActivity) ContextUtils.unsafeCast(this));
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
