/*
 * Fills the dependency fields of an OrderDashboardActivity in one injectMembers pass. Eighteen
 * providers are held, one per target field: thirteen feed BaseActivity_MembersInjector's static
 * setters and five feed the static setters declared here. Each provider's get() is called exactly
 * once per pass, so a type held twice, such as AnalyticsUtility, yields two separate get() calls
 * whose results may or may not be the same object. The public static setters each assign one field
 * and can be called without an injector instance.
 */
package unnamed;

import com.norvalia.tracknext.TrackNextApplication;
import com.norvalia.tracknext.ui.base.BaseActivity_MembersInjector;
import com.norvalia.tracknext.ui.orderDashboard.OrderDashboardActivity;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Sets the injected fields of an OrderDashboardActivity from its providers, calling each provider
 * once per injection.
 */
public final class OrderDashboardActivityMembersInjector implements MembersInjector<OrderDashboardActivity> {
    /**
     * Every provider must be non-null by the time injectMembers runs, because get() is called on
     * each one without a check.
     */
    private Provider<AnalyticsUtility> analyticsUtilityProvider;
    /**
     * Feeds the subclass's analyticsHelper, while analyticsUtilityProvider feeds the BaseActivity
     * field; the labels, menu access and preferences providers ending in 2 pair up the same way.
     */
    private Provider<AnalyticsUtility> analyticsUtilityProvider2;
    /**
     * Shares the TrackNextApplication type with trackNextApplicationProvider, but the two feed
     * different BaseActivity setters, injectApplication and injectTrackNextApplication.
     */
    private Provider<TrackNextApplication> applicationProvider;
    private Provider<FirebaseUtility> firebaseUtilityProvider;
    private Provider<FormBuilderImageRepository> formBuilderImageRepositoryProvider;
    private Provider<LabelsRepository> labelsRepositoryProvider;
    private Provider<LabelsRepository> labelsRepositoryProvider2;
    private Provider<LocationTrackingRepository> locationTrackingRepositoryProvider;
    /**
     * The only provider with no counterpart among the BaseActivity calls; it supplies
     * dashboardPresenter alone.
     */
    private Provider<OrderDashboardPresenterContract> mPresenterProvider;
    private Provider<MenuAccessRepository> menuAccessRepositoryProvider;
    private Provider<MenuAccessRepository> menuAccessRepositoryProvider2;
    private Provider<OdometerDao2> odometerRepositoryProvider;
    private Provider<OfflineRepository> offlineRepositoryProvider;
    private Provider<PreferencesManager> preferencesManagerProvider;
    private Provider<PreferencesManager> preferencesManagerProvider2;
    private Provider<ShipmentImageDao2> shipmentImageMapRepositoryProvider;
    private Provider<TrackNextApplication> trackNextApplicationProvider;
    private Provider<UserRepository> userRepositoryProvider;

    /**
     * If a provider throws from get(), the pass stops there: fields set by earlier calls keep
     * their values and the later ones stay untouched.
     */
    @Override
    public void injectMembers(OrderDashboardActivity orderDashboardActivity) {
        // Fields declared on BaseActivity are filled first through its own injector. The providers
        // ending in 2 then fill the activity's own fields of the same types.
        BaseActivity_MembersInjector.injectAnalyticsUtility(orderDashboardActivity, this.analyticsUtilityProvider.get());
        BaseActivity_MembersInjector.injectUserRepository(orderDashboardActivity, this.userRepositoryProvider.get());
        BaseActivity_MembersInjector.injectLabelsRepository(orderDashboardActivity, this.labelsRepositoryProvider.get());
        BaseActivity_MembersInjector.injectOfflineRepository(orderDashboardActivity, this.offlineRepositoryProvider.get());
        BaseActivity_MembersInjector.injectFormBuilderImageRepository(orderDashboardActivity, this.formBuilderImageRepositoryProvider.get());
        BaseActivity_MembersInjector.injectLocationTrackingRepository(orderDashboardActivity, this.locationTrackingRepositoryProvider.get());
        BaseActivity_MembersInjector.injectOdometerRepository(orderDashboardActivity, this.odometerRepositoryProvider.get());
        BaseActivity_MembersInjector.injectMenuAccessRepository(orderDashboardActivity, this.menuAccessRepositoryProvider.get());
        BaseActivity_MembersInjector.injectShipmentImageMapRepository(orderDashboardActivity, this.shipmentImageMapRepositoryProvider.get());
        BaseActivity_MembersInjector.injectTrackNextApplication(orderDashboardActivity, this.trackNextApplicationProvider.get());
        BaseActivity_MembersInjector.injectPreferencesManager(orderDashboardActivity, this.preferencesManagerProvider.get());
        BaseActivity_MembersInjector.injectApplication(orderDashboardActivity, this.applicationProvider.get());
        BaseActivity_MembersInjector.injectFirebaseUtility(orderDashboardActivity, this.firebaseUtilityProvider.get());
        // These setters only assign and never read another field, so placing the presenter between
        // analytics and preferences carries no ordering rule.
        injectAnalyticsUtility(orderDashboardActivity, this.analyticsUtilityProvider2.get());
        injectMPresenter(orderDashboardActivity, this.mPresenterProvider.get());
        injectPreferencesManager(orderDashboardActivity, this.preferencesManagerProvider2.get());
        injectLabelsRepository(orderDashboardActivity, this.labelsRepositoryProvider2.get());
        injectMenuAccessRepository(orderDashboardActivity, this.menuAccessRepositoryProvider2.get());
    }

    /**
     * Setter and field names differ here: the AnalyticsUtility goes into analyticsHelper.
     */
    public static void injectAnalyticsUtility(OrderDashboardActivity orderDashboardActivity, AnalyticsUtility analyticsUtility) {
        // Any value already in analyticsHelper is replaced, and a null argument is stored as it
        // is.
        orderDashboardActivity.analyticsHelper = analyticsUtility;
    }

    /**
     * The LabelsRepository goes into remoteConfig.
     */
    public static void injectLabelsRepository(OrderDashboardActivity orderDashboardActivity, LabelsRepository labelsRepository) {
        // Unlike the BaseActivity call for the same type, this sets the subclass's own
        // remoteConfig field.
        orderDashboardActivity.remoteConfig = labelsRepository;
    }

    /**
     * The OrderDashboardPresenterContract from mPresenterProvider goes into dashboardPresenter.
     */
    public static void injectMPresenter(OrderDashboardActivity orderDashboardActivity, OrderDashboardPresenterContract presenter) {
        // Running injectMembers a second time replaces the presenter with a fresh get() result.
        orderDashboardActivity.dashboardPresenter = presenter;
    }

    /**
     * The PreferencesManager goes into sessionManager9.
     */
    public static void injectPreferencesManager(OrderDashboardActivity orderDashboardActivity, PreferencesManager preferencesManager) {
        // Only this field is written, so the PreferencesManager held by BaseActivity is set
        // separately through preferencesManagerProvider.
        orderDashboardActivity.sessionManager9 = preferencesManager;
    }

    /**
     * The MenuAccessRepository goes into featureFlags.
     */
    public static void injectMenuAccessRepository(OrderDashboardActivity orderDashboardActivity, MenuAccessRepository menuAccessRepository) {
        // This is the last assignment in injectMembers, so featureFlags is the final field set in
        // each pass.
        orderDashboardActivity.featureFlags = menuAccessRepository;
    }
}
