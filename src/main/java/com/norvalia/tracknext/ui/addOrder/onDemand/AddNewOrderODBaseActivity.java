/*
 * Injects the dependencies of AddNewOrderODActivity once, as soon as the activity has a context.
 * The constructor registers a context-available listener that calls inject. inject checks and sets
 * the injected flag, gets the component from this activity viewed as an AppComponentProvider,
 * casts it to AddNewOrderODComponent and passes this activity to injectAddNewOrder.
 */
package com.norvalia.tracknext.ui.addOrder.onDemand;

import android.content.Context;

import com.norvalia.tracknext.ui.base.BaseActivity;

import unnamed.AddNewOrderODComponent;
import unnamed.CastHelper;
import unnamed.AppComponentProvider;
import androidx.activity.contextaware.OnContextAvailableListener;

/**
 * Contains Base Class with Dagger Injection Setup
 */
public abstract class AddNewOrderODBaseActivity extends BaseActivity {

  /**
   * Set before the component call, so a repeated context callback or a direct call to inject does
   * nothing further.
   */
  private boolean injected = false;

  public AddNewOrderODBaseActivity() {
    // Registering in the constructor means the listener is in place before the activity's onCreate
    // dispatches context availability, so injection runs before subclass code in onCreate reads
    // injected fields.
    setupInjection();
  }

  /**
   * Method to Setup Dagger Injection
   */
  @Override
  public void inject() {
    if (!injected) {
      injected = true;
      ((AddNewOrderODComponent) ((AppComponentProvider) CastHelper.cast(this)).generatedComponent()).injectAddNewOrder((AddNewOrderODActivity) CastHelper
          .cast(this));
    }
  }

  /**
   * Method to Initialize Dagger Injection
   */
  public final void setupInjection() {
    addOnContextAvailableListener(new OnContextAvailableListener() {
      @Override
      public void onContextAvailable(Context context) {
        inject();
      }
    });
  }
}
