/*
 * Wires dependency injection into the activity's creation. The constructor registers a listener
 * that fires once a context is available. That listener calls inject(), which gets the injector
 * from the component reached through the unwrapped context and has it fill this activity's fields.
 */
package com.norvalia.tracknext.ui.customerOrderDetails;

import android.content.Context;

import com.norvalia.tracknext.ui.base.BaseActivity;

import unnamed.CustomerOrderDetailsActivityInjector;
import unnamed.AppComponentProvider;
import androidx.activity.contextaware.OnContextAvailableListener;

public abstract class CustomerOrderDetailsBaseActivity extends BaseActivity {

  private boolean injected = false;

  public CustomerOrderDetailsBaseActivity() {
    super();
    setupInjection();
  }

  @Override
  public void inject() {
    // The flag turns repeat calls into no-ops. The cast below needs the concrete object to be a
    // CustomerOrderDetailsTabActivity.
    if (!injected) {
      injected = true;
      ((CustomerOrderDetailsActivityInjector) ((AppComponentProvider)
          unnamed.ContextUtils.unwrap(this))
          .generatedComponent())
          .inject((CustomerOrderDetailsTabActivity) unnamed.ContextUtils.unwrap(this));
    }
  }

  // Runs the injection once a context becomes available.
  public final void setupInjection() {
    addOnContextAvailableListener(new OnContextAvailableListener() {
      @Override
      public void onContextAvailable(Context context) {
        inject();
      }
    });
  }
}
