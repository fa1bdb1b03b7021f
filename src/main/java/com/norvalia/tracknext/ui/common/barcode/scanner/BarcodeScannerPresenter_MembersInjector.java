/*
 * Fills the barcode scanner presenter's injected fields from javax.inject providers. The
 * constructor keeps one provider per field, and injectMembers pulls a value from each and assigns
 * it through the matching static helper. The helpers can also set a single field on their own, and
 * they reach the presenter's package-private fields by sitting in the same package.
 */
package com.norvalia.tracknext.ui.common.barcode.scanner;

import android.content.Context;

import dagger.MembersInjector;

import javax.inject.Provider;

import unnamed.ApiDataSource;
import unnamed.BarcodeScannerMvpView;
import unnamed.ClientPropertyRepository;
import unnamed.LabelsRepository;
import unnamed.LoadUnloadBarcodeRepository;
import unnamed.OfflineRepository;
import unnamed.PreferencesManager;
import unnamed.ShipmentLocationDao2;
import unnamed.ShipmentLocationRepository2;
import unnamed.UserRepository;

/**
 * An instance holds only providers and no presenter state, so one injector can fill any number of
 * presenters.
 */
public final class BarcodeScannerPresenter_MembersInjector implements MembersInjector<BarcodeScannerPresenter> {
  /**
   * Each provider field is set once in the constructor and read on every injectMembers call.
   */
  private Provider<Context> contextProvider;

  private Provider<ApiDataSource> apiDataSourceProvider;

  private Provider<OfflineRepository> offlineRepositoryProvider;

  private Provider<ClientPropertyRepository> clientPropertyRepositoryProvider;

  private Provider<ShipmentLocationRepository2> shipmentLocationRepositoryProvider;

  private Provider<ShipmentLocationDao2> shipmentStatusRepositoryProvider;

  private Provider<UserRepository> userRepositoryProvider;

  private Provider<LabelsRepository> labelsRepositoryProvider;

  private Provider<LoadUnloadBarcodeRepository> loadUnloadBarcodeRepositoryProvider;

  private Provider<PreferencesManager> mPreferenceManagerProvider;

  private Provider<BarcodeScannerMvpView> mViewProvider;

  /**
   * Each provider maps to exactly one presenter field, and all eleven types differ, so handing a
   * provider to the wrong parameter fails to compile.
   */
  public BarcodeScannerPresenter_MembersInjector(
      Provider<Context> contextProvider, Provider<ApiDataSource> apiDataSourceProvider,
      Provider<OfflineRepository> offlineRepositoryProvider,
      Provider<ClientPropertyRepository> clientPropertyRepositoryProvider,
      Provider<ShipmentLocationRepository2> shipmentLocationRepositoryProvider,
      Provider<ShipmentLocationDao2> shipmentStatusRepositoryProvider,
      Provider<UserRepository> userRepositoryProvider,
      Provider<LabelsRepository> labelsRepositoryProvider,
      Provider<LoadUnloadBarcodeRepository> loadUnloadBarcodeRepositoryProvider,
      Provider<PreferencesManager> mPreferenceManagerProvider,
      Provider<BarcodeScannerMvpView> mViewProvider) {
    this.contextProvider = contextProvider;
    this.apiDataSourceProvider = apiDataSourceProvider;
    this.offlineRepositoryProvider = offlineRepositoryProvider;
    this.clientPropertyRepositoryProvider = clientPropertyRepositoryProvider;
    this.shipmentLocationRepositoryProvider = shipmentLocationRepositoryProvider;
    this.shipmentStatusRepositoryProvider = shipmentStatusRepositoryProvider;
    this.userRepositoryProvider = userRepositoryProvider;
    this.labelsRepositoryProvider = labelsRepositoryProvider;
    this.loadUnloadBarcodeRepositoryProvider = loadUnloadBarcodeRepositoryProvider;
    this.mPreferenceManagerProvider = mPreferenceManagerProvider;
    this.mViewProvider = mViewProvider;
  }

  @Override
  public void injectMembers(BarcodeScannerPresenter instance) {
    // Each provider is asked for a value on every call, so whether presenters share an instance
    // depends on that provider's scope. No helper reads another field, so the order of these calls
    // does not change the result.
    injectContext(instance, contextProvider.get());
    injectApiDataSource(instance, apiDataSourceProvider.get());
    injectOfflineRepository(instance, offlineRepositoryProvider.get());
    injectClientPropertyRepository(instance, clientPropertyRepositoryProvider.get());
    injectShipmentLocationRepository(instance, shipmentLocationRepositoryProvider.get());
    injectShipmentStatusRepository(instance, shipmentStatusRepositoryProvider.get());
    injectUserRepository(instance, userRepositoryProvider.get());
    injectLabelsRepository(instance, labelsRepositoryProvider.get());
    injectLoadUnloadBarcodeRepository(instance, loadUnloadBarcodeRepositoryProvider.get());
    injectPreferenceManager(instance, mPreferenceManagerProvider.get());
    // The view also comes from a provider, so the presenter never creates or looks up its own
    // view.
    injectView(instance, mViewProvider.get());
  }

  /**
   * Each static helper assigns one field directly with no null check; passing null leaves that
   * field null.
   */
  public static void injectApiDataSource(
      BarcodeScannerPresenter instance, ApiDataSource apiDataSource) {
    instance.apiDataSource = apiDataSource;
  }

  public static void injectClientPropertyRepository(
      BarcodeScannerPresenter instance,
      ClientPropertyRepository clientPropertyRepository) {
    instance.clientPropertyRepository = clientPropertyRepository;
  }

  /**
   * The presenter uses the context for connectivity checks, string lookups and toasts.
   */
  public static void injectContext(
      BarcodeScannerPresenter instance, Context context) {
    instance.context = context;
  }

  public static void injectLabelsRepository(
      BarcodeScannerPresenter instance, LabelsRepository labelsRepository) {
    instance.labelsRepository = labelsRepository;
  }

  public static void injectLoadUnloadBarcodeRepository(
      BarcodeScannerPresenter instance,
      LoadUnloadBarcodeRepository loadUnloadBarcodeRepository) {
    instance.loadUnloadBarcodeRepository = loadUnloadBarcodeRepository;
  }

  public static void injectPreferenceManager(
      BarcodeScannerPresenter instance, PreferencesManager preferenceManager) {
    instance.preferenceManager = preferenceManager;
  }

  /**
   * The view receives every message, error and shipment update the presenter reports.
   */
  public static void injectView(
      BarcodeScannerPresenter instance, BarcodeScannerMvpView view) {
    instance.view = view;
  }

  /**
   * The offline repository holds the check-in records built for syncing.
   */
  public static void injectOfflineRepository(
      BarcodeScannerPresenter instance, OfflineRepository offlineRepository) {
    instance.offlineRepository = offlineRepository;
  }

  public static void injectShipmentLocationRepository(
      BarcodeScannerPresenter instance,
      ShipmentLocationRepository2 shipmentLocationRepository) {
    // The location list returned by a load/unload request is saved through this repository.
    instance.shipmentLocationRepository = shipmentLocationRepository;
  }

  /**
   * A ShipmentLocationDao2 goes into the field named shipmentStatusRepository; the presenter uses
   * it to check status rows and to update the checkInStatus column.
   */
  public static void injectShipmentStatusRepository(
      BarcodeScannerPresenter instance,
      ShipmentLocationDao2 shipmentStatusRepository) {
    instance.shipmentStatusRepository = shipmentStatusRepository;
  }

  public static void injectUserRepository(
      BarcodeScannerPresenter instance, UserRepository userRepository) {
    instance.userRepository = userRepository;
  }
}
