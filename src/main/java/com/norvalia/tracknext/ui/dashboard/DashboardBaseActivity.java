/*
 * Injects the dashboard activity's dependencies once: the constructor registers a
 * context-available listener that calls inject, and the injected flag guards that call.
 */
package com.norvalia.tracknext.ui.dashboard;

import android.content.Context;

import com.norvalia.tracknext.ui.base.BaseActivity;

import unnamed.ActivityComponent;
import unnamed.AppComponentProvider;
import androidx.activity.contextaware.OnContextAvailableListener;
import unnamed.ContextUtils;

public abstract class DashboardBaseActivity extends BaseActivity {

  private boolean injected = false;

  public DashboardBaseActivity() {
    setupInjection();
  }

  @Override
  public void inject() {
    if (!injected) {
      // The flag is set before the component call, so if a cast throws it stays true and injection
      // is never retried. The unwrapped context must be an AppComponentProvider and a
      // DashboardActivity.
      injected = true;
      ((ActivityComponent) ((AppComponentProvider) ContextUtils.unwrap(this)).generatedComponent()
          ).inject((DashboardActivity) ContextUtils.unwrap(this));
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
