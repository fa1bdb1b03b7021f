/*
 * Injects the dependencies of BulkOrderActivity once, when the activity first has a context. The
 * constructor registers a context-available listener that calls inject, and inject uses the
 * injected flag to skip repeats before calling injectBulkOrder on the BulkOrderComponent obtained
 * through AppComponentProvider. setupInjection is private here, so only this constructor registers
 * the listener.
 */
package com.norvalia.tracknext.ui.bulkDeliver;

import android.content.Context;

import com.norvalia.tracknext.ui.base.BaseActivity;

import unnamed.BulkOrderComponent;
import unnamed.CastHelper;
import unnamed.AppComponentProvider;
import androidx.activity.contextaware.OnContextAvailableListener;

public abstract class BulkOrderBaseActivity extends BaseActivity {

  /**
   * Set before the component call, so later calls to inject leave the fields as they are.
   */
  private boolean injected = false;

  public BulkOrderBaseActivity() {
    // Registering in the constructor puts the listener in place before onCreate dispatches context
    // availability, so fields are injected before subclass onCreate code uses them.
    setupInjection();
  }

  /**
   * Method to Setup Dagger Injection
   */
  @Override
  public void inject() {
    if (!injected) {
      injected = true;
      ((BulkOrderComponent) ((AppComponentProvider) CastHelper.cast(this)).generatedComponent()).injectBulkOrder((BulkOrderActivity) CastHelper
          .cast(this));
    }
  }

  /**
   * Method to Initialize Dagger Injection
   */
  private void setupInjection() {
    addOnContextAvailableListener(new OnContextAvailableListener() {
      @Override
      public void onContextAvailable(Context context) {
        inject();
      }
    });
  }
}
