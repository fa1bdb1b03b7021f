package com.norvalia.tracknext.ui.completeIncompleteForm;

import com.norvalia.tracknext.ui.base.BaseActivity;

import unnamed.CompleteIncompleteFormActivityInjector;
import unnamed.g16;
import unnamed.qt1;

/**
 * Sets up injection from the constructor, before any lifecycle callback runs.
 */
public abstract class CompleteIncompleteFormBaseActivity extends BaseActivity {
    private boolean injected = false;

    public CompleteIncompleteFormBaseActivity() {
        setupInjection();
    }

    @Override
    public void inject() {
        // The flag makes injection run once, even if the registered callback fires again.
        if (!injected) {
            injected = true;
            ((CompleteIncompleteFormActivityInjector) ((qt1) g16.a(this)).Q1())
                    .injectCompleteIncompleteFormActivity((CompleteIncompleteFormActivity) g16.a(this));
        }
    }

    public final void setupInjection() {
        s3(context -> inject());
    }
}
