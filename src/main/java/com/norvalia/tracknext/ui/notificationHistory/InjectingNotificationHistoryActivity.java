/*
 * Injects the dependencies of the notification history activity once the activity has a context.
 * The constructor registers a context-available listener that calls inject(), and the injected
 * flag turns repeat calls into no-ops. The unwrapped context supplies the component through
 * AppComponentProvider and is cast to NotificationHistoryActivity as the target.
 */
package com.norvalia.tracknext.ui.notificationHistory;

import android.content.Context;

import com.norvalia.tracknext.ui.base.BaseActivity;

import unnamed.AppComponentProvider;
import androidx.activity.contextaware.OnContextAvailableListener;
import unnamed.ContextUtils;
import unnamed.NotificationHistoryInjector;

public abstract class InjectingNotificationHistoryActivity extends BaseActivity {


    public InjectingNotificationHistoryActivity() {
        setupInjection();
    }

    private boolean injected = false;

    @Override
    public void inject() {
        if (!injected) {
            injected = true;
            ((NotificationHistoryInjector) ((AppComponentProvider) ContextUtils.unwrapContext(this)).getComponent()).inject((NotificationHistoryActivity) ContextUtils.unwrapContext(this));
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
