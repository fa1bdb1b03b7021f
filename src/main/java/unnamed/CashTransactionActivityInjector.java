/*
 * Fills a CashTransactionActivity's dependencies from Dagger providers. The constructor stores
 * twenty-two providers without checks; injectMembers then calls get() on each exactly once,
 * passing thirteen values to BaseActivity_MembersInjector and then nine to this class's static
 * setters, which assign the activity's fields directly. Several types have two providers, one
 * feeding the base injector and one the activity's own field, so the two values need not be the
 * same instance. The static setters can also be called alone to set a single field.
 */
package unnamed;

import com.norvalia.tracknext.TrackNextApplication;
import com.norvalia.tracknext.ui.base.BaseActivity_MembersInjector;
import com.norvalia.tracknext.ui.cashDeposit.cashTransaction.CashTransactionActivity;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class CashTransactionActivityInjector implements MembersInjector<CashTransactionActivity> {
    /**
     * Providers ending in 2 share the type of the unsuffixed one; injectMembers sends the
     * unsuffixed provider to BaseActivity_MembersInjector and the suffixed one to this class's
     * setters.
     */
    private Provider<AnalyticsUtility> analyticsUtilityProvider;
    private Provider<AnalyticsUtility> analyticsUtilityProvider2;
    /**
     * applicationProvider and trackNextApplicationProvider share a type and both feed the base
     * injector, through injectApplication and injectTrackNextApplication.
     */
    private Provider<TrackNextApplication> applicationProvider;
    /**
     * Its value reaches injectAwsUtility, which stores it in s3TransferFactory.
     */
    private Provider<TransferGateway> awsUtilityProvider;
    private Provider<ClientPropertyRepository> clientPropertyRepositoryProvider;
    private Provider<FirebaseUtility> firebaseUtilityProvider;
    private Provider<FormBuilderImageRepository> formBuilderImageRepositoryProvider;
    private Provider<FormBuilderImageRepository> formBuilderImageRepositoryProvider2;
    private Provider<CashTransactionContract> iCashTransactionPresenterProvider;
    private Provider<LabelsRepository> labelsRepositoryProvider;
    private Provider<LabelsRepository> labelsRepositoryProvider2;
    private Provider<LocationTrackingRepository> locationTrackingRepositoryProvider;
    private Provider<MenuAccessRepository> menuAccessRepositoryProvider;
    private Provider<MenuAccessRepository> menuAccessRepositoryProvider2;
    private Provider<OdometerRepository> odometerRepositoryProvider;
    private Provider<OfflineRepository> offlineRepositoryProvider;
    private Provider<PreferencesManager> preferencesManagerProvider;
    private Provider<PreferencesManager> preferencesManagerProvider2;
    private Provider<ShipmentImageMapRepository> shipmentImageMapRepositoryProvider;
    private Provider<TrackNextApplication> trackNextApplicationProvider;
    private Provider<UserRepository> userRepositoryProvider;
    private Provider<UserRepository> userRepositoryProvider2;

    /**
     * Parameters follow the alphabetical order of the field names and are stored as given. Paired
     * providers have identical generic types, so swapping two still compiles and silently crosses
     * base-class and activity values. A null provider shows up only when injectMembers calls get()
     * and throws NullPointerException.
     */
    public CashTransactionActivityInjector(Provider<AnalyticsUtility> analyticsUtilityProvider,
        Provider<AnalyticsUtility> analyticsUtilityProvider2,
        Provider<TrackNextApplication> applicationProvider,
        Provider<TransferGateway> awsUtilityProvider,
        Provider<ClientPropertyRepository> clientPropertyRepositoryProvider,
        Provider<FirebaseUtility> firebaseUtilityProvider,
        Provider<FormBuilderImageRepository> formBuilderImageRepositoryProvider,
        Provider<FormBuilderImageRepository> formBuilderImageRepositoryProvider2,
        Provider<CashTransactionContract> iCashTransactionPresenterProvider,
        Provider<LabelsRepository> labelsRepositoryProvider,
        Provider<LabelsRepository> labelsRepositoryProvider2,
        Provider<LocationTrackingRepository> locationTrackingRepositoryProvider,
        Provider<MenuAccessRepository> menuAccessRepositoryProvider,
        Provider<MenuAccessRepository> menuAccessRepositoryProvider2,
        Provider<OdometerRepository> odometerRepositoryProvider,
        Provider<OfflineRepository> offlineRepositoryProvider,
        Provider<PreferencesManager> preferencesManagerProvider,
        Provider<PreferencesManager> preferencesManagerProvider2,
        Provider<ShipmentImageMapRepository> shipmentImageMapRepositoryProvider,
        Provider<TrackNextApplication> trackNextApplicationProvider,
        Provider<UserRepository> userRepositoryProvider,
        Provider<UserRepository> userRepositoryProvider2) {
        this.analyticsUtilityProvider = analyticsUtilityProvider;
        this.analyticsUtilityProvider2 = analyticsUtilityProvider2;
        this.applicationProvider = applicationProvider;
        this.awsUtilityProvider = awsUtilityProvider;
        this.clientPropertyRepositoryProvider = clientPropertyRepositoryProvider;
        this.firebaseUtilityProvider = firebaseUtilityProvider;
        this.formBuilderImageRepositoryProvider = formBuilderImageRepositoryProvider;
        this.formBuilderImageRepositoryProvider2 = formBuilderImageRepositoryProvider2;
        this.iCashTransactionPresenterProvider = iCashTransactionPresenterProvider;
        this.labelsRepositoryProvider = labelsRepositoryProvider;
        this.labelsRepositoryProvider2 = labelsRepositoryProvider2;
        this.locationTrackingRepositoryProvider = locationTrackingRepositoryProvider;
        this.menuAccessRepositoryProvider = menuAccessRepositoryProvider;
        this.menuAccessRepositoryProvider2 = menuAccessRepositoryProvider2;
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
    public void injectMembers(CashTransactionActivity instance) {
        // Base-class fields are set first, then the activity's own; any provider that builds a new
        // object does so here, once per injectMembers call.
        BaseActivity_MembersInjector.injectAnalyticsUtility(instance, analyticsUtilityProvider.get());
        BaseActivity_MembersInjector.injectUserRepository(instance, userRepositoryProvider.get());
        BaseActivity_MembersInjector.injectLabelsRepository(instance, labelsRepositoryProvider.get());
        BaseActivity_MembersInjector.injectOfflineRepository(instance, offlineRepositoryProvider.get());
        BaseActivity_MembersInjector.injectFormBuilderImageRepository(instance, formBuilderImageRepositoryProvider.get());
        BaseActivity_MembersInjector.injectLocationTrackingRepository(instance, locationTrackingRepositoryProvider.get());
        BaseActivity_MembersInjector.injectOdometerRepository(instance, odometerRepositoryProvider.get());
        BaseActivity_MembersInjector.injectMenuAccessRepository(instance, menuAccessRepositoryProvider.get());
        BaseActivity_MembersInjector.injectShipmentImageMapRepository(instance, shipmentImageMapRepositoryProvider.get());
        BaseActivity_MembersInjector.injectTrackNextApplication(instance, trackNextApplicationProvider.get());
        BaseActivity_MembersInjector.injectPreferencesManager(instance, preferencesManagerProvider.get());
        BaseActivity_MembersInjector.injectApplication(instance, applicationProvider.get());
        BaseActivity_MembersInjector.injectFirebaseUtility(instance, firebaseUtilityProvider.get());
        // From here on the suffixed providers and the single remaining ones feed this class's
        // setters.
        injectAnalyticsUtility(instance, analyticsUtilityProvider2.get());
        injectPreferencesManager(instance, preferencesManagerProvider2.get());
        injectLabelsRepository(instance, labelsRepositoryProvider2.get());
        injectCashTransactionPresenter(instance, iCashTransactionPresenterProvider.get());
        injectClientPropertyRepository(instance, clientPropertyRepositoryProvider.get());
        injectFormBuilderImageRepository(instance, formBuilderImageRepositoryProvider2.get());
        injectUserRepository(instance, userRepositoryProvider2.get());
        injectAwsUtility(instance, awsUtilityProvider.get());
        injectMenuAccessRepository(instance, menuAccessRepositoryProvider2.get());
    }

    public static void injectAnalyticsUtility(CashTransactionActivity instance, AnalyticsUtility analyticsUtility) {
        // Writes analyticsTracker, not a field named after the method; CashTransactionActivity
        // lies in another package, so its fields written here must stay public for these
        // assignments to compile.
        instance.analyticsTracker = analyticsUtility;
    }

    public static void injectPreferencesManager(CashTransactionActivity instance, PreferencesManager preferencesManager) {
        // Plain assignment; a null argument is stored unchecked.
        instance.preferencesManager = preferencesManager;
    }

    public static void injectLabelsRepository(CashTransactionActivity instance, LabelsRepository labelsRepository) {
        // injectMembers passes labelsRepositoryProvider2's value here.
        instance.labelsRepository = labelsRepository;
    }

    public static void injectCashTransactionPresenter(CashTransactionActivity instance, CashTransactionContract iCashTransactionPresenter) {
        // The CashTransactionContract lands in the presenter field.
        instance.presenter = iCashTransactionPresenter;
    }

    /**
     * Writes clientPropertyRepository.
     */
    public static void injectClientPropertyRepository(CashTransactionActivity instance, ClientPropertyRepository clientPropertyRepository) {
        // Its only provider is clientPropertyRepositoryProvider; the base injector receives no
        // value of this type.
        instance.clientPropertyRepository = clientPropertyRepository;
    }

    /**
     * Writes formBuilderImageRepository.
     */
    public static void injectFormBuilderImageRepository(CashTransactionActivity instance, FormBuilderImageRepository formBuilderImageRepository) {
        // injectMembers passes formBuilderImageRepositoryProvider2's value here; the unsuffixed
        // provider's value goes to the base class.
        instance.formBuilderImageRepository = formBuilderImageRepository;
    }

    /**
     * Writes userRepository, which is kept apart from the UserRepository set through
     * BaseActivity_MembersInjector.
     */
    public static void injectUserRepository(CashTransactionActivity instance, UserRepository userRepository) {
        // injectMembers passes userRepositoryProvider2's value here.
        instance.userRepository = userRepository;
    }

    public static void injectAwsUtility(CashTransactionActivity instance, TransferGateway transferGateway) {
        // The TransferGateway lands in s3TransferFactory, a name unlike the method's.
        instance.s3TransferFactory = transferGateway;
    }

    public static void injectMenuAccessRepository(CashTransactionActivity instance, MenuAccessRepository menuAccessRepository) {
        // The MenuAccessRepository lands in featureFlags, so a search for a menuAccessRepository
        // field on the activity will not find this assignment.
        instance.featureFlags = menuAccessRepository;
    }
}
