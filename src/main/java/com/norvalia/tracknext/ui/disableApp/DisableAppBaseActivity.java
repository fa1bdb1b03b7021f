/*
 * Runs member injection once the activity gets a context: the constructor adds a listener whose
 * callback calls inject(), and inject() hands this activity, as a DisableAppActivity, to the
 * component its own cast exposes.
 */
package com.norvalia.tracknext.ui.disableApp;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;

import com.norvalia.tracknext.ui.base.BaseActivity;

import unnamed.CastHelper;
import unnamed.AppComponentProvider;
import unnamed.DisableAppActivityComponent;

public abstract class DisableAppBaseActivity extends BaseActivity {
  private boolean injected = false;

  public DisableAppBaseActivity() {
    setupInjection();
  }

  @Override
  public void inject() {
    // The flag keeps a repeat callback or direct call from injecting twice.
    if (!injected) {
      injected = true;
      ((DisableAppActivityComponent) ((AppComponentProvider) CastHelper.cast(this)).generatedComponent())
          .inject((DisableAppActivity) CastHelper.cast(this));
    }
  }

  // Injection runs once a context becomes available.
  public final void setupInjection() {
    addOnContextAvailableListener(new OnContextAvailableListener() {
      @Override public void onContextAvailable(Context context) {
        inject();
      }
    });
  }
}
