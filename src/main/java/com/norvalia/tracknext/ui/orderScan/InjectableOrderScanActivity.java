/*
 * Makes an order scan activity inject its own dependencies once a context becomes available,
 * through a listener registered in the constructor.
 */
package com.norvalia.tracknext.ui.orderScan;

import android.content.Context;

import com.norvalia.tracknext.ui.base.BaseActivity;

import unnamed.AppComponentProvider;
import androidx.activity.contextaware.OnContextAvailableListener;
import unnamed.ContextUtils;
import unnamed.OrderScanComponent;

public abstract class InjectableOrderScanActivity extends BaseActivity {
  private boolean injected = false;

  public InjectableOrderScanActivity() {
    setupInjection();
  }

  // Injects this activity's members only once
  @Override
  public void inject() {
    // The flag turns later calls into no-ops. The unwrapped object must implement
    // AppComponentProvider and return an OrderScanComponent, and it must also be an
    // OrderScanActivity, or a ClassCastException is thrown.
    if (!injected) {
      injected = true;
      OrderScanComponent component =
          (OrderScanComponent) ((AppComponentProvider)
          ContextUtils.unwrap(this)).generatedComponent();
      component.injectOrderScanActivity((OrderScanActivity) ContextUtils.unwrap(this));
    }
  }

  public final void setupInjection() {
    // Inject as soon as a context is available
    addOnContextAvailableListener(new OnContextAvailableListener() {
      @Override
      public void onContextAvailable(Context context) {
        inject();
      }
    });
  }
}
