/*
 * Base activity that fills HotspotTabActivity's injected fields from the application's generated
 * component once the activity has a context. The constructor registers a listener that calls
 * inject, and the injected flag makes later calls do nothing. The casts require the context to be
 * an AppComponentProvider whose component is a HotspotTabActivityInjector.
 */
package com.norvalia.tracknext.ui.hotspots.activity;

import android.content.Context;

import com.norvalia.tracknext.ui.base.BaseActivity;

import unnamed.AppComponentProvider;
import unnamed.ContextUtils;
import unnamed.HotspotTabActivityInjector;
import androidx.activity.contextaware.OnContextAvailableListener;

public abstract class InjectableHotspotTabActivity extends BaseActivity {

    private boolean injected = false;

    public InjectableHotspotTabActivity() {
        super();
        setupInjection();
    }

    @Override
    public void inject() {

        if (!injected) {
            // The flag is set before the component call, so another context callback or a direct
            // call to inject returns without injecting a second time.
            injected = true;
            ((HotspotTabActivityInjector) ((AppComponentProvider) ContextUtils.castTo(this)).generatedComponent()).inject((HotspotTabActivity) ContextUtils.castTo(this));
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
