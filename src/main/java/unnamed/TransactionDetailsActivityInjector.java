/*
 * Dagger member injector for the transaction-details activity: it holds one provider per
 * dependency, and injectMembers takes a value from each and writes it into the activity. Fields
 * inherited from the base activity are filled first through the base injector's static helpers,
 * then the activity's own fields through the static setters below. Several dependency types appear
 * twice, once for a base field and once for an activity field, and each copy comes from its own
 * provider. The static setters are public and each assigns one field, so they can be called
 * without an instance of this injector.
 */
package unnamed;

import com.norvalia.tracknext.TrackNextApplication;
import com.norvalia.tracknext.ui.base.BaseActivity_MembersInjector;
import com.norvalia.tracknext.ui.cashDeposit.transactionDetails.TransactionDetailsActivity;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class TransactionDetailsActivityInjector implements MembersInjector<TransactionDetailsActivity> {

    /**
     * Fills the base activity's analytics field, while analyticsUtilityProvider2 fills the
     * activity's own analytics field.
     */
    private Provider<AnalyticsUtility> analyticsUtilityProvider;
    private Provider<AnalyticsUtility> analyticsUtilityProvider2;
    /**
     * Both this and trackNextApplicationProvider supply the same application type, but they go to
     * two different base-activity setters.
     */
    private Provider<TrackNextApplication> applicationProvider;
    private Provider<ClientPropertyRepository> clientPropertyRepositoryProvider;
    private Provider<FirebaseUtility> firebaseUtilityProvider;
    private Provider<FormBuilderImageRepository> formBuilderImageRepositoryProvider;
    private Provider<LabelsRepository> labelsRepositoryProvider;
    private Provider<LabelsRepository> labelsRepositoryProvider2;
    private Provider<LocationTrackingRepository> locationTrackingRepositoryProvider;
    /**
     * Supplies the presenter, which is injected last, after every other field is set.
     */
    private Provider<TransactionDetailsPresenterContract> mPresenterProvider;
    private Provider<MenuAccessRepository> menuAccessRepositoryProvider;
    private Provider<OdometerRepository> odometerRepositoryProvider;
    private Provider<OfflineRepository> offlineRepositoryProvider;
    private Provider<PreferencesManager> preferencesManagerProvider;
    private Provider<PreferencesManager> preferencesManagerProvider2;
    private Provider<ShipmentImageMapRepository> shipmentImageMapRepositoryProvider;
    private Provider<TrackNextApplication> trackNextApplicationProvider;
    private Provider<UserRepository> userRepositoryProvider;
    private Provider<UserRepository> userRepositoryProvider2;

    /**
     * Stores the nineteen providers without calling any of them, so no dependency is created until
     * injectMembers runs. Argument order matters: several parameters share a type, and swapping
     * them would still compile.
     */
    public TransactionDetailsActivityInjector(Provider<AnalyticsUtility> analyticsUtilityProvider,
        Provider<AnalyticsUtility> analyticsUtilityProvider2,
        Provider<TrackNextApplication> applicationProvider,
        Provider<ClientPropertyRepository> clientPropertyRepositoryProvider,
        Provider<FirebaseUtility> firebaseUtilityProvider,
        Provider<FormBuilderImageRepository> formBuilderImageRepositoryProvider,
        Provider<LabelsRepository> labelsRepositoryProvider,
        Provider<LabelsRepository> labelsRepositoryProvider2,
        Provider<LocationTrackingRepository> locationTrackingRepositoryProvider,
        Provider<TransactionDetailsPresenterContract> mPresenterProvider,
        Provider<MenuAccessRepository> menuAccessRepositoryProvider,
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
        this.clientPropertyRepositoryProvider = clientPropertyRepositoryProvider;
        this.firebaseUtilityProvider = firebaseUtilityProvider;
        this.formBuilderImageRepositoryProvider = formBuilderImageRepositoryProvider;
        this.labelsRepositoryProvider = labelsRepositoryProvider;
        this.labelsRepositoryProvider2 = labelsRepositoryProvider2;
        this.locationTrackingRepositoryProvider = locationTrackingRepositoryProvider;
        this.mPresenterProvider = mPresenterProvider;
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

    @Override
    public void injectMembers(TransactionDetailsActivity instance) {
        // Calls get on each provider once per injection, so whether two fields of one type end up
        // with the same object depends on what their providers return.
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
        // From here on the activity's own fields are set, each from the second provider of a
        // duplicated type or from a provider used only here.
        injectSetAnalyticsUtility(instance, analyticsUtilityProvider2.get());
        injectSetLabelsRepository(instance, labelsRepositoryProvider2.get());
        injectSetPreferencesManager(instance, preferencesManagerProvider2.get());
        injectSetClientPropertyRepository(instance, clientPropertyRepositoryProvider.get());
        injectSetUserRepository(instance, userRepositoryProvider2.get());
        injectSetPresenter(instance, mPresenterProvider.get());
    }

    /**
     * Assigns straight to the activity's field with no null check, so a null argument is stored as
     * is.
     */
    public static void injectSetAnalyticsUtility(TransactionDetailsActivity instance, AnalyticsUtility analyticsUtility) {
        instance.analytics = analyticsUtility;
    }

    /**
     * The client-property repository has a single provider, so unlike most setters here its type
     * has no base-activity counterpart.
     */
    public static void injectSetClientPropertyRepository(TransactionDetailsActivity instance, ClientPropertyRepository clientPropertyRepository) {
        instance.clientPropertyRepository = clientPropertyRepository;
    }

    /**
     * Receives the value of labelsRepositoryProvider2, not of the provider used for the base
     * activity's labels field.
     */
    public static void injectSetLabelsRepository(TransactionDetailsActivity instance, LabelsRepository labelsRepository) {
        instance.labelsRepository = labelsRepository;
    }

    /**
     * Takes the presenter contract type, so any implementation of that contract can be passed in.
     */
    public static void injectSetPresenter(TransactionDetailsActivity instance, TransactionDetailsPresenterContract presenter) {
        instance.mPresenter = presenter;
    }

    /**
     * Receives the value from preferencesManagerProvider2 during injectMembers.
     */
    public static void injectSetPreferencesManager(TransactionDetailsActivity instance, PreferencesManager preferencesManager) {
        instance.preferencesManager = preferencesManager;
    }

    /**
     * Fills the activity's own user repository; the base activity's user repository is set
     * separately from userRepositoryProvider.
     */
    public static void injectSetUserRepository(TransactionDetailsActivity instance, UserRepository userRepository) {
        instance.userRepository = userRepository;
    }
}
