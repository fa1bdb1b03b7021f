/*
 * Abstract activity base that injects dependencies once its context is available. The constructor
 * registers a listener, and that listener calls inject. inject takes the component from
 * AppComponentProvider and hands it the activity as a LoadUnloadActivity.
 */
package com.norvalia.tracknext.ui.dlc.loadUnload;

import android.content.Context;

import com.norvalia.tracknext.ui.base.BaseActivity;

import unnamed.AppComponentProvider;
import unnamed.ContextUtils;
import unnamed.LoadUnloadComponent;
import androidx.activity.contextaware.OnContextAvailableListener;

public abstract class LoadUnloadBaseActivity extends BaseActivity {

    /**
     * Stops a second injection if inject is called again.
     */
    private boolean injected = false;

    public LoadUnloadBaseActivity() {
        super();
        setupInjection();
    }

    @Override
    public void inject() {
        if (!injected) {
            injected = true;
            ((LoadUnloadComponent) ((AppComponentProvider) ContextUtils.cast(this)).getComponent()).inject((LoadUnloadActivity) ContextUtils.cast(this));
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
