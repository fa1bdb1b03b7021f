/*
 * Runs AddCrateActivity's field injection at most once per instance: the constructor registers a
 * context-available listener, and when the activity gains its context that listener calls
 * inject(), which gets the generated component from the application side and hands it the
 * activity.
 */
package com.norvalia.tracknext.ui.addCrate;

import android.content.Context;

import com.norvalia.tracknext.ui.base.BaseActivity;

import androidx.activity.contextaware.OnContextAvailableListener;
import unnamed.AddCrateComponent;
import unnamed.AppComponentProvider;
import unnamed.ContextUtils;

/**
 * Injecting base of AddCrateActivity: injection runs once, when a context becomes available.
 */
public abstract class AddCrateBase extends BaseActivity {
  private boolean injected = false;

  public AddCrateBase() {
    setupInjection();
  }

  @Override
  public void inject() {
    // The flag is set first, so any later inject() call, from the listener or elsewhere, does
    // nothing.
    if (!injected) {
      injected = true;
      ((AddCrateComponent) ((AppComponentProvider) ContextUtils.cast(this)).generatedComponent())
          .inject((AddCrateActivity) ContextUtils.cast(this));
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
