/*
 * Defers injection for the update-password screen until a context is available. The constructor
 * registers a listener that calls inject(). That method obtains a component through getComponent()
 * on ContextUtils.cast(this), used as an AppComponentProvider, and injects it into
 * UpdatePasswordActivity.
 */
package com.norvalia.tracknext.ui.updatePassword;

import android.content.Context;

import com.norvalia.tracknext.ui.base.BaseActivity;

import androidx.activity.contextaware.OnContextAvailableListener;
import unnamed.ContextUtils;
import unnamed.UpdatePasswordComponent;
import unnamed.AppComponentProvider;

public abstract class InjectableUpdatePasswordActivity extends BaseActivity {

    private boolean injected = false;

    public InjectableUpdatePasswordActivity() {
        setupInjection();
    }

    @Override
    public void inject() {
        // Guarded by the flag, so the listener and any direct call together inject only once per
        // instance.
        if (!injected) {
            injected = true;
            UpdatePasswordComponent updatePasswordComponent=(UpdatePasswordComponent)
                    ((AppComponentProvider) ContextUtils.cast(this)).getComponent();
            updatePasswordComponent.inject((UpdatePasswordActivity) ContextUtils.cast(this));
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
