/*
 * Injects dependencies into an incognito activity once, when the activity first gets a context.
 * The constructor registers a context-available listener that calls inject(), and a flag keeps
 * repeated calls from injecting again.
 */
package com.norvalia.tracknext.ui.incognito;

import android.content.Context;

import com.norvalia.tracknext.ui.base.BaseActivity;

import androidx.activity.contextaware.OnContextAvailableListener;
import unnamed.ContextUtils;
import unnamed.AppComponentProvider;
import unnamed.IncognitoActivityInjector;

/**
 * Base activity that performs field injection for {@link IncognitoActivity}.
 */
public abstract class InjectableIncognitoActivity extends BaseActivity {

  private boolean injected = false;

  public InjectableIncognitoActivity() {
    setupInjection();
  }

  /**
   * Performs injection
   */
  @Override
  public void inject() {
    if(!injected) {
      // The flag is set before the component call, so if that call throws, later inject() calls do
      // nothing.
      injected = true;
      ((IncognitoActivityInjector) ((AppComponentProvider) ContextUtils.unwrap(this)).generatedComponent()).inject((IncognitoActivity) ContextUtils.unwrap(this));
    }
  }

  /**
   * Sets up the dependency injection.
   */
  public final void setupInjection() {
    addOnContextAvailableListener(new OnContextAvailableListener() {
      @Override public void onContextAvailable(Context context) {
        inject();
      }
    });
  }
}
