/*
 * Injects the cash transaction screen's dependencies once its context becomes available. The
 * constructor registers a listener that calls inject(), which takes the component from this
 * context cast to AppComponentProvider and injects the CashTransactionActivity.
 */
package com.norvalia.tracknext.ui.cashDeposit.cashTransaction;

import android.content.Context;

import com.norvalia.tracknext.ui.base.BaseActivity;

import unnamed.AppComponentProvider;
import unnamed.CashTransactionComponent;
import androidx.activity.contextaware.OnContextAvailableListener;
import unnamed.ContextUtils;

public abstract class CashTransactionActivityBase extends BaseActivity {

  private boolean injected = false;

  public CashTransactionActivityBase() {
    setupInjection();
  }

  @Override
  public void inject() {
    if (!injected) {
      // Set before injecting, so any later call does nothing.
      injected = true;
      ((CashTransactionComponent) ((AppComponentProvider) ContextUtils.cast(this)).getComponent()).inject((CashTransactionActivity) ContextUtils.cast(this));
    }
  }

  private void setupInjection() {
    addOnContextAvailableListener(new OnContextAvailableListener() {
      @Override
      public void onContextAvailable(Context context) {
        CashTransactionActivityBase.this.inject();
      }
    });
  }
}
