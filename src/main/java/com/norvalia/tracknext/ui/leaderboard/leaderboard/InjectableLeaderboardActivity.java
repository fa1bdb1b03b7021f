/*
 * Injects the leaderboard activity's dependencies through the app component once the activity has
 * a context. The constructor adds a listener for that moment, and inject() guards itself with a
 * flag so it runs at most once.
 */
package com.norvalia.tracknext.ui.leaderboard.leaderboard;

import android.content.Context;

import com.norvalia.tracknext.ui.base.BaseActivity;

import androidx.activity.contextaware.OnContextAvailableListener;
import unnamed.ContextUtils;
import unnamed.AppComponentProvider;
import unnamed.LeaderboardActivityInjector;

/**
 * Base activity that performs field injection for {@link LeaderboardActivity}.
 */
public abstract class InjectableLeaderboardActivity extends BaseActivity {

  private boolean injected = false;

  public InjectableLeaderboardActivity() {
    setupInjection();
  }

  /**
   * Performs injection
   */
  @Override
  public void inject() {
    // Because setupInjection() is public, it may add more listeners; this flag keeps any extra
    // callbacks from injecting twice.
    if (!injected) {
      injected = true;
      ((LeaderboardActivityInjector) ((AppComponentProvider)
          ContextUtils.unwrap(this)).generatedComponent()).inject((LeaderboardActivity)
          ContextUtils.unwrap(this));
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
