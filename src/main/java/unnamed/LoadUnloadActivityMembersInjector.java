/*
 * Fills a LoadUnloadActivity's dependencies in two passes: first through the base activity
 * injector's static setters, then through the static helpers declared here, which assign the
 * activity's own public fields. injectMembers asks each provider for a value once per call, and
 * each value is written to exactly one field. Several types have two providers, one per pass, so
 * the base-class field and the activity's own field of the same type can receive different
 * instances. The static helpers can also be called alone to set a single field.
 */
package unnamed;

import com.norvalia.tracknext.TrackNextApplication;
import com.norvalia.tracknext.ui.base.BaseActivity_MembersInjector;
import com.norvalia.tracknext.ui.dlc.loadUnload.LoadUnloadActivity;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class LoadUnloadActivityMembersInjector implements MembersInjector<LoadUnloadActivity> {
    /**
     * Fields are in alphabetical order and match the constructor parameters one to one; each pair
     * of same-typed providers, such as this one and analyticsUtilityProvider2, is split between
     * the base pass and the activity pass.
     */
    private Provider<AnalyticsUtility> analyticsUtilityProvider;
    private Provider<AnalyticsUtility> analyticsUtilityProvider2;
    private Provider<TrackNextApplication> applicationProvider;
    private Provider<ClientPropertyRepository> clientPropertyRepositoryProvider;
    private Provider<ExceptionRepository> exceptionRepositoryProvider;
    private Provider<FirebaseUtility> firebaseUtilityProvider;
    private Provider<FormBuilderImageRepository> formBuilderImageRepositoryProvider;
    private Provider<LabelsRepository> labelsRepositoryProvider;
    private Provider<LabelsRepository> labelsRepositoryProvider2;
    private Provider<LoadUnloadBarcodeRepository> loadUnloadBarcodeRepositoryProvider;
    private Provider<LocationTrackingRepository> locationTrackingRepositoryProvider;
    private Provider<MenuAccessRepository> menuAccessRepositoryProvider;
    private Provider<MenuAccessRepository> menuAccessRepositoryProvider2;
    private Provider<MetricConversionRepository> metricConversionRepositoryProvider;
    /**
     * Typed as OdometerDao2 despite the repository name; its value goes to the base injector's
     * odometer DAO setter.
     */
    private Provider<OdometerDao2> odometerRepositoryProvider;
    private Provider<OfflineRepository> offlineRepositoryProvider;
    private Provider<PreferencesManager> preferencesManagerProvider;
    private Provider<PreferencesManager> preferencesManagerProvider2;
    private Provider<ShipmentImageMapRepository> shipmentImageMapRepositoryProvider;
    private Provider<ShipmentLocationRepository2> shipmentLocationRepositoryProvider;
    /**
     * Holds a ShipmentLocationDao2, and its value goes to the activity's shipmentStatusRepository
     * field.
     */
    private Provider<ShipmentLocationDao2> shipmentStatusRepositoryProvider;
    /**
     * A second TrackNextApplication provider, separate from applicationProvider; the two feed
     * different base-class setters.
     */
    private Provider<TrackNextApplication> trackNextApplicationProvider;
    private Provider<UserRepository> userRepositoryProvider;
    /**
     * Arguments bind by position, so a caller that swaps two providers of the same type still
     * compiles but wires each instance into the other field.
     */
    public LoadUnloadActivityMembersInjector(Provider<AnalyticsUtility> analyticsUtilityProvider,
        Provider<AnalyticsUtility> analyticsUtilityProvider2,
        Provider<TrackNextApplication> applicationProvider,
        Provider<ClientPropertyRepository> clientPropertyRepositoryProvider,
        Provider<ExceptionRepository> exceptionRepositoryProvider,
        Provider<FirebaseUtility> firebaseUtilityProvider,
        Provider<FormBuilderImageRepository> formBuilderImageRepositoryProvider,
        Provider<LabelsRepository> labelsRepositoryProvider,
        Provider<LabelsRepository> labelsRepositoryProvider2,
        Provider<LoadUnloadBarcodeRepository> loadUnloadBarcodeRepositoryProvider,
        Provider<LocationTrackingRepository> locationTrackingRepositoryProvider,
        Provider<MenuAccessRepository> menuAccessRepositoryProvider,
        Provider<MenuAccessRepository> menuAccessRepositoryProvider2,
        Provider<MetricConversionRepository> metricConversionRepositoryProvider,
        Provider<OdometerDao2> odometerRepositoryProvider,
        Provider<OfflineRepository> offlineRepositoryProvider,
        Provider<PreferencesManager> preferencesManagerProvider,
        Provider<PreferencesManager> preferencesManagerProvider2,
        Provider<ShipmentImageMapRepository> shipmentImageMapRepositoryProvider,
        Provider<ShipmentLocationRepository2> shipmentLocationRepositoryProvider,
        Provider<ShipmentLocationDao2> shipmentStatusRepositoryProvider,
        Provider<TrackNextApplication> trackNextApplicationProvider,
        Provider<UserRepository> userRepositoryProvider) {
        // Providers are stored without being invoked; no value is resolved until injectMembers
        // runs.
        this.analyticsUtilityProvider = analyticsUtilityProvider;
        this.analyticsUtilityProvider2 = analyticsUtilityProvider2;
        this.applicationProvider = applicationProvider;
        this.clientPropertyRepositoryProvider = clientPropertyRepositoryProvider;
        this.exceptionRepositoryProvider = exceptionRepositoryProvider;
        this.firebaseUtilityProvider = firebaseUtilityProvider;
        this.formBuilderImageRepositoryProvider = formBuilderImageRepositoryProvider;
        this.labelsRepositoryProvider = labelsRepositoryProvider;
        this.labelsRepositoryProvider2 = labelsRepositoryProvider2;
        this.loadUnloadBarcodeRepositoryProvider = loadUnloadBarcodeRepositoryProvider;
        this.locationTrackingRepositoryProvider = locationTrackingRepositoryProvider;
        this.menuAccessRepositoryProvider = menuAccessRepositoryProvider;
        this.menuAccessRepositoryProvider2 = menuAccessRepositoryProvider2;
        this.metricConversionRepositoryProvider = metricConversionRepositoryProvider;
        this.odometerRepositoryProvider = odometerRepositoryProvider;
        this.offlineRepositoryProvider = offlineRepositoryProvider;
        this.preferencesManagerProvider = preferencesManagerProvider;
        this.preferencesManagerProvider2 = preferencesManagerProvider2;
        this.shipmentImageMapRepositoryProvider = shipmentImageMapRepositoryProvider;
        this.shipmentLocationRepositoryProvider = shipmentLocationRepositoryProvider;
        this.shipmentStatusRepositoryProvider = shipmentStatusRepositoryProvider;
        this.trackNextApplicationProvider = trackNextApplicationProvider;
        this.userRepositoryProvider = userRepositoryProvider;
    }
    @Override
    public final void injectMembers(LoadUnloadActivity loadUnloadActivity) {
        // The base pass comes first, and every call in it takes the first provider of any
        // duplicated type, leaving the second providers for the activity's own fields below.
        BaseActivity_MembersInjector.injectAnalyticsUtility(loadUnloadActivity, this.analyticsUtilityProvider.get());
        BaseActivity_MembersInjector.injectUserRepository(loadUnloadActivity, this.userRepositoryProvider.get());
        BaseActivity_MembersInjector.injectLabelsRepository(loadUnloadActivity, this.labelsRepositoryProvider.get());
        BaseActivity_MembersInjector.injectOfflineRepository(loadUnloadActivity, this.offlineRepositoryProvider.get());
        BaseActivity_MembersInjector.injectFormBuilderImageRepository(loadUnloadActivity, this.formBuilderImageRepositoryProvider.get());
        BaseActivity_MembersInjector.injectLocationTrackingRepository(loadUnloadActivity, this.locationTrackingRepositoryProvider.get());
        BaseActivity_MembersInjector.injectOdometerDao(loadUnloadActivity, this.odometerRepositoryProvider.get());
        BaseActivity_MembersInjector.injectMenuAccessRepository(loadUnloadActivity, this.menuAccessRepositoryProvider.get());
        BaseActivity_MembersInjector.injectShipmentImageMapRepository(loadUnloadActivity, this.shipmentImageMapRepositoryProvider.get());
        // Both TrackNextApplication providers are used in this pass, one here and one through
        // injectApplication, so the two base fields can hold different objects if the providers
        // differ.
        BaseActivity_MembersInjector.injectTrackNextApplication(loadUnloadActivity, this.trackNextApplicationProvider.get());
        BaseActivity_MembersInjector.injectPreferencesManager(loadUnloadActivity, this.preferencesManagerProvider.get());
        BaseActivity_MembersInjector.injectApplication(loadUnloadActivity, this.applicationProvider.get());
        BaseActivity_MembersInjector.injectFirebaseUtility(loadUnloadActivity, this.firebaseUtilityProvider.get());
        // From here the local helpers fill the activity's own fields, drawing on the second
        // provider of the labels, menu access, analytics and preferences types.
        injectLabelsRepository(loadUnloadActivity, this.labelsRepositoryProvider2.get());
        injectMetricConversionRepository(loadUnloadActivity, this.metricConversionRepositoryProvider.get());
        injectClientPropertyRepository(loadUnloadActivity, this.clientPropertyRepositoryProvider.get());
        injectMenuAccessRepository(loadUnloadActivity, this.menuAccessRepositoryProvider2.get());
        injectAnalyticsUtility(loadUnloadActivity, this.analyticsUtilityProvider2.get());
        // The status field takes the ShipmentLocationDao2 provider's value, while the next line
        // fills the location field from the ShipmentLocationRepository2 provider.
        injectShipmentStatusRepository(loadUnloadActivity, this.shipmentStatusRepositoryProvider.get());
        injectShipmentLocationRepository(loadUnloadActivity, this.shipmentLocationRepositoryProvider.get());
        injectPreferencesManager(loadUnloadActivity, this.preferencesManagerProvider2.get());
        // The helpers in this pass are plain field assignments that do not depend on each other,
        // so reordering them changes nothing.
        injectLoadUnloadBarcodeRepository(loadUnloadActivity, this.loadUnloadBarcodeRepositoryProvider.get());
        // No value is checked before it is stored, so a provider that returns null leaves that
        // field null.
        injectExceptionRepository(loadUnloadActivity, this.exceptionRepositoryProvider.get());
    }

    /**
     * These helpers write the activity's fields directly, and the activity lives in another
     * package, so those fields must stay public. Here the target is analyticsManager, not a field
     * named after the method.
     */
    public static void injectAnalyticsUtility(LoadUnloadActivity instance, AnalyticsUtility analyticsUtility) {
        // Replaces any earlier value without a null check, as every helper below does, so calling
        // it after injectMembers changes the instance the activity holds.
        instance.analyticsManager = analyticsUtility;
    }
    public static void injectClientPropertyRepository(LoadUnloadActivity instance, ClientPropertyRepository clientPropertyRepository) {
        instance.clientPropertyRepository = clientPropertyRepository;
    }
    public static void injectExceptionRepository(LoadUnloadActivity instance, ExceptionRepository exceptionRepository) {
        // Only this helper sets exceptionRepository, and injectMembers calls it last.
        instance.exceptionRepository = exceptionRepository;
    }
    /**
     * The target field is loginDetailRepository. The names differ, so search by field when tracing
     * where this repository is used.
     */
    public static void injectLabelsRepository(LoadUnloadActivity instance, LabelsRepository labelsRepository) {
        instance.loginDetailRepository = labelsRepository;
    }
    /**
     * Stored in _commonRepository, not in a field named after the barcode repository.
     */
    public static void injectLoadUnloadBarcodeRepository(LoadUnloadActivity instance, LoadUnloadBarcodeRepository loadUnloadBarcodeRepository) {
        instance._commonRepository = loadUnloadBarcodeRepository;
    }
    /**
     * Stored in clientPropertiesManager even though the value is a MenuAccessRepository.
     */
    public static void injectMenuAccessRepository(LoadUnloadActivity instance, MenuAccessRepository menuAccessRepository) {
        // clientPropertyRepository and clientPropertiesManager are separate fields of different
        // types, each set by its own helper.
        instance.clientPropertiesManager = menuAccessRepository;
    }
    public static void injectMetricConversionRepository(LoadUnloadActivity instance, MetricConversionRepository metricConversionRepository) {
        instance.metricConversionRepository = metricConversionRepository;
    }
    public static void injectPreferencesManager(LoadUnloadActivity instance, PreferencesManager preferencesManager) {
        // Receives preferencesManagerProvider2's value, separate from the base-class preferences
        // field set from the first provider.
        instance.preferencesManager = preferencesManager;
    }
    public static void injectShipmentLocationRepository(LoadUnloadActivity instance, ShipmentLocationRepository2 shipmentLocationRepository) {
        instance.shipmentLocationRepository = shipmentLocationRepository;
    }
    public static void injectShipmentStatusRepository(LoadUnloadActivity instance, ShipmentLocationDao2 shipmentLocationRepository) {
        // Despite the parameter name, the value is stored as the status repository; injectMembers
        // passes the ShipmentLocationDao2 provider's value here.
        instance.shipmentStatusRepository = shipmentLocationRepository;
    }
}
