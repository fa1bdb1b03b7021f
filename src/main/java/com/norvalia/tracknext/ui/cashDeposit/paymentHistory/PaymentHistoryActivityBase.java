/*
 * Injects the payment history screen's dependencies once its context becomes available. The
 * constructor registers a listener that calls inject(), which takes the component from this
 * context cast to AppComponentProvider and injects the PaymentHistoryActivity.
 */
package com.norvalia.tracknext.ui.cashDeposit.paymentHistory;

import android.content.Context;

import com.norvalia.tracknext.ui.base.BaseActivity;

import unnamed.AppComponentProvider;
import androidx.activity.contextaware.OnContextAvailableListener;
import unnamed.ContextUtils;
import unnamed.PaymentHistoryComponent;

public abstract class PaymentHistoryActivityBase extends BaseActivity {

  private boolean injected = false;

  public PaymentHistoryActivityBase() {
    setupInjection();
  }

  @Override
  public void inject() {
    if (!injected) {
      // Set before injecting, so any later call does nothing.
      injected = true;
      ((PaymentHistoryComponent) ((AppComponentProvider) ContextUtils.cast(this)).getComponent()).inject((PaymentHistoryActivity) ContextUtils.cast(this));
    }
  }

  public final void setupInjection() {
    addOnContextAvailableListener(new OnContextAvailableListener() {
      @Override
      public void onContextAvailable(Context context) {
        PaymentHistoryActivityBase.this.inject();
      }
    });
  }
}
