/*
 * Injects the barcode activity's dependencies once its context becomes available. The constructor
 * registers a context-available listener that calls inject, and a flag keeps repeated calls from
 * injecting twice.
 */
package com.norvalia.tracknext.ui.common.barcode.scanner;

import android.content.Context;

import com.norvalia.tracknext.ui.base.BaseActivity;

import unnamed.AppComponentProvider;
import unnamed.BarcodeActivityInjector;
import androidx.activity.contextaware.OnContextAvailableListener;
import unnamed.ContextUtils;

public abstract class BarcodeBaseActivity extends BaseActivity {

    private boolean injected = false;

    public BarcodeBaseActivity() {
        setupInjection();
    }

    @Override
    public void inject() {
        // The flag is set before the component call, so any later call does nothing, even if the
        // first injection threw.
        if (!injected) {
            injected = true;
            ((BarcodeActivityInjector) ((AppComponentProvider) ContextUtils.cast(this)).getComponent())
                    .injectBarcodeActivity((BarcodeActivity) ContextUtils.cast(this));
        }
    }

    private void setupInjection() {
        addOnContextAvailableListener(new OnContextAvailableListener() {
            @Override public void onContextAvailable(Context context) {
                inject();
            }
        });
    }
}
