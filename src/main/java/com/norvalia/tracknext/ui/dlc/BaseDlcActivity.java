/*
 * Hooks dependency injection into activity startup: the constructor registers a listener, and once
 * the activity's context becomes available the listener calls inject. inject unwraps this
 * activity's context to reach the component provider and hands the activity, cast to DLCActivity,
 * to the DLC injector, so any subclass must be a DLCActivity.
 */
package com.norvalia.tracknext.ui.dlc;

import android.content.Context;

import com.norvalia.tracknext.ui.base.BaseActivity;

import unnamed.AppComponentProvider;
import androidx.activity.contextaware.OnContextAvailableListener;
import unnamed.ContextUtils;
import unnamed.DlcActivityInjector;

public abstract class BaseDlcActivity extends BaseActivity {
    private boolean injected = false;

    public BaseDlcActivity() {
        BaseDlcActivity.this.setupInjection();
    }
    @Override
    public void inject() {
        if (!this.injected) {
            // Set before injecting, so repeated context callbacks or direct calls inject only
            // once.
            this.injected = true;
            ((DlcActivityInjector) ((AppComponentProvider) ContextUtils.unwrapContext(BaseDlcActivity.this))
                    .getActivityComponent())
                    .injectDlcActivity((DLCActivity) (ContextUtils.unwrapContext(
                            BaseDlcActivity.this)));
        }
    }
    public final void setupInjection() {
        BaseDlcActivity.this.addOnContextAvailableListener(new OnContextAvailableListener() {
            @Override
            public void onContextAvailable(Context context) {
                BaseDlcActivity.this.inject();
            }
        });
    }
}
