/*
 * Fills a PayoutDetailsActivity's dependencies from providers. It first sets the fields shared
 * with the base activity through the base injector's static helpers, then sets the activity's own
 * labels repository and preferences manager through this class's static setters. Each provider's
 * get() runs once per injectMembers call, and the setters can also be called on their own.
 */
package unnamed;

import com.norvalia.tracknext.TrackNextApplication;
import com.norvalia.tracknext.ui.base.BaseActivity_MembersInjector;
import com.norvalia.tracknext.ui.payout.activity.PayoutDetailsActivity;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class PayoutDetailsActivityMembersInjector implements MembersInjector<PayoutDetailsActivity> {
    private Provider<AnalyticsUtility> analyticsUtilityProvider;
    /**
     * Goes to injectApplication, while trackNextApplicationProvider goes to
     * injectTrackNextApplication, so the activity takes two TrackNextApplication references from
     * two providers.
     */
    private Provider<TrackNextApplication> applicationProvider;
    private Provider<FirebaseUtility> firebaseUtilityProvider;
    private Provider<FormBuilderImageRepository> formBuilderImageRepositoryProvider;
    private Provider<LabelsRepository> labelsRepositoryProvider;
    /**
     * Separate from labelsRepositoryProvider, which goes to the base activity through
     * injectLabelsRepository; this one is passed to setLabelsRepository.
     */
    private Provider<LabelsRepository> labelsRepositoryProvider2;
    private Provider<LocationTrackingRepository> locationTrackingRepositoryProvider;
    /**
     * Passed to setPreferencesManager, while preferencesManagerProvider goes to the base activity
     * through injectPreferencesManager.
     */
    private Provider<PreferencesManager> mPreferencesManagerProvider;
    private Provider<MenuAccessRepository> menuAccessRepositoryProvider;
    private Provider<OdometerRepository> odometerRepositoryProvider;
    private Provider<OfflineRepository> offlineRepositoryProvider;
    private Provider<PreferencesManager> preferencesManagerProvider;
    private Provider<ShipmentImageMapRepository> shipmentImageMapRepositoryProvider;
    private Provider<TrackNextApplication> trackNextApplicationProvider;
    private Provider<UserRepository> userRepositoryProvider;

    /**
     * Base-activity fields go in first and the subclass's own fields last. If any provider's get()
     * throws, the fields after it stay unset.
     */
    @Override
    public void injectMembers(PayoutDetailsActivity payoutDetailsActivity) {
        BaseActivity_MembersInjector.injectAnalyticsUtility(payoutDetailsActivity, this.analyticsUtilityProvider.get());
        BaseActivity_MembersInjector.injectUserRepository(payoutDetailsActivity, this.userRepositoryProvider.get());
        BaseActivity_MembersInjector.injectLabelsRepository(payoutDetailsActivity, this.labelsRepositoryProvider.get());
        BaseActivity_MembersInjector.injectOfflineRepository(payoutDetailsActivity, this.offlineRepositoryProvider.get());
        BaseActivity_MembersInjector.injectFormBuilderImageRepository(payoutDetailsActivity, this.formBuilderImageRepositoryProvider.get());
        BaseActivity_MembersInjector.injectLocationTrackingRepository(payoutDetailsActivity, this.locationTrackingRepositoryProvider.get());
        BaseActivity_MembersInjector.injectOdometerRepository(payoutDetailsActivity, this.odometerRepositoryProvider.get());
        BaseActivity_MembersInjector.injectMenuAccessRepository(payoutDetailsActivity, this.menuAccessRepositoryProvider.get());
        BaseActivity_MembersInjector.injectShipmentImageMapRepository(payoutDetailsActivity, this.shipmentImageMapRepositoryProvider.get());
        BaseActivity_MembersInjector.injectTrackNextApplication(payoutDetailsActivity, this.trackNextApplicationProvider.get());
        BaseActivity_MembersInjector.injectPreferencesManager(payoutDetailsActivity, this.preferencesManagerProvider.get());
        BaseActivity_MembersInjector.injectApplication(payoutDetailsActivity, this.applicationProvider.get());
        BaseActivity_MembersInjector.injectFirebaseUtility(payoutDetailsActivity, this.firebaseUtilityProvider.get());
        // These two fields belong to PayoutDetailsActivity itself and are set only after all
        // base-activity injection is done.
        PayoutDetailsActivityMembersInjector.setLabelsRepository(payoutDetailsActivity, this.labelsRepositoryProvider2.get());
        PayoutDetailsActivityMembersInjector.setPreferencesManager(payoutDetailsActivity, this.mPreferencesManagerProvider.get());
    }

    /**
     * Assigns the field directly with no null check, so a null argument leaves the field null.
     */
    public static void setLabelsRepository(PayoutDetailsActivity payoutDetailsActivity, LabelsRepository labelsRepository) {
        payoutDetailsActivity.labelsRepository = labelsRepository;
    }

    /**
     * Like setLabelsRepository, this is a plain field write, so calling it again replaces the
     * earlier value.
     */
    public static void setPreferencesManager(PayoutDetailsActivity payoutDetailsActivity, PreferencesManager preferencesManager) {
        payoutDetailsActivity.preferencesManager = preferencesManager;
    }
}
