/*
 * Performs one-time field injection for the incomplete-order activity. The injection is triggered
 * when the activity's context becomes available, not in the constructor, where no context is
 * attached yet.
 */
package com.norvalia.tracknext.ui.incompleteOrders;

import android.content.Context;

import com.norvalia.tracknext.ui.base.BaseActivity;

import androidx.activity.contextaware.OnContextAvailableListener;
import unnamed.ContextUtils;
import unnamed.AppComponentProvider;
import unnamed.IncompleteOrderActivityInjector;

/**
 * Base activity that performs field injection for {@link IncompleteOrderActivity}.
 */
public abstract class InjectableIncompleteOrderActivity extends BaseActivity {

  private boolean injected = false;

  public InjectableIncompleteOrderActivity() {
    setupInjection();
  }

  /**
   * Performs injection
   */
  @Override
  public void inject() {
    if(!injected) {
      injected = true;
      ((IncompleteOrderActivityInjector) ((AppComponentProvider) ContextUtils.unwrap(this)).generatedComponent()).inject((IncompleteOrderActivity) ContextUtils.unwrap(this));
    }
  }

  /**
   * Sets up the dependency injection.
   */
  private void setupInjection() {
    // This method is private, so only the constructor registers the listener. Each added listener
    // would call inject(), but the flag makes every call after the first a no-op.
    addOnContextAvailableListener(new OnContextAvailableListener() {
      @Override public void onContextAvailable(Context context) {
        inject();
      }
    });
  }
}
