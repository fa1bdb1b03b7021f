/*
 * Dagger members injector for ResetPasswordActivity that sets its single analyticsUtility field
 * from one provider.
 */
package unnamed;

import com.norvalia.tracknext.ui.passwordReset.ResetPasswordActivity;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ResetPasswordActivityMembersInjector
    implements MembersInjector<ResetPasswordActivity> {
  private Provider<AnalyticsUtility> analyticsUtilityProvider;

  public ResetPasswordActivityMembersInjector(
      Provider<AnalyticsUtility> analyticsUtilityProvider) {
    this.analyticsUtilityProvider = analyticsUtilityProvider;
  }

  /**
   * Static so the field can be set directly; a plain assignment with no null check.
   */
  public static void injectAnalyticsUtility(
      ResetPasswordActivity instance, AnalyticsUtility analyticsUtility) {
    instance.analyticsUtility = analyticsUtility;
  }

  @Override
  public void injectMembers(ResetPasswordActivity instance) {
    // get is called on each injection, so the provider's scope decides whether instances are
    // shared.
    injectAnalyticsUtility(instance, analyticsUtilityProvider.get());
  }
}
