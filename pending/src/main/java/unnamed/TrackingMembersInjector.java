/*
 * Member injector for ShipmentDeliveryBoysPresenter that sets seven fields by direct assignment.
 * Each field has a static setter that can also be used alone. injectMembers reads each Provider
 * field once per call and passes the value to the matching setter. Because the presenter's fields
 * are assigned directly, they must stay accessible from this package.
 */
package unnamed;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class TrackingMembersInjector implements MembersInjector<ShipmentDeliveryBoysPresenter> {
    private Provider<ApiDataSource> apiDataSourceProvider;
    private Provider<ClientPropertyRepository> clientPropertyRepositoryProvider;
    private Provider<LabelsRepository> labelsRepositoryProvider;
    private Provider<RecommendedDeliveryBoysView> mViewProvider;
    private Provider<PreferencesManager> preferencesManagerProvider;
    private Provider<ShipmentLocationRepository2> shipmentLocationRepositoryProvider;
    private Provider<ShipmentDao2> shipmentStatusRepositoryProvider;


    /**
     * Overwrites any value already in the field; no null check is made, so a null from the
     * provider is stored as is.
     */
    public static void injectApiDataSource(ShipmentDeliveryBoysPresenter instance, ApiDataSource apiDataSource) {
        instance.apiDataSource = apiDataSource;
    }

    public static void injectPreferencesManager(ShipmentDeliveryBoysPresenter instance, PreferencesManager preferencesManager) {
        instance.preferencesManager = preferencesManager;
    }

    public static void injectClientPropertyRepository(ShipmentDeliveryBoysPresenter instance, ClientPropertyRepository clientPropertyRepository) {
        instance.clientPropertyRepository = clientPropertyRepository;
    }

    public static void injectLabelsRepository(ShipmentDeliveryBoysPresenter instance, LabelsRepository labelsRepository) {
        instance.labelsRepository = labelsRepository;
    }

    /**
     * The field named shipmentStatusRepository receives a ShipmentDao2; the parameter type has to
     * match the field's declared type.
     */
    public static void injectShipmentStatusRepository(ShipmentDeliveryBoysPresenter instance, ShipmentDao2 shipmentStatusRepository) {
        instance.shipmentStatusRepository = shipmentStatusRepository;
    }

    public static void injectShipmentLocationRepository(ShipmentDeliveryBoysPresenter instance, ShipmentLocationRepository2 shipmentLocationRepository) {
        instance.shipmentLocationRepository = shipmentLocationRepository;
    }

    /**
     * The view is stored in the presenter's mView field, which the last step of injectMembers
     * sets.
     */
    public static void injectMView(ShipmentDeliveryBoysPresenter instance, RecommendedDeliveryBoysView mView) {
        instance.mView = mView;
    }

    @Override
    public void injectMembers(ShipmentDeliveryBoysPresenter instance) {
        injectApiDataSource(instance, this.apiDataSourceProvider.get());
        injectPreferencesManager(instance, this.preferencesManagerProvider.get());
        injectClientPropertyRepository(instance, this.clientPropertyRepositoryProvider.get());
        injectLabelsRepository(instance, this.labelsRepositoryProvider.get());
        injectShipmentStatusRepository(instance, this.shipmentStatusRepositoryProvider.get());
        injectShipmentLocationRepository(instance, this.shipmentLocationRepositoryProvider.get());
        injectMView(instance, this.mViewProvider.get());
    }
}
