/*
 * Injects the dependencies of the odometer history activity once the activity has a context. The
 * constructor registers a context-available listener whose callback calls inject(), and the flag
 * keeps injection to a single run. The unwrapped context is cast to AppComponentProvider for the
 * component and to OdometerHistoryActivity as the target.
 */
package com.norvalia.tracknext.ui.odometerHistory;

import android.content.Context;

import com.norvalia.tracknext.ui.base.BaseActivity;

import unnamed.AppComponentProvider;
import androidx.activity.contextaware.OnContextAvailableListener;
import unnamed.ContextUtils;
import unnamed.OdometerHistoryInjector;

public abstract class InjectingOdometerHistoryActivity extends BaseActivity {


    public InjectingOdometerHistoryActivity() {
        setupInjection();
    }

    private boolean injected = false;

    @Override
    public void inject() {
        if (!injected) {
            injected = true;
            ((OdometerHistoryInjector) ((AppComponentProvider) ContextUtils.unwrapContext(this)).getComponent()).inject((OdometerHistoryActivity) ContextUtils.unwrapContext(this));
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
