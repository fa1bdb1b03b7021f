/*
 * Fills the injected fields of an OrderTransferActivity from twenty providers, all given once in
 * the constructor. injectMembers first sets the fields declared for the base activity through
 * BaseActivity_MembersInjector, making thirteen calls. It then sets seven fields of the activity
 * itself through this class's static helpers. Several dependency types have two providers. The
 * first of each pair feeds the base-activity injector and the second feeds the activity's own
 * field. Each provider's get() runs once per injectMembers call, at the moment that field is set.
 */
package unnamed;

import com.norvalia.tracknext.TrackNextApplication;
import com.norvalia.tracknext.ui.relay.activityOrderTransfer.OrderTransferActivity;

public final class OrderTransferActivityMembersInjector implements dagger.MembersInjector<OrderTransferActivity> {
    /**
     * Feeds BaseActivity_MembersInjector.injectAnalyticsUtility. The activity's own
     * analyticsTracker comes from analyticsUtilityProvider2.
     */
    private javax.inject.Provider<AnalyticsUtility> analyticsUtilityProvider;
    private javax.inject.Provider<AnalyticsUtility> analyticsUtilityProvider2;
    /**
     * Feeds the base injectApplication. A separate provider of the same type,
     * trackNextApplicationProvider, feeds injectTrackNextApplication.
     */
    private javax.inject.Provider<TrackNextApplication> applicationProvider;
    private javax.inject.Provider<ClientPropertyRepository> clientPropertyRepositoryProvider;
    private javax.inject.Provider<FirebaseUtility> firebaseUtilityProvider;
    private javax.inject.Provider<FormBuilderImageRepository> formBuilderImageRepositoryProvider;
    private javax.inject.Provider<LabelsRepository> labelsRepositoryProvider;
    /**
     * Feeds the activity's secondaryLabelsRepository field through injectLabelsRepository.
     * labelsRepositoryProvider goes to the base activity instead.
     */
    private javax.inject.Provider<LabelsRepository> labelsRepositoryProvider2;
    private javax.inject.Provider<LocationTrackingRepository> locationTrackingRepositoryProvider;
    /**
     * The only provider whose value is stored into the mOrderTransferPresenter field.
     */
    private javax.inject.Provider<OrderTransferPresenterContract> mOrderTransferPresenterProvider;
    private javax.inject.Provider<MenuAccessRepository> menuAccessRepositoryProvider;
    private javax.inject.Provider<MetricConversionRepository> metricConversionRepositoryProvider;
    private javax.inject.Provider<OdometerRepository> odometerRepositoryProvider;
    private javax.inject.Provider<OfflineRepository> offlineRepositoryProvider;
    private javax.inject.Provider<PreferencesManager> preferencesManagerProvider;
    /**
     * Feeds the activity's preferencesManager field. preferencesManagerProvider feeds the
     * base-activity setter.
     */
    private javax.inject.Provider<PreferencesManager> preferencesManagerProvider2;
    private javax.inject.Provider<ShipmentImageMapRepository> shipmentImageMapRepositoryProvider;
    private javax.inject.Provider<TrackNextApplication> trackNextApplicationProvider;

    /**
     * The first provider here goes to the base-activity user repository setter. The second goes to
     * this class's injectUserRepository.
     */
    private javax.inject.Provider<UserRepository> userRepositoryProvider, userRepositoryProvider2;

    /**
     * Parameters pair one-to-one with the fields of the same name. Swapping two providers of the
     * same type would still compile, but the base activity and the subclass field would then
     * receive each other's instances.
     */
    public OrderTransferActivityMembersInjector(javax.inject.Provider<AnalyticsUtility> analyticsUtilityProvider,
        javax.inject.Provider<AnalyticsUtility> analyticsUtilityProvider2,
        javax.inject.Provider<TrackNextApplication> applicationProvider,
        javax.inject.Provider<ClientPropertyRepository> clientPropertyRepositoryProvider,
        javax.inject.Provider<FirebaseUtility> firebaseUtilityProvider,
        javax.inject.Provider<FormBuilderImageRepository> formBuilderImageRepositoryProvider,
        javax.inject.Provider<LabelsRepository> labelsRepositoryProvider,
        javax.inject.Provider<LabelsRepository> labelsRepositoryProvider2,
        javax.inject.Provider<LocationTrackingRepository> locationTrackingRepositoryProvider,
        javax.inject.Provider<OrderTransferPresenterContract> mOrderTransferPresenterProvider,
        javax.inject.Provider<MenuAccessRepository> menuAccessRepositoryProvider,
        javax.inject.Provider<MetricConversionRepository> metricConversionRepositoryProvider,
        javax.inject.Provider<OdometerRepository> odometerRepositoryProvider,
        javax.inject.Provider<OfflineRepository> offlineRepositoryProvider,
        javax.inject.Provider<PreferencesManager> preferencesManagerProvider,
        javax.inject.Provider<PreferencesManager> preferencesManagerProvider2,
        javax.inject.Provider<ShipmentImageMapRepository> shipmentImageMapRepositoryProvider,
        javax.inject.Provider<TrackNextApplication> trackNextApplicationProvider,
        javax.inject.Provider<UserRepository> userRepositoryProvider,
        javax.inject.Provider<UserRepository> userRepositoryProvider2) {
        // Only stores the providers. No get() is called until injectMembers runs, so creating this
        // injector builds no dependencies.
        this.analyticsUtilityProvider = analyticsUtilityProvider;
        this.analyticsUtilityProvider2 = analyticsUtilityProvider2;
        this.applicationProvider = applicationProvider;
        this.clientPropertyRepositoryProvider = clientPropertyRepositoryProvider;
        this.firebaseUtilityProvider = firebaseUtilityProvider;
        this.formBuilderImageRepositoryProvider = formBuilderImageRepositoryProvider;
        this.labelsRepositoryProvider = labelsRepositoryProvider;
        this.labelsRepositoryProvider2 = labelsRepositoryProvider2;
        this.locationTrackingRepositoryProvider = locationTrackingRepositoryProvider;
        this.mOrderTransferPresenterProvider = mOrderTransferPresenterProvider;
        this.menuAccessRepositoryProvider = menuAccessRepositoryProvider;
        this.metricConversionRepositoryProvider = metricConversionRepositoryProvider;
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
    public void injectMembers(com.norvalia.tracknext.ui.relay.activityOrderTransfer.OrderTransferActivity orderTransferActivity) {
        com.norvalia.tracknext.ui.base.BaseActivity_MembersInjector.injectAnalyticsUtility(orderTransferActivity, this.analyticsUtilityProvider.get());
        com.norvalia.tracknext.ui.base.BaseActivity_MembersInjector.injectUserRepository(orderTransferActivity, this.userRepositoryProvider.get());
        com.norvalia.tracknext.ui.base.BaseActivity_MembersInjector.injectLabelsRepository(orderTransferActivity, this.labelsRepositoryProvider.get());
        com.norvalia.tracknext.ui.base.BaseActivity_MembersInjector.injectOfflineRepository(orderTransferActivity, this.offlineRepositoryProvider.get());
        com.norvalia.tracknext.ui.base.BaseActivity_MembersInjector.injectFormBuilderImageRepository(orderTransferActivity, this.formBuilderImageRepositoryProvider.get());
        com.norvalia.tracknext.ui.base.BaseActivity_MembersInjector.injectLocationTrackingRepository(orderTransferActivity, this.locationTrackingRepositoryProvider.get());
        com.norvalia.tracknext.ui.base.BaseActivity_MembersInjector.injectOdometerRepository(orderTransferActivity, this.odometerRepositoryProvider.get());
        com.norvalia.tracknext.ui.base.BaseActivity_MembersInjector.injectMenuAccessRepository(orderTransferActivity, this.menuAccessRepositoryProvider.get());
        com.norvalia.tracknext.ui.base.BaseActivity_MembersInjector.injectShipmentImageMapRepository(orderTransferActivity, this.shipmentImageMapRepositoryProvider.get());
        com.norvalia.tracknext.ui.base.BaseActivity_MembersInjector.injectTrackNextApplication(orderTransferActivity, this.trackNextApplicationProvider.get());
        com.norvalia.tracknext.ui.base.BaseActivity_MembersInjector.injectPreferencesManager(orderTransferActivity, this.preferencesManagerProvider.get());
        // Uses applicationProvider, which is distinct from the trackNextApplicationProvider used
        // two lines above, even though both yield TrackNextApplication.
        com.norvalia.tracknext.ui.base.BaseActivity_MembersInjector.injectApplication(orderTransferActivity, this.applicationProvider.get());
        com.norvalia.tracknext.ui.base.BaseActivity_MembersInjector.injectFirebaseUtility(orderTransferActivity, this.firebaseUtilityProvider.get());
        // From here on the static helpers of this class are used. Each writes one field declared
        // on OrderTransferActivity.
        injectAnalyticsUtility(orderTransferActivity, this.analyticsUtilityProvider2.get());
        injectOrderTransferPresenter(orderTransferActivity, this.mOrderTransferPresenterProvider.get());
        injectPreferencesManager(orderTransferActivity, this.preferencesManagerProvider2.get());
        injectLabelsRepository(orderTransferActivity, this.labelsRepositoryProvider2.get());
        injectUserRepository(orderTransferActivity, this.userRepositoryProvider2.get());
        injectMetricConversionRepository(orderTransferActivity, this.metricConversionRepositoryProvider.get());
        injectClientPropertyRepository(orderTransferActivity, this.clientPropertyRepositoryProvider.get());
    }

    /**
     * Writes analyticsTracker directly. Other code, such as a test, can call the public static
     * helpers with a hand-made value and no provider.
     */
    public static void injectAnalyticsUtility(OrderTransferActivity instance, AnalyticsUtility analyticsUtility) {
        instance.analyticsTracker = analyticsUtility;
    }

    public static void injectClientPropertyRepository(OrderTransferActivity instance, ClientPropertyRepository clientPropertyRepository) {
        instance.clientPropertyRepository = clientPropertyRepository;
    }

    /**
     * Despite the generic name, this helper sets secondaryLabelsRepository on the activity.
     */
    public static void injectLabelsRepository(OrderTransferActivity instance, LabelsRepository labelsRepository) {
        instance.secondaryLabelsRepository = labelsRepository;
    }

    /**
     * Whatever the provider returns is stored as is, null included. No presenter methods are
     * called here.
     */
    public static void injectOrderTransferPresenter(OrderTransferActivity instance, OrderTransferPresenterContract presenter) {
        // The presenter is held only through its OrderTransferPresenterContract type.
        instance.mOrderTransferPresenter = presenter;
    }

    /**
     * Sets metricConversionRepository, which only the activity-level pass of injectMembers fills.
     */
    public static void injectMetricConversionRepository(OrderTransferActivity instance, MetricConversionRepository metricConversionRepository) {
        instance.metricConversionRepository = metricConversionRepository;
    }

    /**
     * Sets the activity's preferencesManager from preferencesManagerProvider2. The base activity's
     * copy is set earlier through the base injector.
     */
    public static void injectPreferencesManager(OrderTransferActivity instance, PreferencesManager preferencesManager) {
        instance.preferencesManager = preferencesManager;
    }

    /**
     * Sets userRepository from userRepositoryProvider2 during injectMembers. This is the last of
     * the activity-level user, labels and preferences fields.
     */
    public static void injectUserRepository(OrderTransferActivity instance, UserRepository userRepository) {
        instance.userRepository = userRepository;
    }
}
