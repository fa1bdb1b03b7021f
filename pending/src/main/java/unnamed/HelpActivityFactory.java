/*
 * Provider that gets an Activity, asks HelpActivityModule for the HelpActivity, and passes the
 * result through Preconditions.checkNotNullFromProvides.
 */
package unnamed;

import android.app.Activity;

import com.norvalia.tracknext.ui.help.HelpActivity;

import javax.inject.Provider;

public final class HelpActivityFactory implements Provider<HelpActivity> {
  private Provider<Activity> activityProvider;

  @Override
  public HelpActivity get() {
    return provideHelpActivity(activityProvider.get());
  }

  public static HelpActivity provideHelpActivity(Activity activity) {
    return Preconditions.checkNotNullFromProvides(HelpActivityModule.INSTANCE.provideHelpActivity(activity));
  }
}
