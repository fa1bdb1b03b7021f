/*
 * Defers member injection until the activity has a context: the constructor registers a listener
 * whose callback runs inject(), and inject() has the generated component reached through this
 * activity fill its fields.
 */
package com.norvalia.tracknext.ui.dashboard.transfereedOrder;

import android.content.Context;

import com.norvalia.tracknext.ui.base.BaseActivity;

import unnamed.CastHelper;
import unnamed.AppComponentProvider;
import unnamed.TransferredOrderActivityComponent;
import androidx.activity.contextaware.OnContextAvailableListener;

public abstract class TransferredOrderBaseActivity extends BaseActivity {
  private boolean injected = false;

  public TransferredOrderBaseActivity() {
    setupInjection();
  }

  @Override
  public void inject() {
    // Setting the flag first means later callbacks or direct calls return without injecting a
    // second time.
    if (!injected) {
      injected = true;
      ((TransferredOrderActivityComponent) ((AppComponentProvider) CastHelper.cast(this)).generatedComponent())
          .inject((TransferredOrderActivity) CastHelper.cast(this));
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
