/*
 * Registers a listener in the constructor that injects the activity once its context becomes
 * available, which happens during super.onCreate, through the application's component.
 */
package com.norvalia.tracknext.ui.completeIncompleteForm;

import com.norvalia.tracknext.ui.base.BaseActivity;

import unnamed.CompleteIncompleteFormActivityInjector;
import unnamed.AppComponentProvider;
import unnamed.ContextUtils;

public abstract class CompleteIncompleteFormBaseActivity extends BaseActivity {
    private boolean injected = false;

    public CompleteIncompleteFormBaseActivity() {
        setupInjection();
    }

    @Override
    public void inject() {
        // The flag limits injection to a single run per instance, even if inject is called again.
        if (!injected) {
            injected = true;
            ((CompleteIncompleteFormActivityInjector) ((AppComponentProvider) ContextUtils.cast(this)).generatedComponent())
                    .injectCompleteIncompleteFormActivity((CompleteIncompleteFormActivity) ContextUtils.cast(this));
        }
    }

    public final void setupInjection() {
        addOnContextAvailableListener(context -> inject());
    }
}
