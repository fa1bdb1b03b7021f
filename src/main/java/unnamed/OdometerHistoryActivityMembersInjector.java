/*
 * Dagger members injector for OdometerHistoryActivity. It holds one provider per dependency, and
 * injectMembers takes a value from each and writes it into the activity. Fields of the base
 * activity are set first through BaseActivity_MembersInjector, then the activity's own fields
 * through the static helpers in this class. LabelsRepository, PreferencesManager and
 * UserRepository each come from two separate providers, one for the base field and one for the
 * activity's own field. Two providers also supply the application. Each provider's get() is called
 * exactly once per injectMembers call.
 */
package unnamed;

import com.norvalia.tracknext.TrackNextApplication;
import com.norvalia.tracknext.ui.base.BaseActivity_MembersInjector;
import com.norvalia.tracknext.ui.odometerHistory.OdometerHistoryActivity;
import com.norvalia.tracknext.ui.odometerHistory.OdometerHistoryPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class OdometerHistoryActivityMembersInjector implements MembersInjector<OdometerHistoryActivity> {
    private Provider<AnalyticsUtility> analyticsUtilityProvider;
    /**
     * Feeds injectApplication. A second provider of the same type, further down, feeds the base
     * activity's other application field.
     */
    private Provider<TrackNextApplication> applicationProvider;
    private Provider<ClientPropertyRepository> clientPropertyRepositoryProvider;
    private Provider<FirebaseUtility> firebaseUtilityProvider;
    private Provider<FormBuilderImageRepository> formBuilderImageRepositoryProvider;
    private Provider<LabelsRepository> labelsRepositoryProvider;
    /**
     * labelsRepositoryProvider fills the base field; this one fills the activity's own
     * labelsRepository.
     */
    private Provider<LabelsRepository> labelsRepositoryProvider2;
    private Provider<LocationTrackingRepository> locationTrackingRepositoryProvider;
    private Provider<MenuAccessRepository> menuAccessRepositoryProvider;
    private Provider<MetricConversionRepository> metricConversionRepositoryProvider;
    private Provider<OdometerHistoryRepository> odometerHistoryRepositoryProvider;
    /**
     * Source of the object written into the activity's presenter field.
     */
    private Provider<OdometerHistoryPresenter> odometerPresenterProvider;
    private Provider<OdometerRepository> odometerRepositoryProvider;
    private Provider<OfflineRepository> offlineRepositoryProvider;
    private Provider<PreferencesManager> preferencesManagerProvider;
    /**
     * Fills the activity's own preferencesManager; preferencesManagerProvider fills the base
     * activity's field.
     */
    private Provider<PreferencesManager> preferencesManagerProvider2;
    private Provider<ShipmentImageMapRepository> shipmentImageMapRepositoryProvider;
    private Provider<TrackNextApplication> trackNextApplicationProvider;
    private Provider<UserRepository> userRepositoryProvider;
    /**
     * Fills the activity's own userRepository; userRepositoryProvider fills the base activity's
     * field.
     */
    private Provider<UserRepository> userRepositoryProvider2;

    /**
     * Each provider is stored unchanged. Several parameters share a type, so the compiler cannot
     * catch two of them passed in swapped positions, which would send values to the wrong fields.
     */
    public OdometerHistoryActivityMembersInjector(Provider<AnalyticsUtility> analyticsUtilityProvider,
        Provider<TrackNextApplication> applicationProvider,
        Provider<ClientPropertyRepository> clientPropertyRepositoryProvider,
        Provider<FirebaseUtility> firebaseUtilityProvider,
        Provider<FormBuilderImageRepository> formBuilderImageRepositoryProvider,
        Provider<LabelsRepository> labelsRepositoryProvider,
        Provider<LabelsRepository> labelsRepositoryProvider2,
        Provider<LocationTrackingRepository> locationTrackingRepositoryProvider,
        Provider<MenuAccessRepository> menuAccessRepositoryProvider,
        Provider<MetricConversionRepository> metricConversionRepositoryProvider,
        Provider<OdometerHistoryRepository> odometerHistoryRepositoryProvider,
        Provider<OdometerHistoryPresenter> odometerPresenterProvider,
        Provider<OdometerRepository> odometerRepositoryProvider,
        Provider<OfflineRepository> offlineRepositoryProvider,
        Provider<PreferencesManager> preferencesManagerProvider,
        Provider<PreferencesManager> preferencesManagerProvider2,
        Provider<ShipmentImageMapRepository> shipmentImageMapRepositoryProvider,
        Provider<TrackNextApplication> trackNextApplicationProvider,
        Provider<UserRepository> userRepositoryProvider,
        Provider<UserRepository> userRepositoryProvider2) {
        this.analyticsUtilityProvider = analyticsUtilityProvider;
        this.applicationProvider = applicationProvider;
        this.clientPropertyRepositoryProvider = clientPropertyRepositoryProvider;
        this.firebaseUtilityProvider = firebaseUtilityProvider;
        this.formBuilderImageRepositoryProvider = formBuilderImageRepositoryProvider;
        this.labelsRepositoryProvider = labelsRepositoryProvider;
        this.labelsRepositoryProvider2 = labelsRepositoryProvider2;
        this.locationTrackingRepositoryProvider = locationTrackingRepositoryProvider;
        this.menuAccessRepositoryProvider = menuAccessRepositoryProvider;
        this.metricConversionRepositoryProvider = metricConversionRepositoryProvider;
        this.odometerHistoryRepositoryProvider = odometerHistoryRepositoryProvider;
        this.odometerPresenterProvider = odometerPresenterProvider;
        this.odometerRepositoryProvider = odometerRepositoryProvider;
        this.offlineRepositoryProvider = offlineRepositoryProvider;
        this.preferencesManagerProvider = preferencesManagerProvider;
        this.preferencesManagerProvider2 = preferencesManagerProvider2;
        this.shipmentImageMapRepositoryProvider = shipmentImageMapRepositoryProvider;
        this.trackNextApplicationProvider = trackNextApplicationProvider;
        this.userRepositoryProvider = userRepositoryProvider;
        this.userRepositoryProvider2 = userRepositoryProvider2;
    }

    @Override
    public void injectMembers(OdometerHistoryActivity instance) {
        // The get() calls run here, in this order. Any provider that builds a new object therefore
        // does so at injection time and in this sequence.
        BaseActivity_MembersInjector.injectAnalyticsUtility(instance, this.analyticsUtilityProvider.get());
        BaseActivity_MembersInjector.injectUserRepository(instance, this.userRepositoryProvider.get());
        BaseActivity_MembersInjector.injectLabelsRepository(instance, this.labelsRepositoryProvider.get());
        BaseActivity_MembersInjector.injectOfflineRepository(instance, this.offlineRepositoryProvider.get());
        BaseActivity_MembersInjector.injectFormBuilderImageRepository(instance, this.formBuilderImageRepositoryProvider.get());
        BaseActivity_MembersInjector.injectLocationTrackingRepository(instance, this.locationTrackingRepositoryProvider.get());
        BaseActivity_MembersInjector.injectOdometerRepository(instance, this.odometerRepositoryProvider.get());
        BaseActivity_MembersInjector.injectMenuAccessRepository(instance, this.menuAccessRepositoryProvider.get());
        BaseActivity_MembersInjector.injectShipmentImageMapRepository(instance, this.shipmentImageMapRepositoryProvider.get());
        BaseActivity_MembersInjector.injectTrackNextApplication(instance, this.trackNextApplicationProvider.get());
        BaseActivity_MembersInjector.injectPreferencesManager(instance, this.preferencesManagerProvider.get());
        BaseActivity_MembersInjector.injectApplication(instance, this.applicationProvider.get());
        BaseActivity_MembersInjector.injectFirebaseUtility(instance, this.firebaseUtilityProvider.get());
        // From here on, values go into the activity's own fields through the static helpers, using
        // the second provider of each duplicated type.
        injectOdometerPresenter(instance, this.odometerPresenterProvider.get());
        injectPreferencesManager(instance, this.preferencesManagerProvider2.get());
        injectLabelsRepository(instance, this.labelsRepositoryProvider2.get());
        injectMetricConversionRepository(instance, this.metricConversionRepositoryProvider.get());
        injectOdometerHistoryRepository(instance, this.odometerHistoryRepositoryProvider.get());
        injectUserRepository(instance, this.userRepositoryProvider2.get());
        injectClientPropertyRepository(instance, this.clientPropertyRepositoryProvider.get());
    }

    /**
     * Each helper assigns straight to a field of the activity, so those fields must be visible to
     * this class for it to compile. Being public statics, the helpers need no injector instance.
     */
    public static void injectOdometerPresenter(OdometerHistoryActivity instance, OdometerHistoryPresenter odometerPresenter) {
        instance.presenter = odometerPresenter;
    }

    /**
     * The preferences manager is stored in the activity's preferencesManager field.
     */
    public static void injectPreferencesManager(OdometerHistoryActivity instance, PreferencesManager preferencesManager) {
        instance.preferencesManager = preferencesManager;
    }

    /**
     * Replaces whatever labelsRepository the activity held; a null argument is stored as given.
     */
    public static void injectLabelsRepository(OdometerHistoryActivity instance, LabelsRepository labelsRepository) {
        instance.labelsRepository = labelsRepository;
    }

    /**
     * Stores the given repository in metricConversionRepository, with no check.
     */
    public static void injectMetricConversionRepository(OdometerHistoryActivity instance, MetricConversionRepository metricConversionRepository) {
        instance.metricConversionRepository = metricConversionRepository;
    }

    /**
     * Stores the given repository in odometerHistoryRepository, with no check.
     */
    public static void injectOdometerHistoryRepository(OdometerHistoryActivity instance, OdometerHistoryRepository odometerHistoryRepository) {
        instance.odometerHistoryRepository = odometerHistoryRepository;
    }

    /**
     * Sets only the activity's own userRepository field, not the base activity's.
     */
    public static void injectUserRepository(OdometerHistoryActivity instance, UserRepository userRepository) {
        instance.userRepository = userRepository;
    }

    /**
     * Stores the given repository in clientPropertyRepository, with no check.
     */
    public static void injectClientPropertyRepository(OdometerHistoryActivity instance, ClientPropertyRepository clientPropertyRepository) {
        instance.clientPropertyRepository = clientPropertyRepository;
    }
}
