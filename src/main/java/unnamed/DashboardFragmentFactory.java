package unnamed;

import android.content.Context;

import com.norvalia.tracknext.TrackNextApplication;
import com.norvalia.tracknext.ui.dashboard.DashboardMembersInjector;
import com.norvalia.tracknext.ui.dashboard.DashboardPresenter;

import javax.inject.Provider;

/**
 * Each get() builds a new presenter, calls every provider once and sets the result on that
 * presenter.
 */
public final class DashboardFragmentFactory implements Provider<DashboardPresenter> {
    /**
     * Every provider field must be set before get(), because each one is dereferenced there.
     */
    private Provider<TrackNextApplication> trackNextApplicationProvider;

    private Provider<Context> contextProvider;

    private Provider<VendorBranchSource> serviceAreaRepositoryProvider;

    private Provider<CompletedOrderRepository> completedOrderRepositoryProvider;

    private Provider<ClientPropertyRepository> clientPropertyRepositoryProvider;

    private Provider<ApiDataSource> apiDataSourceProvider;

    private Provider<PreferencesManager> preferencesManagerProvider;

    private Provider<DashboardView> mViewProvider;

    private Provider<MenuAccessRepository> menuAccessRepositoryProvider;

    private Provider<OdometerStatusRepository> odometerStatusRepositoryProvider;

    private Provider<UserRepository> userRepositoryProvider;

    private Provider<ShipmentImageDao2> shipmentImageMapRepositoryProvider;

    private Provider<OdometerDao2> odometerRepositoryProvider;

    private Provider<FormBuilderRepository> formBuilderRepositoryProvider;

    private Provider<FormBuilderImageRepository> formBuilderImageRepositoryProvider;

    private Provider<FormStatusRepository> formStatusRepositoryProvider;

    private Provider<OfflineRepository> offlineRepositoryProvider;

    private Provider<LabelsRepository> labelsRepositoryProvider;

    private Provider<CustomFieldsRepository> customFieldsRepositoryProvider;

    private Provider<ShipmentLocationRepository2> shipmentLocationRepositoryProvider;

    private Provider<ShipmentLocationDao2> shipmentStatusRepositoryProvider;

    private Provider<LocationTrackingRepository> locationTrackingRepositoryProvider;

    private Provider<ContentItemRepository> helpContentRepositoryProvider;

    private Provider<AlertsRepository> alertsRepositoryProvider;

    private Provider<ShipmentAlertDao> alertStatusRepositoryProvider;

    private Provider<FirebaseUtility> firebaseUtilityProvider;

    @Override
    public DashboardPresenter get() {
        // Create a DashboardPresenter instance
        DashboardPresenter instance = createDashboard();

        // Set each field
        DashboardMembersInjector.setTrackNextApplication(instance, trackNextApplicationProvider.get());
        DashboardMembersInjector.setContext(instance, contextProvider.get());
        // Setters are paired by field name, not type: serviceAreaRepository receives a
        // VendorBranchSource.
        DashboardMembersInjector.setServiceAreaRepository(instance, serviceAreaRepositoryProvider.get());
        DashboardMembersInjector.setCompletedOrderRepository(instance, completedOrderRepositoryProvider.get());
        DashboardMembersInjector.setClientPropertyRepository(instance, clientPropertyRepositoryProvider.get());
        DashboardMembersInjector.setApiDataSource(instance, apiDataSourceProvider.get());
        DashboardMembersInjector.setPreferencesManager(instance, preferencesManagerProvider.get());
        DashboardMembersInjector.setView(instance, mViewProvider.get());
        DashboardMembersInjector.setMenuAccessRepository(instance, menuAccessRepositoryProvider.get());
        DashboardMembersInjector.setOdometerStatusRepository(instance, odometerStatusRepositoryProvider.get());
        DashboardMembersInjector.setUserRepository(instance, userRepositoryProvider.get());
        // shipmentImageMapRepository receives a ShipmentImageDao2.
        DashboardMembersInjector.setShipmentImageMapRepository(instance, shipmentImageMapRepositoryProvider.get());
        // odometerRepository receives an OdometerDao2.
        DashboardMembersInjector.setOdometerRepository(instance, odometerRepositoryProvider.get());
        DashboardMembersInjector.setFormBuilderRepository(instance, formBuilderRepositoryProvider.get());
        DashboardMembersInjector.setFormBuilderImageRepository(instance, formBuilderImageRepositoryProvider.get());
        DashboardMembersInjector.setFormStatusRepository(instance, formStatusRepositoryProvider.get());
        DashboardMembersInjector.setOfflineRepository(instance, offlineRepositoryProvider.get());
        DashboardMembersInjector.setLabelsRepository(instance, labelsRepositoryProvider.get());
        DashboardMembersInjector.setCustomFieldsRepository(instance, customFieldsRepositoryProvider.get());
        DashboardMembersInjector.setShipmentLocationRepository(instance, shipmentLocationRepositoryProvider.get());
        // shipmentStatusRepository receives a ShipmentLocationDao2.
        DashboardMembersInjector.setShipmentStatusRepository(instance, shipmentStatusRepositoryProvider.get());
        DashboardMembersInjector.setLocationTrackingRepository(instance, locationTrackingRepositoryProvider.get());
        // helpContentRepository receives a ContentItemRepository.
        DashboardMembersInjector.setHelpContentRepository(instance, helpContentRepositoryProvider.get());
        DashboardMembersInjector.setAlertsRepository(instance, alertsRepositoryProvider.get());
        // alertStatusRepository receives a ShipmentAlertDao.
        DashboardMembersInjector.setAlertStatusRepository(instance, alertStatusRepositoryProvider.get());
        DashboardMembersInjector.setFirebaseUtility(instance, firebaseUtilityProvider.get());

        // The instance is held only in a local until here, so a provider that throws leaves no
        // partly filled presenter reachable.
        return instance;
    }

    /**
     * Plain construction; no members are set until get() fills them.
     */
    public static DashboardPresenter createDashboard() {
        return new DashboardPresenter();
    }
}
