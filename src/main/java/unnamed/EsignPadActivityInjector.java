/*
 * Fills the presenter, analyticsUtility and labelsRepository fields of an EsignPadActivity.
 * injectMembers calls get once on each of its three providers, in that order, and hands each
 * result to a static setter. Each setter can also be called on its own to set a single field.
 */
package unnamed;

import com.norvalia.tracknext.ui.dlc.esign.pad.EsignPadActivity;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class EsignPadActivityInjector implements MembersInjector<EsignPadActivity> {

    private Provider<EsignPadPresenter> mPresenterProvider;
    private Provider<AnalyticsUtility> analyticsUtilityProvider;
    private Provider<LabelsRepository> labelsRepositoryProvider;

    public EsignPadActivityInjector(Provider<EsignPadPresenter> mPresenterProvider,
            Provider<AnalyticsUtility> analyticsUtilityProvider,
            Provider<LabelsRepository> labelsRepositoryProvider) {
      this.mPresenterProvider = mPresenterProvider;
      this.analyticsUtilityProvider = analyticsUtilityProvider;
      this.labelsRepositoryProvider = labelsRepositoryProvider;
    }

    @Override
    public void injectMembers(EsignPadActivity esignPadActivity) {
      // Every injectMembers call fetches values from the providers again, so whether activities
      // share instances depends on how those providers are scoped.
      injectPresenter(esignPadActivity,
              mPresenterProvider.get());

      injectAnalyticsUtility(esignPadActivity,
                analyticsUtilityProvider.get());
      injectLabelsRepository(esignPadActivity,
              labelsRepositoryProvider.get());

    }

    public static void injectAnalyticsUtility(
            EsignPadActivity instance,
            AnalyticsUtility analyticsUtility) {
              // The setters assign directly with no null check, so a null from a provider is
              // stored as it is.
              instance.analyticsUtility = analyticsUtility;

    }
    public static void injectLabelsRepository(
            EsignPadActivity instance,
            LabelsRepository labelsRepository) {
        instance.labelsRepository = labelsRepository;

    }

    public static void injectPresenter(
            EsignPadActivity instance,
            EsignPadPresenter presenter) {
              instance.presenter = presenter;

    }

}
