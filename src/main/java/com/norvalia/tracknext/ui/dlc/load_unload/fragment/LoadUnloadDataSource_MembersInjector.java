/*
 * Dagger members injector that fills the five @Inject fields of LoadUnloadDataSource after its
 * empty constructor has run. The constructor and create only store providers. injectMembers calls
 * each provider's get once per call and assigns the result through a static helper named after the
 * field it sets, in the order crate DAO, line item repository, location repository, status DAO,
 * preferences. Until injectMembers has run, every field of the data source is null.
 */
package com.norvalia.tracknext.ui.dlc.load_unload.fragment;

import dagger.MembersInjector;

import unnamed.PreferencesManager;
import unnamed.ShipmentCrateDao;
import unnamed.ShipmentLineItemRepository;
import unnamed.ShipmentLocationRepository2;
import unnamed.ShipmentLocationDao2;

/**
 * This class provides a static method to inject a {@link LoadUnloadDataSource} with required dependencies.
 **/
public final class LoadUnloadDataSource_MembersInjector implements MembersInjector<LoadUnloadDataSource> {
  private javax.inject.Provider<ShipmentCrateDao> shipmentCrateRepositoryProvider;

  private javax.inject.Provider<ShipmentLineItemRepository> shipmentLineItemRepositoryProvider;

  private javax.inject.Provider<ShipmentLocationRepository2> shipmentLocationRepositoryProvider;

  private javax.inject.Provider<ShipmentLocationDao2> shipmentStatusRepositoryProvider;

  private javax.inject.Provider<PreferencesManager> preferencesManagerProvider;

  /**
   * Providers are stored, never called, so building the injector resolves no dependency. A null
   * provider only fails when injectMembers calls get on it.
   */
  public LoadUnloadDataSource_MembersInjector(
      javax.inject.Provider<ShipmentCrateDao> shipmentCrateRepositoryProvider,
      javax.inject.Provider<ShipmentLineItemRepository> shipmentLineItemRepositoryProvider,
      javax.inject.Provider<ShipmentLocationRepository2> shipmentLocationRepositoryProvider,
      javax.inject.Provider<ShipmentLocationDao2> shipmentStatusRepositoryProvider,
      javax.inject.Provider<PreferencesManager> preferencesManagerProvider) {
    this.shipmentCrateRepositoryProvider = shipmentCrateRepositoryProvider;
    this.shipmentLineItemRepositoryProvider = shipmentLineItemRepositoryProvider;
    this.shipmentLocationRepositoryProvider = shipmentLocationRepositoryProvider;
    this.shipmentStatusRepositoryProvider = shipmentStatusRepositoryProvider;
    this.preferencesManagerProvider = preferencesManagerProvider;
  }

  /**
   * Equivalent to the constructor. Every parameter has a distinct type, so a reordered argument
   * list does not compile.
   */
  public static MembersInjector<LoadUnloadDataSource> create(
      javax.inject.Provider<ShipmentCrateDao> shipmentCrateRepositoryProvider,
      javax.inject.Provider<ShipmentLineItemRepository> shipmentLineItemRepositoryProvider,
      javax.inject.Provider<ShipmentLocationRepository2> shipmentLocationRepositoryProvider,
      javax.inject.Provider<ShipmentLocationDao2> shipmentStatusRepositoryProvider,
      javax.inject.Provider<PreferencesManager> preferencesManagerProvider) {
    return new LoadUnloadDataSource_MembersInjector(shipmentCrateRepositoryProvider, shipmentLineItemRepositoryProvider, shipmentLocationRepositoryProvider, shipmentStatusRepositoryProvider, preferencesManagerProvider);
  }

  /**
   * If a provider throws, the fields assigned before it keep their values and the rest stay
   * unchanged. A null instance fails with a NullPointerException at the first assignment.
   */
  @Override
  public void injectMembers(LoadUnloadDataSource instance) {
    injectShipmentCrateRepository(instance, shipmentCrateRepositoryProvider.get());
    injectShipmentLineItemRepository(instance, shipmentLineItemRepositoryProvider.get());
    injectShipmentLocationRepository(instance, shipmentLocationRepositoryProvider.get());
    injectShipmentStatusRepository(instance, shipmentStatusRepositoryProvider.get());
    injectPreferencesManager(instance, preferencesManagerProvider.get());
  }

  public static void injectShipmentCrateRepository(LoadUnloadDataSource instance, ShipmentCrateDao shipmentCrateRepository) {
    instance.shipmentCrateRepository = shipmentCrateRepository;
  }

  public static void injectShipmentLineItemRepository(LoadUnloadDataSource instance, ShipmentLineItemRepository shipmentLineItemRepository) {
    instance.shipmentLineItemRepository = shipmentLineItemRepository;
  }

  public static void injectShipmentLocationRepository(LoadUnloadDataSource instance, ShipmentLocationRepository2 shipmentLocationRepository) {
    instance.shipmentLocationRepository = shipmentLocationRepository;
  }

  /**
   * Each helper writes a package-private field of the data source directly, which only works
   * because both classes share this package. The helpers can also be called alone to set a single
   * field.
   */
  public static void injectShipmentStatusRepository(LoadUnloadDataSource instance, ShipmentLocationDao2 shipmentStatusRepository) {
    instance.shipmentStatusRepository = shipmentStatusRepository;
  }

  public static void injectPreferencesManager(LoadUnloadDataSource instance,
      PreferencesManager preferencesManager) {
    instance.preferencesManager = preferencesManager;
  }
}
