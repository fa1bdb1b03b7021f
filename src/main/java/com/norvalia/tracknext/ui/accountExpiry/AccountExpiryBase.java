package com.norvalia.tracknext.ui.accountExpiry;

import com.norvalia.tracknext.ui.base.BaseActivity;

import unnamed.AccountExpiryActivityInjector;
import unnamed.AppComponentProvider;
import unnamed.CastHelper;

/**
 * Base of AccountExpiryActivity: injects its fields through AccountExpiryActivityInjector once a
 * context is available (InjectableActivity registers the listener that calls inject()).
 */
public abstract class AccountExpiryBase extends BaseActivity {
  private boolean injected = false;

  @Override
  public void inject() {
    // Repeated calls do nothing, so fields are injected at most once per instance.
    if (!injected) {
      injected = true;
      ((AccountExpiryActivityInjector) ((AppComponentProvider) CastHelper.cast(this)).generatedComponent())
          .inject((AccountExpiryActivity) CastHelper.cast(this));
    }
  }
}
