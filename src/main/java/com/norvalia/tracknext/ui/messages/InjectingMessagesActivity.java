/*
 * Injects the dependencies of the messages activity once the activity has a context. The
 * constructor registers a context-available listener whose callback calls inject(), and a flag
 * makes every later call do nothing. The unwrapped context is cast to AppComponentProvider to get
 * the component, and to MessagesActivity as the injection target.
 */
package com.norvalia.tracknext.ui.messages;

import android.content.Context;

import com.norvalia.tracknext.ui.base.BaseActivity;

import unnamed.AppComponentProvider;
import androidx.activity.contextaware.OnContextAvailableListener;
import unnamed.ContextUtils;
import unnamed.MessagesInjector;

public abstract class InjectingMessagesActivity extends BaseActivity {


    public InjectingMessagesActivity() {
        setupInjection();
    }

    private boolean injected = false;

    @Override
    public void inject() {
        if (!injected) {
            injected = true;
            ((MessagesInjector) ((AppComponentProvider) ContextUtils.unwrapContext(this)).getComponent()).inject((MessagesActivity) ContextUtils.unwrapContext(this));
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
