/*
 * Fills the dependency fields of a BarcodeScannerActivity from 24 providers. The constructor only
 * stores the providers, and injectMembers calls get() on each one once per injection. It first
 * fills the base-activity members through BaseActivity_MembersInjector, then sets the activity's
 * own fields through the static setters below. Several types have two providers, one feeding a
 * base-activity member and the other the activity's own field. Whether those two fields end up
 * holding the same object depends on how the providers were built. TrackNextApplication also has
 * two providers, both used in the base step.
 */
package unnamed;

import com.norvalia.tracknext.TrackNextApplication;
import com.norvalia.tracknext.ui.base.BaseActivity_MembersInjector;
import com.norvalia.tracknext.ui.common.barcode.barcodeScanner.BarcodeScannerActivity;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class BarcodeScannerActivityMembersInjector implements MembersInjector<BarcodeScannerActivity> {
    /**
     * Read in the base step; analyticsUtilityProvider2 feeds the activity's own analyticsUtility
     * field.
     */
    private Provider<AnalyticsUtility> analyticsUtilityProvider;
    private Provider<AnalyticsUtility> analyticsUtilityProvider2;
    private Provider<ApiDataSource> apiDataSourceProvider;
    /**
     * This and trackNextApplicationProvider both supply a TrackNextApplication, one for
     * injectApplication and the other for injectTrackNextApplication.
     */
    private Provider<TrackNextApplication> applicationProvider;
    private Provider<ClientPropertyRepository> clientPropertyRepositoryProvider;
    private Provider<FirebaseUtility> firebaseUtilityProvider;
    private Provider<FormBuilderImageRepository> formBuilderImageRepositoryProvider;
    /**
     * Read in the base step; labelsRepositoryProvider2 goes to the activity's labelsRepository
     * field.
     */
    private Provider<LabelsRepository> labelsRepositoryProvider;
    private Provider<LabelsRepository> labelsRepositoryProvider2;
    private Provider<LocationTrackingRepository> locationTrackingRepositoryProvider;
    /**
     * Supplies the value stored in the activity's mPresenter field.
     */
    private Provider<BarcodeScannerContract> mPresenterProvider;
    /**
     * Read in the base step; menuAccessRepositoryProvider2 feeds the activity's
     * menuAccessRepository field.
     */
    private Provider<MenuAccessRepository> menuAccessRepositoryProvider;
    private Provider<MenuAccessRepository> menuAccessRepositoryProvider2;
    /**
     * Provides an OdometerDao2, despite the field name, and hands it to injectOdometerDao.
     */
    private Provider<OdometerDao2> odometerRepositoryProvider;
    private Provider<OfflineRepository> offlineRepositoryProvider;
    /**
     * Read in the base step; preferencesManagerProvider2 feeds the activity's preferencesManager
     * field.
     */
    private Provider<PreferencesManager> preferencesManagerProvider;
    private Provider<PreferencesManager> preferencesManagerProvider2;
    private Provider<ScannedOrderRepository> scannedOrderRepositoryProvider;
    /**
     * Provides a ShipmentCrateDao, stored in the activity's shipmentCrateDao field.
     */
    private Provider<ShipmentCrateDao> shipmentCrateRepositoryProvider;
    /**
     * Provides a ShipmentImageDao2, handed to injectShipmentImageMapRepository.
     */
    private Provider<ShipmentImageDao2> shipmentImageMapRepositoryProvider;
    private Provider<ShipmentLocationRepository2> shipmentLocationRepositoryProvider;
    private Provider<TrackNextApplication> trackNextApplicationProvider;
    /**
     * Read in the base step; userRepositoryProvider2 feeds the activity's userRepository field.
     */
    private Provider<UserRepository> userRepositoryProvider;
    private Provider<UserRepository> userRepositoryProvider2;

    /**
     * Stores providers only, so a provider that fails does so at injection time, not here. Callers
     * must pass arguments in exactly this order. Several parameters share a type, so swapping two
     * of them would still compile but would wire the wrong provider to a field.
     */
    public BarcodeScannerActivityMembersInjector(Provider<AnalyticsUtility> analyticsUtilityProvider,
        Provider<AnalyticsUtility> analyticsUtilityProvider2,
        Provider<ApiDataSource> apiDataSourceProvider,
        Provider<TrackNextApplication> applicationProvider,
        Provider<ClientPropertyRepository> clientPropertyRepositoryProvider,
        Provider<FirebaseUtility> firebaseUtilityProvider,
        Provider<FormBuilderImageRepository> formBuilderImageRepositoryProvider,
        Provider<LabelsRepository> labelsRepositoryProvider,
        Provider<LabelsRepository> labelsRepositoryProvider2,
        Provider<LocationTrackingRepository> locationTrackingRepositoryProvider,
        Provider<BarcodeScannerContract> mPresenterProvider,
        Provider<MenuAccessRepository> menuAccessRepositoryProvider,
        Provider<MenuAccessRepository> menuAccessRepositoryProvider2,
        Provider<OdometerDao2> odometerRepositoryProvider,
        Provider<OfflineRepository> offlineRepositoryProvider,
        Provider<PreferencesManager> preferencesManagerProvider,
        Provider<PreferencesManager> preferencesManagerProvider2,
        Provider<ScannedOrderRepository> scannedOrderRepositoryProvider,
        Provider<ShipmentCrateDao> shipmentCrateRepositoryProvider,
        Provider<ShipmentImageDao2> shipmentImageMapRepositoryProvider,
        Provider<ShipmentLocationRepository2> shipmentLocationRepositoryProvider,
        Provider<TrackNextApplication> trackNextApplicationProvider,
        Provider<UserRepository> userRepositoryProvider,
        Provider<UserRepository> userRepositoryProvider2) {
        this.analyticsUtilityProvider = analyticsUtilityProvider;
        this.analyticsUtilityProvider2 = analyticsUtilityProvider2;
        this.apiDataSourceProvider = apiDataSourceProvider;
        this.applicationProvider = applicationProvider;
        this.clientPropertyRepositoryProvider = clientPropertyRepositoryProvider;
        this.firebaseUtilityProvider = firebaseUtilityProvider;
        this.formBuilderImageRepositoryProvider = formBuilderImageRepositoryProvider;
        this.labelsRepositoryProvider = labelsRepositoryProvider;
        this.labelsRepositoryProvider2 = labelsRepositoryProvider2;
        this.locationTrackingRepositoryProvider = locationTrackingRepositoryProvider;
        this.mPresenterProvider = mPresenterProvider;
        this.menuAccessRepositoryProvider = menuAccessRepositoryProvider;
        this.menuAccessRepositoryProvider2 = menuAccessRepositoryProvider2;
        this.odometerRepositoryProvider = odometerRepositoryProvider;
        this.offlineRepositoryProvider = offlineRepositoryProvider;
        this.preferencesManagerProvider = preferencesManagerProvider;
        this.preferencesManagerProvider2 = preferencesManagerProvider2;
        this.scannedOrderRepositoryProvider = scannedOrderRepositoryProvider;
        this.shipmentCrateRepositoryProvider = shipmentCrateRepositoryProvider;
        this.shipmentImageMapRepositoryProvider = shipmentImageMapRepositoryProvider;
        this.shipmentLocationRepositoryProvider = shipmentLocationRepositoryProvider;
        this.trackNextApplicationProvider = trackNextApplicationProvider;
        this.userRepositoryProvider = userRepositoryProvider;
        this.userRepositoryProvider2 = userRepositoryProvider2;
    }

    @Override // dagger.MembersInjector
    public void injectMembers(BarcodeScannerActivity instance) {
        // These thirteen calls fill base-activity members through BaseActivity_MembersInjector's
        // static helpers.
        BaseActivity_MembersInjector.injectAnalyticsUtility(instance, this.analyticsUtilityProvider.get());
        BaseActivity_MembersInjector.injectUserRepository(instance, this.userRepositoryProvider.get());
        BaseActivity_MembersInjector.injectLabelsRepository(instance, this.labelsRepositoryProvider.get());
        BaseActivity_MembersInjector.injectOfflineRepository(instance, this.offlineRepositoryProvider.get());
        BaseActivity_MembersInjector.injectFormBuilderImageRepository(instance, this.formBuilderImageRepositoryProvider.get());
        BaseActivity_MembersInjector.injectLocationTrackingRepository(instance, this.locationTrackingRepositoryProvider.get());
        BaseActivity_MembersInjector.injectOdometerDao(instance, this.odometerRepositoryProvider.get());
        BaseActivity_MembersInjector.injectMenuAccessRepository(instance, this.menuAccessRepositoryProvider.get());
        BaseActivity_MembersInjector.injectShipmentImageMapRepository(instance, this.shipmentImageMapRepositoryProvider.get());
        BaseActivity_MembersInjector.injectTrackNextApplication(instance, this.trackNextApplicationProvider.get());
        BaseActivity_MembersInjector.injectPreferencesManager(instance, this.preferencesManagerProvider.get());
        BaseActivity_MembersInjector.injectApplication(instance, this.applicationProvider.get());
        BaseActivity_MembersInjector.injectFirebaseUtility(instance, this.firebaseUtilityProvider.get());
        // From here on the activity's own eleven fields are set. The second provider is used
        // wherever a type already fed a base member, so, for example, the two analytics fields may
        // hold different instances.
        setAnalyticsUtility(instance, this.analyticsUtilityProvider2.get());
        setPresenter(instance, this.mPresenterProvider.get());
        setApiDataSource(instance, this.apiDataSourceProvider.get());
        setPreferencesManager(instance, this.preferencesManagerProvider2.get());
        setMenuAccessRepository(instance, this.menuAccessRepositoryProvider2.get());
        setLabelsRepository(instance, this.labelsRepositoryProvider2.get());
        // The ShipmentCrateDao reaches the activity through setShipmentCrateRepository.
        setShipmentCrateRepository(instance, this.shipmentCrateRepositoryProvider.get());
        setShipmentLocationRepository(instance, this.shipmentLocationRepositoryProvider.get());
        setClientPropertyRepository(instance, this.clientPropertyRepositoryProvider.get());
        setScannedOrderRepository(instance, this.scannedOrderRepositoryProvider.get());
        setUserRepository(instance, this.userRepositoryProvider2.get());
    }

    /**
     * The static setters write straight to the activity's fields. Because BarcodeScannerActivity
     * is in another package, those fields must be public. The setters can also be called on their
     * own to wire an activity by hand.
     */
    public static void setAnalyticsUtility(BarcodeScannerActivity instance, AnalyticsUtility analyticsUtility) {
        instance.analyticsUtility = analyticsUtility;
    }

    /**
     * Writes mPresenter, the field that injectMembers fills from mPresenterProvider.
     */
    public static void setPresenter(BarcodeScannerActivity instance, BarcodeScannerContract presenter) {
        instance.mPresenter = presenter;
    }

    /**
     * Named after the ApiDataSource type, but the field it writes is networkClient.
     */
    public static void setApiDataSource(BarcodeScannerActivity instance, ApiDataSource networkClient) {
        instance.networkClient = networkClient;
    }

    /**
     * The parameter name does not match; the field assigned is preferencesManager.
     */
    public static void setPreferencesManager(BarcodeScannerActivity instance, PreferencesManager sessionManager) {
        instance.preferencesManager = sessionManager;
    }

    /**
     * The parameter name does not match; the field assigned is menuAccessRepository.
     */
    public static void setMenuAccessRepository(BarcodeScannerActivity instance, MenuAccessRepository permissionHelper) {
        instance.menuAccessRepository = permissionHelper;
    }

    /**
     * The parameter name does not match; the field assigned is labelsRepository.
     */
    public static void setLabelsRepository(BarcodeScannerActivity instance, LabelsRepository dialogHelper) {
        instance.labelsRepository = dialogHelper;
    }

    /**
     * Writes shipmentCrateDao, fed from shipmentCrateRepositoryProvider.
     */
    public static void setShipmentCrateRepository(BarcodeScannerActivity instance, ShipmentCrateDao orderRepository) {
        instance.shipmentCrateDao = orderRepository;
    }

    /**
     * Writes shipmentLocationRepository with a ShipmentLocationRepository2.
     */
    public static void setShipmentLocationRepository(BarcodeScannerActivity instance, ShipmentLocationRepository2 manifestRepository) {
        instance.shipmentLocationRepository = manifestRepository;
    }

    public static void setClientPropertyRepository(BarcodeScannerActivity instance, ClientPropertyRepository clientPropertyRepository) {
        instance.clientPropertyRepository = clientPropertyRepository;
    }

    public static void setScannedOrderRepository(BarcodeScannerActivity instance, ScannedOrderRepository scannedOrderRepository) {
        instance.scannedOrderRepository = scannedOrderRepository;
    }

    /**
     * Fed from userRepositoryProvider2, kept apart from the UserRepository given to the base step.
     */
    public static void setUserRepository(BarcodeScannerActivity instance, UserRepository userRepository) {
        instance.userRepository = userRepository;
    }
}
