/*
 * A Dagger members injector for AdditionalDetailsActivity. It is built with one Provider per
 * dependency, and injectMembers takes an instance from each provider and assigns it to the
 * activity. Base-class fields are filled first through BaseActivity_MembersInjector, then the
 * activity's own fields through the static helpers below. That is why several types have two
 * providers, one for each field. The static helpers can also be called on their own to set a
 * single field without a full injection.
 */
package unnamed;

import com.norvalia.tracknext.TrackNextApplication;
import com.norvalia.tracknext.ui.base.BaseActivity_MembersInjector;
import com.norvalia.tracknext.ui.orderDetails.activityAdditionalDetails.AdditionalDetailsActivity;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class AdditionalDetailsActivityMembersInjector implements MembersInjector<AdditionalDetailsActivity> {
    /**
     * Each provider is stored and queried on every injectMembers call; whether get returns a fresh
     * or a shared instance depends on the scope of the binding.
     */
    private Provider<AnalyticsUtility> analyticsUtilityProvider;
    /**
     * Providers ending in 2 feed the activity's own fields, while the unsuffixed provider of the
     * same type feeds the base-class injector; this split holds for analytics, application,
     * labels, preferences and user.
     */
    private Provider<AnalyticsUtility> analyticsUtilityProvider2;
    private Provider<TrackNextApplication> applicationProvider;
    private Provider<TrackNextApplication> applicationProvider2;
    /**
     * Used only for the activity's own clientPropertyRepository field; no base-class injection
     * takes it.
     */
    private Provider<ClientPropertyRepository> clientPropertyRepositoryProvider;
    private Provider<FirebaseUtility> firebaseUtilityProvider;
    private Provider<FormBuilderImageRepository> formBuilderImageRepositoryProvider;
    private Provider<LabelsRepository> labelsRepositoryProvider;
    private Provider<LabelsRepository> labelsRepositoryProvider2;
    private Provider<LocationTrackingRepository> locationTrackingRepositoryProvider;
    /**
     * Feeds the activity's mAdditionalDetailsPresenter field through
     * injectAdditionalDetailsPresenter.
     */
    private Provider<DetailsPresenter> mAdditionalDetailsPresenterProvider;
    private Provider<MenuAccessRepository> menuAccessRepositoryProvider;
    /**
     * Typed OdometerDao2 and passed to the base-class injectOdometerDao.
     */
    private Provider<OdometerDao2> odometerRepositoryProvider;
    private Provider<OfflineRepository> offlineRepositoryProvider;
    private Provider<PreferencesManager> preferencesManagerProvider;
    private Provider<PreferencesManager> preferencesManagerProvider2;
    /**
     * Typed ShipmentImageDao2 and passed to the base-class injectShipmentImageMapRepository.
     */
    private Provider<ShipmentImageDao2> shipmentImageMapRepositoryProvider;
    /**
     * Goes to the base-class injectTrackNextApplication. This is separate from
     * applicationProvider, which goes to the base-class injectApplication, and from
     * applicationProvider2, which goes to this class's injectApplication.
     */
    private Provider<TrackNextApplication> trackNextApplicationProvider;
    private Provider<UserRepository> userRepositoryProvider;
    private Provider<UserRepository> userRepositoryProvider2;

    /**
     * Parameters come in alphabetical field order, not injection order. Swapping two arguments of
     * the same type, such as the two UserRepository providers, still compiles but silently changes
     * which field gets which instance.
     */
    public AdditionalDetailsActivityMembersInjector(Provider<AnalyticsUtility> analyticsUtilityProvider,
        Provider<AnalyticsUtility> analyticsUtilityProvider2,
        Provider<TrackNextApplication> applicationProvider,
        Provider<TrackNextApplication> applicationProvider2,
        Provider<ClientPropertyRepository> clientPropertyRepositoryProvider,
        Provider<FirebaseUtility> firebaseUtilityProvider,
        Provider<FormBuilderImageRepository> formBuilderImageRepositoryProvider,
        Provider<LabelsRepository> labelsRepositoryProvider,
        Provider<LabelsRepository> labelsRepositoryProvider2,
        Provider<LocationTrackingRepository> locationTrackingRepositoryProvider,
        Provider<DetailsPresenter> mAdditionalDetailsPresenterProvider,
        Provider<MenuAccessRepository> menuAccessRepositoryProvider,
        Provider<OdometerDao2> odometerRepositoryProvider,
        Provider<OfflineRepository> offlineRepositoryProvider,
        Provider<PreferencesManager> preferencesManagerProvider,
        Provider<PreferencesManager> preferencesManagerProvider2,
        Provider<ShipmentImageDao2> shipmentImageMapRepositoryProvider,
        Provider<TrackNextApplication> trackNextApplicationProvider,
        Provider<UserRepository> userRepositoryProvider,
        Provider<UserRepository> userRepositoryProvider2) {
        this.analyticsUtilityProvider = analyticsUtilityProvider;
        this.analyticsUtilityProvider2 = analyticsUtilityProvider2;
        this.applicationProvider = applicationProvider;
        this.applicationProvider2 = applicationProvider2;
        this.clientPropertyRepositoryProvider = clientPropertyRepositoryProvider;
        this.firebaseUtilityProvider = firebaseUtilityProvider;
        this.formBuilderImageRepositoryProvider = formBuilderImageRepositoryProvider;
        this.labelsRepositoryProvider = labelsRepositoryProvider;
        this.labelsRepositoryProvider2 = labelsRepositoryProvider2;
        this.locationTrackingRepositoryProvider = locationTrackingRepositoryProvider;
        this.mAdditionalDetailsPresenterProvider = mAdditionalDetailsPresenterProvider;
        this.menuAccessRepositoryProvider = menuAccessRepositoryProvider;
        this.odometerRepositoryProvider = odometerRepositoryProvider;
        this.offlineRepositoryProvider = offlineRepositoryProvider;
        this.preferencesManagerProvider = preferencesManagerProvider;
        this.preferencesManagerProvider2 = preferencesManagerProvider2;
        this.shipmentImageMapRepositoryProvider = shipmentImageMapRepositoryProvider;
        this.trackNextApplicationProvider = trackNextApplicationProvider;
        this.userRepositoryProvider = userRepositoryProvider;
        this.userRepositoryProvider2 = userRepositoryProvider2;
    }

    /**
     * Each of the 20 providers is called exactly once per injection: 13 calls for base-class
     * fields and 7 for the activity's own fields.
     */
    @Override
    public void injectMembers(AdditionalDetailsActivity additionalDetailsActivity) {
        // Base-class injections run first, so any field set in both steps ends up with the value
        // from the second step.
        BaseActivity_MembersInjector.injectAnalyticsUtility(additionalDetailsActivity, this.analyticsUtilityProvider.get());
        BaseActivity_MembersInjector.injectUserRepository(additionalDetailsActivity, this.userRepositoryProvider.get());
        BaseActivity_MembersInjector.injectLabelsRepository(additionalDetailsActivity, this.labelsRepositoryProvider.get());
        BaseActivity_MembersInjector.injectOfflineRepository(additionalDetailsActivity, this.offlineRepositoryProvider.get());
        BaseActivity_MembersInjector.injectFormBuilderImageRepository(additionalDetailsActivity, this.formBuilderImageRepositoryProvider.get());
        BaseActivity_MembersInjector.injectLocationTrackingRepository(additionalDetailsActivity, this.locationTrackingRepositoryProvider.get());
        // The odometer dependency reaches the base class under the name OdometerDao, even though
        // this class keeps it as odometerRepositoryProvider.
        BaseActivity_MembersInjector.injectOdometerDao(additionalDetailsActivity, this.odometerRepositoryProvider.get());
        BaseActivity_MembersInjector.injectMenuAccessRepository(additionalDetailsActivity, this.menuAccessRepositoryProvider.get());
        BaseActivity_MembersInjector.injectShipmentImageMapRepository(additionalDetailsActivity, this.shipmentImageMapRepositoryProvider.get());
        BaseActivity_MembersInjector.injectTrackNextApplication(additionalDetailsActivity, this.trackNextApplicationProvider.get());
        BaseActivity_MembersInjector.injectPreferencesManager(additionalDetailsActivity, this.preferencesManagerProvider.get());
        // This is the base-class injectApplication, not the static helper of the same name in this
        // class.
        BaseActivity_MembersInjector.injectApplication(additionalDetailsActivity, this.applicationProvider.get());
        BaseActivity_MembersInjector.injectFirebaseUtility(additionalDetailsActivity, this.firebaseUtilityProvider.get());
        // From here on, the static injectors below set the activity's own fields.
        injectAnalyticsUtility(additionalDetailsActivity, this.analyticsUtilityProvider2.get());
        // The labels, preferences and user repositories each get a second instance from the
        // providers ending in 2.
        injectLabelsRepository(additionalDetailsActivity, this.labelsRepositoryProvider2.get());
        injectPreferencesManager(additionalDetailsActivity, this.preferencesManagerProvider2.get());
        injectClientPropertyRepository(additionalDetailsActivity, this.clientPropertyRepositoryProvider.get());
        injectUserRepository(additionalDetailsActivity, this.userRepositoryProvider2.get());
        // The presenter is only stored here; nothing in this injector calls into it.
        injectAdditionalDetailsPresenter(additionalDetailsActivity, this.mAdditionalDetailsPresenterProvider.get());
        // applicationProvider2 ends up in the activity's trackNextApplication field through this
        // class's injectApplication.
        injectApplication(additionalDetailsActivity, this.applicationProvider2.get());
    }

    /**
     * Each static helper assigns one activity field directly with no null check, and because this
     * class lives in another package those fields must be public.
     */
    public static void injectAnalyticsUtility(AdditionalDetailsActivity additionalDetailsActivity, AnalyticsUtility analyticsUtility) {
        additionalDetailsActivity.analyticsUtility = analyticsUtility;
    }

    /**
     * Writes the activity's trackNextApplication field.
     */
    public static void injectApplication(AdditionalDetailsActivity additionalDetailsActivity, TrackNextApplication trackNextApplication) {
        additionalDetailsActivity.trackNextApplication = trackNextApplication;
    }

    public static void injectClientPropertyRepository(AdditionalDetailsActivity additionalDetailsActivity, ClientPropertyRepository clientPropertyRepository) {
        additionalDetailsActivity.clientPropertyRepository = clientPropertyRepository;
    }

    public static void injectLabelsRepository(AdditionalDetailsActivity additionalDetailsActivity, LabelsRepository labelsRepository) {
        additionalDetailsActivity.labelsRepository = labelsRepository;
    }

    /**
     * Stores the given DetailsPresenter in mAdditionalDetailsPresenter.
     */
    public static void injectAdditionalDetailsPresenter(AdditionalDetailsActivity additionalDetailsActivity, DetailsPresenter sectionTimer) {
        additionalDetailsActivity.mAdditionalDetailsPresenter = sectionTimer;
    }

    public static void injectPreferencesManager(AdditionalDetailsActivity additionalDetailsActivity, PreferencesManager preferencesManager) {
        additionalDetailsActivity.preferencesManager = preferencesManager;
    }

    public static void injectUserRepository(AdditionalDetailsActivity additionalDetailsActivity, UserRepository userRepository) {
        additionalDetailsActivity.userRepository = userRepository;
    }
}
