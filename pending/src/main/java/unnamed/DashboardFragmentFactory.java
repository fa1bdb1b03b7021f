/*
 * Builds DashboardPresenter objects for dependency injection. A no-argument constructor makes a
 * bare presenter. get() then reads 26 provider fields and hands each value to the matching static
 * setter on DashboardMembersInjector. Control runs in one straight line with no branches, so the
 * presenter's members are set in the fixed order written. The providers are the only state, and
 * they are read but not changed here, so one factory can serve many get() calls. Every get() asks
 * each provider again, so whether two presenters share a dependency instance depends on what each
 * provider returns.
 */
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

    /**
     * Providers are called in the order written, from the application provider first to the
     * Firebase utility last. If one is null or throws, the providers after it are never called and
     * the exception reaches the caller.
     */
    @Override
    public DashboardPresenter get() {
        // Create a DashboardPresenter instance
        DashboardPresenter instance = createDashboard();

        // Set each field
        DashboardMembersInjector.injectTrackNextApplication(instance, trackNextApplicationProvider.get());
        // The Context comes from its own provider, separate from the TrackNextApplication set just
        // before, so the two need not be the same object.
        DashboardMembersInjector.injectContext(instance, contextProvider.get());
        // Setters are paired by field name, not type: serviceAreaRepository receives a
        // VendorBranchSource.
        DashboardMembersInjector.injectServiceAreaRepository(instance, serviceAreaRepositoryProvider.get());
        DashboardMembersInjector.injectCompletedOrderRepository(instance, completedOrderRepositoryProvider.get());
        DashboardMembersInjector.injectClientPropertyRepository(instance, clientPropertyRepositoryProvider.get());
        DashboardMembersInjector.injectApiDataSource(instance, apiDataSourceProvider.get());
        DashboardMembersInjector.injectPreferencesManager(instance, preferencesManagerProvider.get());
        // The setter is named for the view while the field is mViewProvider. Whatever
        // DashboardView that provider returns at build time is the one this presenter gets.
        DashboardMembersInjector.injectView(instance, mViewProvider.get());
        DashboardMembersInjector.injectMenuAccessRepository(instance, menuAccessRepositoryProvider.get());
        DashboardMembersInjector.injectOdometerStatusRepository(instance, odometerStatusRepositoryProvider.get());
        DashboardMembersInjector.injectUserRepository(instance, userRepositoryProvider.get());
        // shipmentImageMapRepository receives a ShipmentImageDao2.
        DashboardMembersInjector.injectShipmentImageMapRepository(instance, shipmentImageMapRepositoryProvider.get());
        // odometerRepository receives an OdometerDao2.
        DashboardMembersInjector.injectOdometerRepository(instance, odometerRepositoryProvider.get());
        DashboardMembersInjector.injectFormBuilderRepository(instance, formBuilderRepositoryProvider.get());
        DashboardMembersInjector.injectFormBuilderImageRepository(instance, formBuilderImageRepositoryProvider.get());
        DashboardMembersInjector.injectFormStatusRepository(instance, formStatusRepositoryProvider.get());
        DashboardMembersInjector.injectOfflineRepository(instance, offlineRepositoryProvider.get());
        DashboardMembersInjector.injectLabelsRepository(instance, labelsRepositoryProvider.get());
        DashboardMembersInjector.injectCustomFieldsRepository(instance, customFieldsRepositoryProvider.get());
        // This setter takes its value from a ShipmentLocationRepository2 provider, unlike the
        // ShipmentLocationDao2 provider used for the next setter, despite their similar field
        // names.
        DashboardMembersInjector.injectShipmentLocationRepository(instance, shipmentLocationRepositoryProvider.get());
        // shipmentStatusRepository receives a ShipmentLocationDao2.
        DashboardMembersInjector.injectShipmentStatusRepository(instance, shipmentStatusRepositoryProvider.get());
        DashboardMembersInjector.injectLocationTrackingRepository(instance, locationTrackingRepositoryProvider.get());
        // helpContentRepository receives a ContentItemRepository.
        DashboardMembersInjector.injectHelpContentRepository(instance, helpContentRepositoryProvider.get());
        DashboardMembersInjector.injectAlertsRepository(instance, alertsRepositoryProvider.get());
        // alertStatusRepository receives a ShipmentAlertDao.
        DashboardMembersInjector.injectAlertStatusRepository(instance, alertStatusRepositoryProvider.get());
        // Only after this last call has every one of the 26 setters run on the instance.
        DashboardMembersInjector.injectFirebaseUtility(instance, firebaseUtilityProvider.get());

        // The instance is held only in a local until here, so a provider that throws leaves no
        // partly filled presenter reachable.
        return instance;
    }

    /**
     * Plain construction; no members are set until get() fills them.
     */
    public static DashboardPresenter createDashboard() {
        // Static and reading no provider, so it can build a presenter without any factory state. A
        // presenter made only through this call, and not passed through get(), has none of the
        // injected members.
        return new DashboardPresenter();
    }
}
