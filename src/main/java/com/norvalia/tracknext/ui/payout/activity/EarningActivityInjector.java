/*
 * Injects dependencies into the earning screen once, triggered from a listener that the
 * constructor registers for context availability; inject() pulls the component from the
 * application-level provider and hands it this activity.
 */
package com.norvalia.tracknext.ui.payout.activity;

import android.content.Context;

import com.norvalia.tracknext.ui.base.BaseActivity;

import unnamed.AppComponentProvider;
import androidx.activity.contextaware.OnContextAvailableListener;
import unnamed.ContextUtils;
import unnamed.EarningInjector;

public abstract class EarningActivityInjector extends BaseActivity { 
    private boolean injected = false;


    public EarningActivityInjector() { setupInjection(); }

    @Override
    public void inject() {
      // Only the first call, whether from the listener or anywhere else, performs injection.
      if (!injected) {
        injected = true;
        ((EarningInjector) ((AppComponentProvider) ContextUtils.cast(this))
            .generatedComponent()).inject((EarningActivity) ContextUtils.cast(this));
      }
    }

    // Injects dependencies once a context is available.
    public final void setupInjection() {
      addOnContextAvailableListener(new OnContextAvailableListener() {
          @Override public void onContextAvailable(Context context) {
            inject();
          }
        });
    }
  }
