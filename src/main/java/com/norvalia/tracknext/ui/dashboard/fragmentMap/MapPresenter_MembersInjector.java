/*
 * Fills a MapPresenter's six dependency fields from six providers. injectMembers fetches one value
 * from each provider and passes it to a static setter, which assigns the presenter's
 * package-visible field. The setters hold no state and can be used alone, and each field has
 * exactly one setter here. Every provider must be set and non-null, since each is dereferenced
 * without a check.
 */
package com.norvalia.tracknext.ui.dashboard.fragmentMap;

import dagger.MembersInjector;

import javax.inject.Provider;

import unnamed.ApiDataSource;
import unnamed.PreferencesManager;
import unnamed.MapViewContract;
import unnamed.CompletedOrderRepository;
import unnamed.ShipmentLocationRepository2;
import unnamed.ClientPropertyRepository;

public final class MapPresenter_MembersInjector implements MembersInjector<MapPresenter> {
  private Provider<MapViewContract> mMapViewProvider;

  private Provider<ShipmentLocationRepository2> shipmentLocationRepositoryProvider;

  private Provider<CompletedOrderRepository> completedOrderRepositoryProvider;

  private Provider<ApiDataSource> apiDataSourceProvider;

  private Provider<PreferencesManager> preferencesManagerProvider;

  private Provider<ClientPropertyRepository> clientPropertyRepositoryProvider;

  @Override
  public void injectMembers(MapPresenter instance) {
    // The two repositories are set before the view and the remaining services. Each provider's
    // get() is called once per injectMembers call. The presenter's constructor does nothing, so
    // all six fields stay null until this runs.
    injectShipmentLocationRepository(instance,shipmentLocationRepositoryProvider.get());
    injectCompletedOrderRepository(instance,completedOrderRepositoryProvider.get());
    injectMapView(instance,mMapViewProvider.get());
    injectApiDataSource(instance,apiDataSourceProvider.get());
    injectPreferencesManager(instance,preferencesManagerProvider.get());
    injectClientPropertyRepository(instance,clientPropertyRepositoryProvider.get());
  }

  public static void injectApiDataSource(MapPresenter instance, ApiDataSource apiDataSource) {
    instance.apiDataSource = apiDataSource;
  }

  public static void injectClientPropertyRepository(MapPresenter instance,
      ClientPropertyRepository clientPropertyRepository) {
    instance.clientPropertyRepository = clientPropertyRepository;
  }

  public static void injectCompletedOrderRepository(MapPresenter instance,
      CompletedOrderRepository completedOrderRepository) {
    instance.completedOrderRepository = completedOrderRepository;
  }

  /**
   * Links the presenter to its view; getAttendedOrders and getShipmentLocations do not read this
   * field.
   */
  public static void injectMapView(MapPresenter instance, MapViewContract mapView) {
    instance.mapView = mapView;
  }

  public static void injectPreferencesManager(MapPresenter instance,
      PreferencesManager preferencesManager) {
    instance.preferencesManager = preferencesManager;
  }

  public static void injectShipmentLocationRepository(MapPresenter instance,
      ShipmentLocationRepository2 shipmentLocationRepository) {
    instance.shipmentLocationRepository = shipmentLocationRepository;
  }
}
