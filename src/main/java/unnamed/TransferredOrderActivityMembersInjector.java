/*
 * Dagger members injector that fills a TransferredOrderActivity's dependency fields. The
 * constructor only stores one Provider per dependency. injectMembers then calls get on each
 * provider. It first hands thirteen values to the base-activity injector's static methods and then
 * assigns five values to the activity's own fields through this class's static helpers. The
 * helpers are public and static, so other code can set a single field without building the
 * injector.
 */
package unnamed;

import com.norvalia.tracknext.TrackNextApplication;
import com.norvalia.tracknext.ui.base.BaseActivity_MembersInjector;
import com.norvalia.tracknext.ui.dashboard.transfereedOrder.TransferredOrderActivity;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class TransferredOrderActivityMembersInjector implements MembersInjector<TransferredOrderActivity> {
    /**
     * Each provider is read only in injectMembers, once per injection. Whether repeated injections
     * share an instance depends on the provider's own scope.
     */
    private Provider<AnalyticsUtility> analyticsUtilityProvider;

    private Provider<TrackNextApplication> applicationProvider;

    private Provider<ClientPropertyRepository> clientPropertyRepositoryProvider;

    private Provider<CustomFieldsRepository> customFieldsRepositoryProvider;

    private Provider<FirebaseUtility> firebaseUtilityProvider;

    private Provider<FormBuilderImageRepository> formBuilderImageRepositoryProvider;

    private Provider<LabelsRepository> labelsRepositoryProvider;

    /**
     * This second labels provider feeds the activity's own orderLabelsRepository. The first one
     * feeds the base-activity field, so the two can supply different instances.
     */
    private Provider<LabelsRepository> labelsRepositoryProvider2;

    private Provider<LocationTrackingRepository> locationTrackingRepositoryProvider;

    private Provider<MenuAccessRepository> menuAccessRepositoryProvider;

    private Provider<MetricConversionRepository> metricConversionRepositoryProvider;

    private Provider<OdometerRepository> odometerRepositoryProvider;

    private Provider<OfflineRepository> offlineRepositoryProvider;

    private Provider<PreferencesManager> preferencesManagerProvider;

    private Provider<ShipmentImageMapRepository> shipmentImageMapRepositoryProvider;

    /**
     * This provider and applicationProvider have the same type, but they go to different
     * base-injector methods, so swapping them at construction would go unnoticed by the compiler.
     */
    private Provider<TrackNextApplication> trackNextApplicationProvider;

    private Provider<UserRepository> userRepositoryProvider;

    /**
     * This second user provider feeds the field assigned by this class's injectUserRepository.
     * userRepositoryProvider feeds the base-activity injector instead.
     */
    private Provider<UserRepository> userRepositoryProvider2;

    /**
     * The argument order must match the field order exactly. Neighbouring parameters of the same
     * type, such as the two labels and the two user providers, would compile even if swapped. No
     * provider is invoked here, so no dependency is created until injectMembers runs.
     */
    public TransferredOrderActivityMembersInjector(Provider<AnalyticsUtility> analyticsUtilityProvider,
        Provider<TrackNextApplication> applicationProvider,
        Provider<ClientPropertyRepository> clientPropertyRepositoryProvider,
        Provider<CustomFieldsRepository> customFieldsRepositoryProvider,
        Provider<FirebaseUtility> firebaseUtilityProvider,
        Provider<FormBuilderImageRepository> formBuilderImageRepositoryProvider,
        Provider<LabelsRepository> labelsRepositoryProvider,
        Provider<LabelsRepository> labelsRepositoryProvider2,
        Provider<LocationTrackingRepository> locationTrackingRepositoryProvider,
        Provider<MenuAccessRepository> menuAccessRepositoryProvider,
        Provider<MetricConversionRepository> metricConversionRepositoryProvider,
        Provider<OdometerRepository> odometerRepositoryProvider,
        Provider<OfflineRepository> offlineRepositoryProvider,
        Provider<PreferencesManager> preferencesManagerProvider,
        Provider<ShipmentImageMapRepository> shipmentImageMapRepositoryProvider,
        Provider<TrackNextApplication> trackNextApplicationProvider,
        Provider<UserRepository> userRepositoryProvider,
        Provider<UserRepository> userRepositoryProvider2) {
        this.analyticsUtilityProvider = analyticsUtilityProvider;
        this.applicationProvider = applicationProvider;
        this.clientPropertyRepositoryProvider = clientPropertyRepositoryProvider;
        this.customFieldsRepositoryProvider = customFieldsRepositoryProvider;
        this.firebaseUtilityProvider = firebaseUtilityProvider;
        this.formBuilderImageRepositoryProvider = formBuilderImageRepositoryProvider;
        this.labelsRepositoryProvider = labelsRepositoryProvider;
        this.labelsRepositoryProvider2 = labelsRepositoryProvider2;
        this.locationTrackingRepositoryProvider = locationTrackingRepositoryProvider;
        this.menuAccessRepositoryProvider = menuAccessRepositoryProvider;
        this.metricConversionRepositoryProvider = metricConversionRepositoryProvider;
        this.odometerRepositoryProvider = odometerRepositoryProvider;
        this.offlineRepositoryProvider = offlineRepositoryProvider;
        this.preferencesManagerProvider = preferencesManagerProvider;
        this.shipmentImageMapRepositoryProvider = shipmentImageMapRepositoryProvider;
        this.trackNextApplicationProvider = trackNextApplicationProvider;
        this.userRepositoryProvider = userRepositoryProvider;
        this.userRepositoryProvider2 = userRepositoryProvider2;
    }

    @Override
    public void injectMembers(TransferredOrderActivity instance) {
        // Base-activity fields are injected first, then the subclass fields from the
        // injectLabelsRepository call onward. Each get call happens just before its assignment.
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
        // This unqualified call resolves to this class's static helper taking a
        // TransferredOrderActivity, not to the same-named method of the base injector.
        injectLabelsRepository(instance, this.labelsRepositoryProvider2.get());
        injectClientPropertyRepository(instance, this.clientPropertyRepositoryProvider.get());
        injectUserRepository(instance, this.userRepositoryProvider2.get());
        injectMetricConversionRepository(instance, this.metricConversionRepositoryProvider.get());
        injectCustomFieldsRepository(instance, this.customFieldsRepositoryProvider.get());
    }

    /**
     * Each helper does one direct field assignment with no null check, so a null from a provider
     * is stored as is. Because the activity lives in another package, the field must be public.
     */
    public static void injectClientPropertyRepository(TransferredOrderActivity instance, ClientPropertyRepository clientPropertyRepository) {
        instance.clientPropertyRepository = clientPropertyRepository;
    }

    public static void injectCustomFieldsRepository(TransferredOrderActivity instance, CustomFieldsRepository customFieldsRepository) {
        instance.customFieldsRepository = customFieldsRepository;
    }

    /**
     * Despite the method name, this sets the field orderLabelsRepository.
     */
    public static void injectLabelsRepository(TransferredOrderActivity instance, LabelsRepository labelsRepository) {
        instance.orderLabelsRepository = labelsRepository;
    }

    /**
     * Can be called on its own to replace only this field, for example when wiring an activity by
     * hand.
     */
    public static void injectMetricConversionRepository(TransferredOrderActivity instance, MetricConversionRepository metricConversionRepository) {
        instance.metricConversionRepository = metricConversionRepository;
    }

    /**
     * Sets the userRepository field that this class reaches on the activity, fed by
     * userRepositoryProvider2 during injectMembers.
     */
    public static void injectUserRepository(TransferredOrderActivity instance, UserRepository userRepository) {
        instance.userRepository = userRepository;
    }
}
