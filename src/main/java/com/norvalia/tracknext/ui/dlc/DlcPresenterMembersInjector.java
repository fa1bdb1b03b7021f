/*
 * Performs Dagger field injection for DlcPresenter: it holds one provider per injected dependency
 * and, in injectMembers, takes a value from each and assigns it to the matching presenter field.
 * The single assignments live in public static methods, so they can be called without an instance
 * of this injector.
 */
package com.norvalia.tracknext.ui.dlc;

import android.content.Context;

import dagger.MembersInjector;

import javax.inject.Provider;

import unnamed.ApiDataSource;
import unnamed.ClientPropertyRepository;
import unnamed.FormStatusRepository;
import unnamed.LabelsRepository;
import unnamed.MenuAccessRepository;
import unnamed.MvpView;
import unnamed.PreferencesManager;
import unnamed.ShipmentImageDao2;
import unnamed.ShipmentLocationDao2;
import unnamed.ShipmentLocationRepository2;

/**
 * Implements Dagger's MembersInjector contract, which fills fields of a presenter that already
 * exists rather than constructing one.
 */
public final class DlcPresenterMembersInjector implements MembersInjector<DlcPresenter> {
  private Provider<ApiDataSource> apiDataSourceProvider;
  private Provider<ClientPropertyRepository> clientPropertyRepositoryProvider;
  private Provider<Context> contextProvider;
  private Provider<FormStatusRepository> formStatusRepositoryProvider;
  private Provider<LabelsRepository> labelsRepositoryProvider;
  private Provider<MvpView> mViewProvider;
  private Provider<MenuAccessRepository> menuAccessRepositoryProvider;
  private Provider<PreferencesManager> preferencesManagerProvider;
  private Provider<ShipmentImageDao2> shipmentImageMapRepositoryProvider;
  private Provider<ShipmentLocationRepository2> shipmentLocationRepositoryProvider;
  private Provider<ShipmentLocationDao2> shipmentStatusRepositoryProvider;

  /**
   * Each of the eleven providers has a distinct type, so passing them in the wrong order fails to
   * compile instead of wiring a field to the wrong dependency.
   */
  public DlcPresenterMembersInjector(Provider<ApiDataSource> apiDataSourceProvider,
      Provider<ClientPropertyRepository> clientPropertyRepositoryProvider,
      Provider<Context> contextProvider,
      Provider<FormStatusRepository> formStatusRepositoryProvider,
      Provider<LabelsRepository> labelsRepositoryProvider,
      Provider<MvpView> mViewProvider,
      Provider<MenuAccessRepository> menuAccessRepositoryProvider,
      Provider<PreferencesManager> preferencesManagerProvider,
      Provider<ShipmentImageDao2> shipmentImageMapRepositoryProvider,
      Provider<ShipmentLocationRepository2> shipmentLocationRepositoryProvider,
      Provider<ShipmentLocationDao2> shipmentStatusRepositoryProvider) {
    this.apiDataSourceProvider = apiDataSourceProvider;
    this.clientPropertyRepositoryProvider = clientPropertyRepositoryProvider;
    this.contextProvider = contextProvider;
    this.formStatusRepositoryProvider = formStatusRepositoryProvider;
    this.labelsRepositoryProvider = labelsRepositoryProvider;
    this.mViewProvider = mViewProvider;
    this.menuAccessRepositoryProvider = menuAccessRepositoryProvider;
    this.preferencesManagerProvider = preferencesManagerProvider;
    this.shipmentImageMapRepositoryProvider = shipmentImageMapRepositoryProvider;
    this.shipmentLocationRepositoryProvider = shipmentLocationRepositoryProvider;
    this.shipmentStatusRepositoryProvider = shipmentStatusRepositoryProvider;
  }

  /**
   * Calls each provider's get once per presenter and assigns the result; whether that yields a
   * shared or a new instance depends on how the binding is scoped. This must run before any
   * presenter method that reads these fields, such as loadShipmentLocation.
   */
  @Override
  public void injectMembers(DlcPresenter instance) {
    injectContext(instance, contextProvider.get());
    injectMenuAccessRepository(instance, menuAccessRepositoryProvider.get());
    injectFormStatusRepository(instance, formStatusRepositoryProvider.get());
    injectLabelsRepository(instance, labelsRepositoryProvider.get());
    injectApiDataSource(instance, apiDataSourceProvider.get());
    injectShipmentLocationRepository(instance, shipmentLocationRepositoryProvider.get());
    // The DAO from this provider fills the field named shipmentStatusRepository, which the
    // presenter uses for all shipment status lookups.
    injectShipmentStatusRepository(instance, shipmentStatusRepositoryProvider.get());
    injectPreferencesManager(instance, preferencesManagerProvider.get());
    injectView(instance, mViewProvider.get());
    injectShipmentImageMapRepository(instance, shipmentImageMapRepositoryProvider.get());
    injectClientPropertyRepository(instance, clientPropertyRepositoryProvider.get());
  }

  /**
   * Each static method writes one field directly, which requires the DlcPresenter field to stay
   * non-private and in this package; making it private would break compilation here.
   */
  public static void injectContext(DlcPresenter instance, Context context) {
    instance.context = context;
  }

  public static void injectMenuAccessRepository(DlcPresenter instance, MenuAccessRepository menuAccessRepository) {
    instance.menuAccessRepository = menuAccessRepository;
  }

  public static void injectFormStatusRepository(DlcPresenter instance, FormStatusRepository formStatusRepository) {
    instance.formStatusRepository = formStatusRepository;
  }

  public static void injectLabelsRepository(DlcPresenter instance, LabelsRepository labelsRepository) {
    instance.labelsRepository = labelsRepository;
  }

  public static void injectApiDataSource(DlcPresenter instance, ApiDataSource apiDataSource) {
    instance.apiDataSource = apiDataSource;
  }

  public static void injectShipmentLocationRepository(DlcPresenter instance,
      ShipmentLocationRepository2 shipmentLocationRepository) {
    instance.shipmentLocationRepository = shipmentLocationRepository;
  }

  public static void injectShipmentStatusRepository(DlcPresenter instance,
      ShipmentLocationDao2 shipmentStatusRepository) {
    instance.shipmentStatusRepository = shipmentStatusRepository;
  }

  public static void injectPreferencesManager(DlcPresenter instance,
      PreferencesManager preferencesManager) {
    instance.preferencesManager = preferencesManager;
  }

  public static void injectView(DlcPresenter instance, MvpView view) {
    instance.view = view;
  }

  public static void injectShipmentImageMapRepository(DlcPresenter instance,
      ShipmentImageDao2 shipmentImageMapRepository) {
    instance.shipmentImageMapRepository = shipmentImageMapRepository;
  }

  public static void injectClientPropertyRepository(DlcPresenter instance,
      ClientPropertyRepository clientPropertyRepository) {
    instance.clientPropertyRepository = clientPropertyRepository;
  }
}
