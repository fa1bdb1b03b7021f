/*
 * A Dagger members injector for GalleryActivity. injectMembers takes one value from each provider
 * and writes it into the activity. It first fills the inherited fields through
 * BaseActivity_MembersInjector, then fills GalleryActivity's own fields through the static setters
 * below. Several types, such as AnalyticsUtility, PreferencesManager and UserRepository, come from
 * two separate providers: one feeds a base-class setter and the other feeds the activity's own
 * field. The static setters can also be called on their own to set a single field.
 */
package unnamed;

import com.norvalia.tracknext.TrackNextApplication;
import com.norvalia.tracknext.ui.base.BaseActivity_MembersInjector;
import com.norvalia.tracknext.ui.dlc.epod.gallery.GalleryActivity;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class GalleryActivityMembersInjector implements MembersInjector<GalleryActivity> {
    /**
     * The providers from here through firebaseUtilityProvider feed the base-class setters. Each
     * get is called once per injectMembers call, so the provider's scoping decides whether objects
     * are shared.
     */
    private Provider<AnalyticsUtility> analyticsUtilityProvider;

    private Provider<UserRepository> userRepositoryProvider;

    private Provider<LabelsRepository> labelsRepositoryProvider;

    private Provider<OfflineRepository> offlineRepositoryProvider;

    private Provider<FormBuilderImageRepository> formBuilderImageRepositoryProvider;

    private Provider<LocationTrackingRepository> locationTrackingRepositoryProvider;

    private Provider<OdometerDao2> odometerRepositoryProvider;

    private Provider<MenuAccessRepository> menuAccessRepositoryProvider;

    private Provider<ShipmentImageDao2> shipmentImageMapRepositoryProvider;

    private Provider<TrackNextApplication> trackNextApplicationProvider;

    private Provider<PreferencesManager> preferencesManagerProvider;

    /**
     * This is a second TrackNextApplication provider. It feeds the base class's injectApplication,
     * while trackNextApplicationProvider feeds injectTrackNextApplication.
     */
    private Provider<TrackNextApplication> applicationProvider;

    private Provider<FirebaseUtility> firebaseUtilityProvider;

    /**
     * The providers from here down fill GalleryActivity's own fields. They may return objects
     * other than those their same-typed counterparts above supply.
     */
    private Provider<AnalyticsUtility> analyticsUtilityProvider2;

    private Provider<PreferencesManager> preferencesManagerProvider2;

    private Provider<LabelsRepository> labelsRepositoryProvider2;

    private Provider<MenuAccessRepository> menuAccessRepositoryProvider2;

    private Provider<ShipmentImageDao2> shipmentImageMapRepositoryProvider2;

    private Provider<ShipmentLocationRepository2> shipmentLocationRepositoryProvider;

    /**
     * Its type is ShipmentLocationDao2, yet it fills the shipmentStatusRepository field.
     */
    private Provider<ShipmentLocationDao2> shipmentStatusRepositoryProvider;

    private Provider<UserRepository> userRepositoryProvider2;

    @Override
    public void injectMembers(GalleryActivity instance) {
        BaseActivity_MembersInjector.injectAnalyticsUtility(instance, analyticsUtilityProvider.get());
        BaseActivity_MembersInjector.injectUserRepository(instance, userRepositoryProvider.get());
        BaseActivity_MembersInjector.injectLabelsRepository(instance, labelsRepositoryProvider.get());
        BaseActivity_MembersInjector.injectOfflineRepository(instance, offlineRepositoryProvider.get());
        BaseActivity_MembersInjector.injectFormBuilderImageRepository(instance, formBuilderImageRepositoryProvider.get());
        BaseActivity_MembersInjector.injectLocationTrackingRepository(instance, locationTrackingRepositoryProvider.get());
        BaseActivity_MembersInjector.injectOdometerDao(instance, odometerRepositoryProvider.get());
        BaseActivity_MembersInjector.injectMenuAccessRepository(instance, menuAccessRepositoryProvider.get());
        BaseActivity_MembersInjector.injectShipmentImageMapRepository(instance, shipmentImageMapRepositoryProvider.get());
        BaseActivity_MembersInjector.injectTrackNextApplication(instance, trackNextApplicationProvider.get());
        BaseActivity_MembersInjector.injectPreferencesManager(instance, preferencesManagerProvider.get());
        BaseActivity_MembersInjector.injectApplication(instance, applicationProvider.get());
        BaseActivity_MembersInjector.injectFirebaseUtility(instance, firebaseUtilityProvider.get());
        // From here on, each call writes to a field declared on GalleryActivity itself, using the
        // second set of providers.
        injectAnalyticsUtility(instance, analyticsUtilityProvider2.get());
        injectPreferencesManager(instance, preferencesManagerProvider2.get());
        injectLabelsRepository(instance, labelsRepositoryProvider2.get());
        injectMenuAccessRepository(instance, menuAccessRepositoryProvider2.get());
        injectShipmentImageMapRepository(instance, shipmentImageMapRepositoryProvider2.get());
        injectShipmentLocationRepository(instance, shipmentLocationRepositoryProvider.get());
        injectShipmentStatusRepository(instance, shipmentStatusRepositoryProvider.get());
        injectUserRepository(instance, userRepositoryProvider2.get());
    }

    /**
     * Each static setter assigns one field directly with no checks, so a null argument is stored
     * as null. Field names differ from the type names; here AnalyticsUtility goes into
     * analyticsLogger3.
     */
    public static void injectAnalyticsUtility(GalleryActivity instance, AnalyticsUtility analyticsUtility) {
        instance.analyticsLogger3 = analyticsUtility;
    }

    public static void injectPreferencesManager(GalleryActivity instance, PreferencesManager preferencesManager) {
        // PreferencesManager is stored in the field sessionManager6.
        instance.sessionManager6 = preferencesManager;
    }

    public static void injectLabelsRepository(GalleryActivity instance, LabelsRepository labelsRepository) {
        // LabelsRepository is stored in the field configManager.
        instance.configManager = labelsRepository;
    }

    public static void injectMenuAccessRepository(GalleryActivity instance, MenuAccessRepository menuAccessRepository) {
        // MenuAccessRepository is stored in the field featureFlags.
        instance.featureFlags = menuAccessRepository;
    }

    public static void injectShipmentImageMapRepository(GalleryActivity instance, ShipmentImageDao2 shipmentImageMapRepository) {
        instance.shipmentImageMapRepository = shipmentImageMapRepository;
    }

    public static void injectShipmentLocationRepository(GalleryActivity instance, ShipmentLocationRepository2 shipmentLocationRepository) {
        instance.shipmentLocationRepository = shipmentLocationRepository;
    }

    public static void injectShipmentStatusRepository(GalleryActivity instance, ShipmentLocationDao2 shipmentStatusRepository) {
        // ShipmentLocationDao2 is stored in the field shipmentStatusRepository.
        instance.shipmentStatusRepository = shipmentStatusRepository;
    }

    public static void injectUserRepository(GalleryActivity instance, UserRepository userRepository) {
        instance.userRepository = userRepository;
    }
}
