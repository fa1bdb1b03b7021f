/*
 * Dagger members injector for DataSyncService. It keeps one Provider per dependency, and
 * injectMembers asks each provider for a value and stores it in the matching field of the service
 * through a static setter. The static setters can also be called on their own to set one field.
 */
package unnamed;

import com.norvalia.tracknext.service.dataSync.DataSyncService;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class DataSyncServiceInjector implements MembersInjector<DataSyncService> {
    /**
     * Providers are kept as given and queried only when injectMembers runs, so each injection
     * receives whatever the provider hands out at that moment.
     */
    private Provider<ApiDataSource> apiDataSourceProvider;

    private Provider<OfflineRepository> offlineRepositoryProvider;

    private Provider<LocationTrackingRepository> locationTrackingRepositoryProvider;

    private Provider<FormBuilderImageRepository> formBuilderImageRepositoryProvider;

    /**
     * The provider is typed OdometerDao2 even though the service field it fills is named
     * odometerRepository.
     */
    private Provider<OdometerDao2> odometerRepositoryProvider;

    private Provider<ShipmentLocationRepository2> shipmentLocationRepositoryProvider;

    private Provider<PreferencesManager> mPreferencesManagerProvider;

    private Provider<UserRepository> userRepositoryProvider;

    private Provider<ClientPropertyRepository> clientPropertyRepositoryProvider;

    private Provider<FirebaseUtility> firebaseUtilityProvider;

    /**
     * Argument order matches the field order below; swapping two providers of the same type would
     * not be caught by the compiler.
     */
    public DataSyncServiceInjector(Provider<ApiDataSource> apiDataSourceProvider,
            Provider<OfflineRepository> offlineRepositoryProvider,
            Provider<LocationTrackingRepository> locationTrackingRepositoryProvider,
            Provider<FormBuilderImageRepository> formBuilderImageRepositoryProvider,
            Provider<OdometerDao2> odometerRepositoryProvider,
            Provider<ShipmentLocationRepository2> shipmentLocationRepositoryProvider,
            Provider<PreferencesManager> mPreferencesManagerProvider,
            Provider<UserRepository> userRepositoryProvider,
            Provider<ClientPropertyRepository> clientPropertyRepositoryProvider,
            Provider<FirebaseUtility> firebaseUtilityProvider) {
        // Only stores the providers; nothing is fetched until injection.
        this.apiDataSourceProvider = apiDataSourceProvider;
        this.offlineRepositoryProvider = offlineRepositoryProvider;
        this.locationTrackingRepositoryProvider = locationTrackingRepositoryProvider;
        this.formBuilderImageRepositoryProvider = formBuilderImageRepositoryProvider;
        this.odometerRepositoryProvider = odometerRepositoryProvider;
        this.shipmentLocationRepositoryProvider = shipmentLocationRepositoryProvider;
        this.mPreferencesManagerProvider = mPreferencesManagerProvider;
        this.userRepositoryProvider = userRepositoryProvider;
        this.clientPropertyRepositoryProvider = clientPropertyRepositoryProvider;
        this.firebaseUtilityProvider = firebaseUtilityProvider;
    }

    @Override
    public void injectMembers(DataSyncService instance) {
        // Fields are filled in this fixed order, and each get() runs exactly once per injection.
        // If a provider throws, the fields before it are already set and the rest keep their old
        // values.
        injectApiDataSource(instance, apiDataSourceProvider.get());
        injectOfflineRepository(instance, offlineRepositoryProvider.get());
        injectLocationTrackingRepository(instance, locationTrackingRepositoryProvider.get());
        injectFormBuilderImageRepository(instance, formBuilderImageRepositoryProvider.get());
        injectOdometerRepository(instance, odometerRepositoryProvider.get());
        injectShipmentLocationRepository(instance, shipmentLocationRepositoryProvider.get());
        // The preferences provider fills mPreferencesManager, the service field with the same
        // prefix.
        injectPreferencesManager(instance, mPreferencesManagerProvider.get());
        injectUserRepository(instance, userRepositoryProvider.get());
        // The setter is named injectClientProperty, but it writes the clientPropertyRepository
        // field.
        injectClientProperty(instance, clientPropertyRepositoryProvider.get());
        injectFirebaseUtility(instance, firebaseUtilityProvider.get());
    }

    /**
     * Each setter writes straight to a field of DataSyncService, so those fields must be visible
     * from this package; null is stored as given.
     */
    public static void injectApiDataSource(DataSyncService instance, ApiDataSource apiDataSource) {
        instance.apiDataSource = apiDataSource;
    }

    public static void injectOfflineRepository(DataSyncService instance, OfflineRepository offlineRepository) {
        instance.offlineRepository = offlineRepository;
    }

    public static void injectLocationTrackingRepository(DataSyncService instance, LocationTrackingRepository locationTrackingRepository) {
        instance.locationTrackingRepository = locationTrackingRepository;
    }

    public static void injectFormBuilderImageRepository(DataSyncService instance, FormBuilderImageRepository formBuilderImageRepository) {
        instance.formBuilderImageRepository = formBuilderImageRepository;
    }

    /**
     * Assigns the OdometerDao2 value to the odometerRepository field, replacing any earlier value.
     */
    public static void injectOdometerRepository(DataSyncService instance, OdometerDao2 odometerRepository) {
        instance.odometerRepository = odometerRepository;
    }

    /**
     * Takes ShipmentLocationRepository2, not a differently numbered type, to match the field's
     * declared type.
     */
    public static void injectShipmentLocationRepository(DataSyncService instance, ShipmentLocationRepository2 shipmentLocationRepository) {
        instance.shipmentLocationRepository = shipmentLocationRepository;
    }

    /**
     * The m-prefixed provider feeds the service field mPreferencesManager.
     */
    public static void injectPreferencesManager(DataSyncService instance, PreferencesManager mPreferencesManager) {
        instance.mPreferencesManager = mPreferencesManager;
    }

    public static void injectUserRepository(DataSyncService instance, UserRepository userRepository) {
        instance.userRepository = userRepository;
    }

    public static void injectClientProperty(DataSyncService instance, ClientPropertyRepository clientPropertyRepository) {
        instance.clientPropertyRepository = clientPropertyRepository;
    }

    /**
     * Last of the ten setters; it has no ordering dependency on the others when called directly.
     */
    public static void injectFirebaseUtility(DataSyncService instance, FirebaseUtility firebaseUtility) {
        instance.firebaseUtility = firebaseUtility;
    }
}
