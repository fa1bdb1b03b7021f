/*
 * Injects the transaction details screen's dependencies once its context becomes available. The
 * constructor registers a listener that calls inject(), which takes the component from this
 * context cast to AppComponentProvider and injects the TransactionDetailsActivity.
 */
package com.norvalia.tracknext.ui.cashDeposit.transactionDetails;

import android.content.Context;

import com.norvalia.tracknext.ui.base.BaseActivity;

import unnamed.AppComponentProvider;
import androidx.activity.contextaware.OnContextAvailableListener;
import unnamed.ContextUtils;
import unnamed.TransactionDetailsComponent;

public abstract class TransactionDetailsActivityBase extends BaseActivity {

  private boolean injected = false;

  public TransactionDetailsActivityBase() {
    setupInjection();
  }

  @Override
  public void inject() {
    if (!injected) {
      // Set before injecting, so repeated context callbacks or direct calls do nothing.
      injected = true;
      ((TransactionDetailsComponent) ((AppComponentProvider) ContextUtils.cast(this)).getComponent()).inject((TransactionDetailsActivity) ContextUtils.cast(this));
    }
  }

  public final void setupInjection() {
    addOnContextAvailableListener(new OnContextAvailableListener() {
      @Override
      public void onContextAvailable(Context context) {
        TransactionDetailsActivityBase.this.inject();
      }
    });
  }
}
