/*
 * Injects CreateOrderActivity's fields at most once: construction registers a listener that fires
 * when the activity gains its context, and that listener calls inject(), which gets the generated
 * component through AppComponentProvider and passes it the activity.
 */
package com.norvalia.tracknext.ui.addOrder.mile;

import android.content.Context;

import com.norvalia.tracknext.ui.base.BaseActivity;

import androidx.activity.contextaware.OnContextAvailableListener;
import unnamed.AppComponentProvider;
import unnamed.ContextUtils;
import unnamed.CreateOrderComponent;

/**
 * Injecting base of CreateOrderActivity: injection runs once, when a context becomes available.
 */
public abstract class CreateOrderBase extends BaseActivity {
  private boolean injected = false;

  public CreateOrderBase() {
    setupInjection();
  }

  @Override
  public void inject() {
    // Set before injecting, so a repeated call, from the listener or elsewhere, skips the
    // injection.
    if (!injected) {
      injected = true;
      ((CreateOrderComponent) ((AppComponentProvider) ContextUtils.cast(this)).generatedComponent())
          .inject((CreateOrderActivity) ContextUtils.cast(this));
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
