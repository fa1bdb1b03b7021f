/*
 * Fills an OrderScanPresenter with its nine dependencies from the providers given to the
 * constructor, including a Context and the ManifestView the presenter keeps. injectMembers asks
 * each provider once and passes the result to a static setter. Each setter writes a distinct
 * package-visible presenter field, so no setter depends on another having run first. The setters
 * can also be called alone to set a single field.
 */
package com.norvalia.tracknext.ui.orderScan;

import android.content.Context;

import dagger.MembersInjector;

import javax.inject.Provider;

import unnamed.ApiDataSource;
import unnamed.ClientPropertyRepository;
import unnamed.LabelsRepository;
import unnamed.ManifestView;
import unnamed.MenuAccessRepository;
import unnamed.PreferencesManager;
import unnamed.ScannedOrderRepository;
import unnamed.ShipmentLocationRepository2;

public final class OrderScanPresenterBaseMembersInjector implements MembersInjector<OrderScanPresenter> {
  private Provider<ApiDataSource> apiDataSourceProvider;

  private Provider<ClientPropertyRepository> clientPropertyRepositoryProvider;

  private Provider<Context> mContextProvider;

  private Provider<LabelsRepository> labelsRepositoryProvider;

  private Provider<MenuAccessRepository> menuAccessRepositoryProvider;

  private Provider<PreferencesManager> preferencesManagerProvider;

  private Provider<ScannedOrderRepository> scannedOrderRepositoryProvider;

  private Provider<ShipmentLocationRepository2> shipmentLocationRepositoryProvider;

  /**
   * Supplies the ManifestView that ends up in the presenter's view field.
   */
  private Provider<ManifestView> mViewProvider;

  /**
   * Every parameter has a different type, so a call with the arguments out of order fails to
   * compile instead of mixing up fields.
   */
  public OrderScanPresenterBaseMembersInjector(Provider<ApiDataSource> apiDataSourceProvider,
      Provider<ClientPropertyRepository> clientPropertyRepositoryProvider,
      Provider<Context> mContextProvider,
      Provider<LabelsRepository> labelsRepositoryProvider,
      Provider<MenuAccessRepository> menuAccessRepositoryProvider,
      Provider<PreferencesManager> preferencesManagerProvider,
      Provider<ScannedOrderRepository> scannedOrderRepositoryProvider,
      Provider<ShipmentLocationRepository2> shipmentLocationRepositoryProvider,
      Provider<ManifestView> mViewProvider) {
    this.apiDataSourceProvider = apiDataSourceProvider;
    this.clientPropertyRepositoryProvider = clientPropertyRepositoryProvider;
    this.mContextProvider = mContextProvider;
    this.labelsRepositoryProvider = labelsRepositoryProvider;
    this.menuAccessRepositoryProvider = menuAccessRepositoryProvider;
    this.preferencesManagerProvider = preferencesManagerProvider;
    this.scannedOrderRepositoryProvider = scannedOrderRepositoryProvider;
    this.shipmentLocationRepositoryProvider = shipmentLocationRepositoryProvider;
    this.mViewProvider = mViewProvider;
  }

  @Override
  public void injectMembers(OrderScanPresenter instance) {
    // Each provider is asked once per call, so two presenters get the same view or context only if
    // the provider returns the same object.
    setApiDataSource(instance, apiDataSourceProvider.get());
    setView(instance, mViewProvider.get());
    setPreferencesManager(instance, preferencesManagerProvider.get());
    setClientPropertyRepository(instance, clientPropertyRepositoryProvider.get());
    setLabelsRepository(instance, labelsRepositoryProvider.get());
    setShipmentLocationRepository(instance, shipmentLocationRepositoryProvider.get());
    setScannedOrderRepository(instance, scannedOrderRepositoryProvider.get());
    setMenuAccessRepository(instance, menuAccessRepositoryProvider.get());
    setContext(instance, mContextProvider.get());
  }

  /**
   * Stores the ApiDataSource in the field apiClient.
   */
  public static void setApiDataSource(OrderScanPresenter instance, ApiDataSource apiClient) {
    instance.apiClient = apiClient;
  }

  /**
   * Stores the MenuAccessRepository in the field featureFlags.
   */
  public static void setMenuAccessRepository(OrderScanPresenter instance,
      MenuAccessRepository featureFlags) {
    instance.featureFlags = featureFlags;
  }

  /**
   * Stores the ClientPropertyRepository in the field appConfig.
   */
  public static void setClientPropertyRepository(OrderScanPresenter instance,
      ClientPropertyRepository appConfig) {
    instance.appConfig = appConfig;
  }

  /**
   * Stores the ShipmentLocationRepository2 in the field orderRepository.
   */
  public static void setShipmentLocationRepository(OrderScanPresenter instance,
      ShipmentLocationRepository2 orderRepository) {
    instance.orderRepository = orderRepository;
  }

  /**
   * Stores the LabelsRepository in the field errorHelper.
   */
  public static void setLabelsRepository(OrderScanPresenter instance,
      LabelsRepository errorHelper) {
    instance.errorHelper = errorHelper;
  }

  public static void setScannedOrderRepository(OrderScanPresenter instance,
      ScannedOrderRepository scannedOrderRepository) {
    instance.scannedOrderRepository = scannedOrderRepository;
  }

  public static void setPreferencesManager(OrderScanPresenter instance,
      PreferencesManager preferences) {
    instance.preferences = preferences;
  }

  public static void setView(OrderScanPresenter instance, ManifestView view) {
    instance.view = view;
  }

  /**
   * The presenter holds the provided Context in context for as long as the presenter itself is
   * reachable.
   */
  public static void setContext(OrderScanPresenter instance, Context context) {
    instance.context = context;
  }
}
