/*
 * Sets up dependency injection for the payment activity: the constructor registers a listener that
 * calls inject once a context is available. inject then casts this activity to reach the generated
 * component and attaches the activity to it.
 */
package com.norvalia.tracknext.cimb;

import android.content.Context;

import com.norvalia.tracknext.ui.base.BaseActivity;

import unnamed.AppComponentProvider;
import unnamed.ContextUtils;
import unnamed.CimbPaymentHandler;
import androidx.activity.contextaware.OnContextAvailableListener;

public abstract class InjectedActivity extends BaseActivity {
  private boolean injected = false;

  public InjectedActivity() {
    setupInjection();
  }


  @Override
  public void inject() {
    // The flag makes injection happen once, even if inject is called again.
    if (!injected) {
      injected = true;
      ((CimbPaymentHandler) ((AppComponentProvider) ContextUtils.cast(this)).generatedComponent()).attachTo(((CIMBPaymentActivity) ContextUtils.cast(this)));
    }
  }

  public final void setupInjection() {
    addOnContextAvailableListener(new OnContextAvailableListener() {
          @Override
          public void onContextAvailable(Context context) {
            inject();
          }
        }
    );
  }
}
