/*
 * Dagger members injector that fills the dependency fields of an IncompleteOrderActivity from 23
 * stored providers. The constructor only stores the providers, and nothing is obtained until
 * injectMembers. That method calls get once per provider and hands each result first to the base
 * activity's injector for its 13 inherited fields, then to this class's static inject methods for
 * the activity's 10 own fields. The static methods assign fields directly, so because the activity
 * lives in another package, those fields must stay public.
 */
package unnamed;

import com.norvalia.tracknext.TrackNextApplication;
import com.norvalia.tracknext.ui.base.BaseActivity_MembersInjector;
import com.norvalia.tracknext.ui.incompleteOrders.IncompleteOrderActivity;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class IncompleteOrderActivityMembersInjector implements MembersInjector<IncompleteOrderActivity> {

    /**
     * AnalyticsUtility has two providers: this one feeds the base activity's field, and
     * analyticsUtilityProvider2 feeds the activity's own analyticsTracker.
     */
    private Provider<AnalyticsUtility> analyticsUtilityProvider;

    private Provider<AnalyticsUtility> analyticsUtilityProvider2;

    /**
     * Both applicationProvider and trackNextApplicationProvider supply the same application type,
     * and each goes to a separate base-class injection.
     */
    private Provider<TrackNextApplication> applicationProvider;

    private Provider<FirebaseUtility> firebaseUtilityProvider;

    private Provider<FormBuilderImageRepository> formBuilderImageRepositoryProvider;

    private Provider<FormStatusRepository> formStatusRepositoryProvider;

    /**
     * The first labels provider feeds the base class; the second feeds the activity's own
     * labelsRepository.
     */
    private Provider<LabelsRepository> labelsRepositoryProvider;

    private Provider<LabelsRepository> labelsRepositoryProvider2;

    private Provider<LocationTrackingRepository> locationTrackingRepositoryProvider;

    /**
     * Three PreferencesManager providers are kept apart: this one fills scanModePreferences,
     * preferencesManagerProvider fills the base class, and preferencesManagerProvider2 fills the
     * activity's preferencesManager.
     */
    private Provider<PreferencesManager> mPreferencesManagerProvider;

    private Provider<IncompleteOrderPresenter> mPresenterProvider;

    private Provider<FormView> mViewProvider;

    /**
     * The first menu provider feeds the base class; the second feeds the activity's featureFlags
     * field.
     */
    private Provider<MenuAccessRepository> menuAccessRepositoryProvider;

    private Provider<MenuAccessRepository> menuAccessRepositoryProvider2;

    private Provider<OdometerRepository> odometerRepositoryProvider;

    private Provider<OfflineRepository> offlineRepositoryProvider;

    private Provider<PreferencesManager> preferencesManagerProvider;

    private Provider<PreferencesManager> preferencesManagerProvider2;

    private Provider<ShipmentImageMapRepository> shipmentImageMapRepositoryProvider;

    private Provider<ShipmentLocationRepository> shipmentLocationRepositoryProvider;

    private Provider<TrackNextApplication> trackNextApplicationProvider;

    /**
     * The first user provider feeds the base class; the second feeds the activity's
     * dataSyncManager field.
     */
    private Provider<UserRepository> userRepositoryProvider;

    private Provider<UserRepository> userRepositoryProvider2;

    /**
     * Parameters run in alphabetical name order, and providers of the same type differ only by
     * position. Swapping two of them still compiles but wires the wrong instance into a field.
     */
    public IncompleteOrderActivityMembersInjector(Provider<AnalyticsUtility> analyticsUtilityProvider,
        Provider<AnalyticsUtility> analyticsUtilityProvider2,
        Provider<TrackNextApplication> applicationProvider,
        Provider<FirebaseUtility> firebaseUtilityProvider,
        Provider<FormBuilderImageRepository> formBuilderImageRepositoryProvider,
        Provider<FormStatusRepository> formStatusRepositoryProvider,
        Provider<LabelsRepository> labelsRepositoryProvider,
        Provider<LabelsRepository> labelsRepositoryProvider2,
        Provider<LocationTrackingRepository> locationTrackingRepositoryProvider,
        Provider<PreferencesManager> mPreferencesManagerProvider,
        Provider<IncompleteOrderPresenter> mPresenterProvider,
        Provider<FormView> mViewProvider,
        Provider<MenuAccessRepository> menuAccessRepositoryProvider,
        Provider<MenuAccessRepository> menuAccessRepositoryProvider2,
        Provider<OdometerRepository> odometerRepositoryProvider,
        Provider<OfflineRepository> offlineRepositoryProvider,
        Provider<PreferencesManager> preferencesManagerProvider,
        Provider<PreferencesManager> preferencesManagerProvider2,
        Provider<ShipmentImageMapRepository> shipmentImageMapRepositoryProvider,
        Provider<ShipmentLocationRepository> shipmentLocationRepositoryProvider,
        Provider<TrackNextApplication> trackNextApplicationProvider,
        Provider<UserRepository> userRepositoryProvider,
        Provider<UserRepository> userRepositoryProvider2) {
        // Each provider is kept without calling get. A null provider is accepted here and fails
        // with a NullPointerException only when injectMembers calls get on it.
        this.analyticsUtilityProvider = analyticsUtilityProvider;
        this.analyticsUtilityProvider2 = analyticsUtilityProvider2;
        this.applicationProvider = applicationProvider;
        this.firebaseUtilityProvider = firebaseUtilityProvider;
        this.formBuilderImageRepositoryProvider = formBuilderImageRepositoryProvider;
        this.formStatusRepositoryProvider = formStatusRepositoryProvider;
        this.labelsRepositoryProvider = labelsRepositoryProvider;
        this.labelsRepositoryProvider2 = labelsRepositoryProvider2;
        this.locationTrackingRepositoryProvider = locationTrackingRepositoryProvider;
        this.mPreferencesManagerProvider = mPreferencesManagerProvider;
        this.mPresenterProvider = mPresenterProvider;
        this.mViewProvider = mViewProvider;
        this.menuAccessRepositoryProvider = menuAccessRepositoryProvider;
        this.menuAccessRepositoryProvider2 = menuAccessRepositoryProvider2;
        this.odometerRepositoryProvider = odometerRepositoryProvider;
        this.offlineRepositoryProvider = offlineRepositoryProvider;
        this.preferencesManagerProvider = preferencesManagerProvider;
        this.preferencesManagerProvider2 = preferencesManagerProvider2;
        this.shipmentImageMapRepositoryProvider = shipmentImageMapRepositoryProvider;
        this.shipmentLocationRepositoryProvider = shipmentLocationRepositoryProvider;
        this.trackNextApplicationProvider = trackNextApplicationProvider;
        this.userRepositoryProvider = userRepositoryProvider;
        this.userRepositoryProvider2 = userRepositoryProvider2;
    }

    @Override
    public void injectMembers(IncompleteOrderActivity incompleteOrderActivity) {
        // Base-class fields are injected first, and each provider's get runs at this point in this
        // fixed order.
        BaseActivity_MembersInjector.injectAnalyticsUtility(incompleteOrderActivity, this.analyticsUtilityProvider.get());
        BaseActivity_MembersInjector.injectUserRepository(incompleteOrderActivity, this.userRepositoryProvider.get());
        BaseActivity_MembersInjector.injectLabelsRepository(incompleteOrderActivity, this.labelsRepositoryProvider.get());
        BaseActivity_MembersInjector.injectOfflineRepository(incompleteOrderActivity, this.offlineRepositoryProvider.get());
        BaseActivity_MembersInjector.injectFormBuilderImageRepository(incompleteOrderActivity, this.formBuilderImageRepositoryProvider.get());
        BaseActivity_MembersInjector.injectLocationTrackingRepository(incompleteOrderActivity, this.locationTrackingRepositoryProvider.get());
        BaseActivity_MembersInjector.injectOdometerRepository(incompleteOrderActivity, this.odometerRepositoryProvider.get());
        BaseActivity_MembersInjector.injectMenuAccessRepository(incompleteOrderActivity, this.menuAccessRepositoryProvider.get());
        BaseActivity_MembersInjector.injectShipmentImageMapRepository(incompleteOrderActivity, this.shipmentImageMapRepositoryProvider.get());
        BaseActivity_MembersInjector.injectTrackNextApplication(incompleteOrderActivity, this.trackNextApplicationProvider.get());
        BaseActivity_MembersInjector.injectPreferencesManager(incompleteOrderActivity, this.preferencesManagerProvider.get());
        BaseActivity_MembersInjector.injectApplication(incompleteOrderActivity, this.applicationProvider.get());
        BaseActivity_MembersInjector.injectFirebaseUtility(incompleteOrderActivity, this.firebaseUtilityProvider.get());
        // The activity's own fields come after the inherited ones. Whether a second provider
        // returns the same instance as its base-class twin depends on how that provider is scoped,
        // not on this class.
        injectAnalyticsUtility(incompleteOrderActivity, this.analyticsUtilityProvider2.get());
        injectPresenter(incompleteOrderActivity, this.mPresenterProvider.get());
        injectView(incompleteOrderActivity, this.mViewProvider.get());
        injectPreferencesManager(incompleteOrderActivity, this.preferencesManagerProvider2.get());
        injectLabelsRepository(incompleteOrderActivity, this.labelsRepositoryProvider2.get());
        injectUserRepository(incompleteOrderActivity, this.userRepositoryProvider2.get());
        injectMenuAccessRepository(incompleteOrderActivity, this.menuAccessRepositoryProvider2.get());
        injectMPreferencesManager(incompleteOrderActivity, this.mPreferencesManagerProvider.get());
        injectFormStatusRepository(incompleteOrderActivity, this.formStatusRepositoryProvider.get());
        // Nothing is checked along the way, so a null returned by any provider is stored in its
        // field as it is.
        injectShipmentLocationRepository(incompleteOrderActivity, this.shipmentLocationRepositoryProvider.get());
    }

    /**
     * These setters are public and static, so each can set a single field on an activity without a
     * full injectMembers pass.
     */
    public static void injectAnalyticsUtility(IncompleteOrderActivity incompleteOrderActivity, AnalyticsUtility analyticsUtility) {
        // Writes the analyticsTracker field, not a field named after the method; several setters
        // below also write fields with different names.
        incompleteOrderActivity.analyticsTracker = analyticsUtility;
    }

    public static void injectFormStatusRepository(IncompleteOrderActivity incompleteOrderActivity, FormStatusRepository formStatusRepository) {
        // A FormStatusRepository lands in the orderRepository field.
        incompleteOrderActivity.orderRepository = formStatusRepository;
    }

    public static void injectLabelsRepository(IncompleteOrderActivity incompleteOrderActivity, LabelsRepository labelsRepository) {
        incompleteOrderActivity.labelsRepository = labelsRepository;
    }

    public static void injectMPreferencesManager(IncompleteOrderActivity incompleteOrderActivity, PreferencesManager preferencesManager) {
        // The mPreferencesManager provider's value goes into scanModePreferences.
        incompleteOrderActivity.scanModePreferences = preferencesManager;
    }

    public static void injectPresenter(IncompleteOrderActivity incompleteOrderActivity, IncompleteOrderPresenter presenter) {
        incompleteOrderActivity.orderPresenter = presenter;
    }

    public static void injectView(IncompleteOrderActivity incompleteOrderActivity, FormView view) {
        incompleteOrderActivity.orderView = view;
    }

    public static void injectMenuAccessRepository(IncompleteOrderActivity incompleteOrderActivity, MenuAccessRepository menuAccessRepository) {
        // The MenuAccessRepository is stored as featureFlags.
        incompleteOrderActivity.featureFlags = menuAccessRepository;
    }

    public static void injectPreferencesManager(IncompleteOrderActivity incompleteOrderActivity, PreferencesManager preferencesManager) {
        incompleteOrderActivity.preferencesManager = preferencesManager;
    }

    public static void injectShipmentLocationRepository(IncompleteOrderActivity incompleteOrderActivity, ShipmentLocationRepository shipmentLocationRepository) {
        // The ShipmentLocationRepository is stored as orderManager.
        incompleteOrderActivity.orderManager = shipmentLocationRepository;
    }

    public static void injectUserRepository(IncompleteOrderActivity incompleteOrderActivity, UserRepository userRepository) {
        // The UserRepository is stored as dataSyncManager.
        incompleteOrderActivity.dataSyncManager = userRepository;
    }
}
