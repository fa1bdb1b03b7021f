/*
 * Base activity that fills HelpActivity's injected fields from the application's generated
 * component as soon as the activity has a context. The constructor registers a listener that calls
 * inject, and the injected flag makes later calls do nothing. Both casts require the context to be
 * an AppComponentProvider whose component is a HelpActivityComponent, and the activity to be a
 * HelpActivity.
 */
package com.norvalia.tracknext.ui.help;

import android.content.Context;

import com.norvalia.tracknext.ui.base.BaseActivity;

import unnamed.AppComponentProvider;
import unnamed.ContextUtils;
import unnamed.HelpActivityComponent;
import androidx.activity.contextaware.OnContextAvailableListener;

public abstract class InjectableHelpActivity extends BaseActivity {

    private boolean injected = false;

    public InjectableHelpActivity() {
        super();
        // Registering in the constructor puts the listener in place before onCreate, where
        // ComponentActivity reports the context as available.
        setupInjection();
    }

    @Override
    public void inject() {

        if (!injected) {
            injected = true;
            ((HelpActivityComponent)((AppComponentProvider) ContextUtils.castTo(this)).generatedComponent()).inject((HelpActivity) ContextUtils.castTo(this));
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
