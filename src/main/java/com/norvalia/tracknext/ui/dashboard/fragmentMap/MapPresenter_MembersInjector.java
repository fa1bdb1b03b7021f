package com.norvalia.tracknext.ui.dashboard.fragmentMap;

import dagger.MembersInjector;

import javax.inject.Provider;

import unnamed.ApiDataSource;
import unnamed.PreferencesManager;
import unnamed.MapViewContract;
import unnamed.CompletedOrderRepository;
import unnamed.ShipmentLocationRepository2;
import unnamed.ClientPropertyRepository;

/**
 * Fills MapPresenter's injected fields. Each static setter writes the field of the same name and
 * can set one field directly.
 */
public final class MapPresenter_MembersInjector implements MembersInjector<MapPresenter> {
  private Provider<MapViewContract> mMapViewProvider;

  private Provider<ShipmentLocationRepository2> shipmentLocationRepositoryProvider;

  private Provider<CompletedOrderRepository> completedOrderRepositoryProvider;

  private Provider<ApiDataSource> apiDataSourceProvider;

  private Provider<PreferencesManager> preferencesManagerProvider;

  private Provider<ClientPropertyRepository> clientPropertyRepositoryProvider;

  @Override
  public void injectMembers(MapPresenter instance) {
    // Each provider's get() runs once per call, in this order; an unscoped binding yields a new
    // instance for every injected presenter.
    setShipmentLocationRepository(instance,shipmentLocationRepositoryProvider.get());
    setCompletedOrderRepository(instance,completedOrderRepositoryProvider.get());
    setMapView(instance,mMapViewProvider.get());
    setApiDataSource(instance,apiDataSourceProvider.get());
    setPreferencesManager(instance,preferencesManagerProvider.get());
    setClientPropertyRepository(instance,clientPropertyRepositoryProvider.get());
  }

  /**
   * The setters overwrite any value already present, and none of them checks for null.
   */
  public static void setApiDataSource(MapPresenter instance, ApiDataSource apiDataSource) {
    instance.apiDataSource = apiDataSource;
  }

  public static void setClientPropertyRepository(MapPresenter instance,
      ClientPropertyRepository clientPropertyRepository) {
    instance.clientPropertyRepository = clientPropertyRepository;
  }

  public static void setCompletedOrderRepository(MapPresenter instance,
      CompletedOrderRepository completedOrderRepository) {
    instance.completedOrderRepository = completedOrderRepository;
  }

  public static void setMapView(MapPresenter instance, MapViewContract mapView) {
    instance.mapView = mapView;
  }

  public static void setPreferencesManager(MapPresenter instance,
      PreferencesManager preferencesManager) {
    instance.preferencesManager = preferencesManager;
  }

  public static void setShipmentLocationRepository(MapPresenter instance,
      ShipmentLocationRepository2 shipmentLocationRepository) {
    instance.shipmentLocationRepository = shipmentLocationRepository;
  }
}
