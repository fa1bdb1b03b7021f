/*
 * Fills the dependency fields of a LoadUnloadGeneralDetailsFragment from nine javax.inject
 * Providers. The constructor or the static create factory stores the providers. injectMembers then
 * calls get() on each provider once and passes the result to a static setter, and each setter
 * writes one field of the fragment. The setters can also be called on their own to set a single
 * field. Several fields are named differently from the dependency type: LabelsRepository goes to
 * translator, MenuAccessRepository to featureAccessChecker, PreferencesManager to preferenceStore
 * and ShipmentLocationRepository to shipmentRepository.
 */
package com.norvalia.tracknext.ui.orderDetails.fragmentOrderCrateSummary;

import android.content.Context;

import dagger.MembersInjector;

import javax.inject.Provider;

import unnamed.ClientPropertyRepository;
import unnamed.LabelsRepository;
import unnamed.MenuAccessRepository;
import unnamed.MetricConversionRepository;
import unnamed.PreferencesManager;
import unnamed.ShipmentCrateDao;
import unnamed.ShipmentLocationRepository;
import unnamed.ShipmentLocationRepository2;
import unnamed.UserRepository;

public final class LoadUnloadGeneralDetailsFragment_MembersInjector implements MembersInjector<LoadUnloadGeneralDetailsFragment> {
  /**
   * The providers are held for the injector's lifetime and are read only in injectMembers. None is
   * checked for null, so a null provider fails with a NullPointerException at the first
   * injectMembers call rather than at construction.
   */
  private Provider<PreferencesManager> mPreferencesManagerProvider;

  private Provider<Context> appContextProvider;

  private Provider<ShipmentLocationRepository> shipmentLocationRepositoryProvider;

  private Provider<ShipmentCrateDao> shipmentCrateRepositoryProvider;

  private Provider<LabelsRepository> labelsRepositoryProvider;

  private Provider<UserRepository> userRepositoryProvider;

  private Provider<MenuAccessRepository> menuAccessRepositoryProvider;

  private Provider<MetricConversionRepository> metricConversionRepositoryProvider;

  private Provider<ClientPropertyRepository> clientPropertyRepositoryProvider;

  /**
   * Only stores the nine providers and resolves nothing, so building the injector does not create
   * any dependency.
   */
  public LoadUnloadGeneralDetailsFragment_MembersInjector(
      Provider<PreferencesManager> mPreferencesManagerProvider, Provider<Context> appContextProvider,
      Provider<ShipmentLocationRepository> shipmentLocationRepositoryProvider,
      Provider<ShipmentCrateDao> shipmentCrateRepositoryProvider,
      Provider<LabelsRepository> labelsRepositoryProvider,
      Provider<UserRepository> userRepositoryProvider,
      Provider<MenuAccessRepository> menuAccessRepositoryProvider,
      Provider<MetricConversionRepository> metricConversionRepositoryProvider,
      Provider<ClientPropertyRepository> clientPropertyRepositoryProvider) {
    this.mPreferencesManagerProvider = mPreferencesManagerProvider;
    this.appContextProvider = appContextProvider;
    this.shipmentLocationRepositoryProvider = shipmentLocationRepositoryProvider;
    this.shipmentCrateRepositoryProvider = shipmentCrateRepositoryProvider;
    this.labelsRepositoryProvider = labelsRepositoryProvider;
    this.userRepositoryProvider = userRepositoryProvider;
    this.menuAccessRepositoryProvider = menuAccessRepositoryProvider;
    this.metricConversionRepositoryProvider = metricConversionRepositoryProvider;
    this.clientPropertyRepositoryProvider = clientPropertyRepositoryProvider;
  }

  /**
   * Factory form of the constructor. It takes the same nine providers in the same order and
   * returns a new injector each call.
   */
  public static MembersInjector<LoadUnloadGeneralDetailsFragment> create(
      Provider<PreferencesManager> mPreferencesManagerProvider, Provider<Context> appContextProvider,
      Provider<ShipmentLocationRepository> shipmentLocationRepositoryProvider,
      Provider<ShipmentCrateDao> shipmentCrateRepositoryProvider,
      Provider<LabelsRepository> labelsRepositoryProvider,
      Provider<UserRepository> userRepositoryProvider,
      Provider<MenuAccessRepository> menuAccessRepositoryProvider,
      Provider<MetricConversionRepository> metricConversionRepositoryProvider,
      Provider<ClientPropertyRepository> clientPropertyRepositoryProvider) {
    return new LoadUnloadGeneralDetailsFragment_MembersInjector(mPreferencesManagerProvider,
        appContextProvider, shipmentLocationRepositoryProvider, shipmentCrateRepositoryProvider,
        labelsRepositoryProvider, userRepositoryProvider, menuAccessRepositoryProvider,
        metricConversionRepositoryProvider, clientPropertyRepositoryProvider);
  }

  /**
   * Each call asks every provider for a value once, in the order written here, and overwrites any
   * value the fragment's fields already held. The fragment must be passed in before its code reads
   * these fields, or they are still null.
   */
  @Override
  public void injectMembers(LoadUnloadGeneralDetailsFragment instance) {
    injectPreferencesManager(instance, mPreferencesManagerProvider.get());
    injectAppContext(instance, appContextProvider.get());
    injectShipmentLocationRepository(instance, shipmentLocationRepositoryProvider.get());
    // The ShipmentCrateDao instance goes into the field named crateRepository.
    injectShipmentCrateRepository(instance, shipmentCrateRepositoryProvider.get());
    injectLabelsRepository(instance, labelsRepositoryProvider.get());
    injectUserRepository(instance, userRepositoryProvider.get());
    injectMenuAccessRepository(instance, menuAccessRepositoryProvider.get());
    injectMetricConversionRepository(instance, metricConversionRepositoryProvider.get());
    injectClientPropertyRepository(instance, clientPropertyRepositoryProvider.get());
  }

  /**
   * Stores the provided Context directly in appContext.
   */
  public static void injectAppContext(LoadUnloadGeneralDetailsFragment instance, Context appContext) {
    instance.appContext = appContext;
  }

  public static void injectClientPropertyRepository(LoadUnloadGeneralDetailsFragment instance,
      ClientPropertyRepository clientPropertyRepository) {
    instance.clientPropertyRepository = clientPropertyRepository;
  }

  /**
   * The parameter and the target field are named translator, not labelsRepository. Code that looks
   * for the labels dependency on the fragment must use that field.
   */
  public static void injectLabelsRepository(LoadUnloadGeneralDetailsFragment instance,
      LabelsRepository translator) {
    instance.translator = translator;
  }

  /**
   * The PreferencesManager lands in the field preferenceStore. injectPreferenceStore below writes
   * the same field.
   */
  public static void injectPreferencesManager(LoadUnloadGeneralDetailsFragment instance,
      PreferencesManager preferenceStore) {
    instance.preferenceStore = preferenceStore;
  }

  /**
   * The MenuAccessRepository lands in the field featureAccessChecker.
   */
  public static void injectMenuAccessRepository(LoadUnloadGeneralDetailsFragment instance,
      MenuAccessRepository featureAccessChecker) {
    instance.featureAccessChecker = featureAccessChecker;
  }

  public static void injectMetricConversionRepository(LoadUnloadGeneralDetailsFragment instance,
      MetricConversionRepository metricConversionRepository) {
    instance.metricConversionRepository = metricConversionRepository;
  }

  /**
   * Writes the same crateRepository field as injectCrateRepository below.
   */
  public static void injectShipmentCrateRepository(LoadUnloadGeneralDetailsFragment instance,
      ShipmentCrateDao crateRepository) {
    instance.crateRepository = crateRepository;
  }

  /**
   * The target field shipmentRepository also accepts a ShipmentLocationRepository2 through
   * injectShipmentRepository, so its declared type admits both types.
   */
  public static void injectShipmentLocationRepository(LoadUnloadGeneralDetailsFragment instance,
      ShipmentLocationRepository shipmentRepository) {
    instance.shipmentRepository = shipmentRepository;
  }

  public static void injectUserRepository(LoadUnloadGeneralDetailsFragment instance,
      UserRepository userRepository) {
    instance.userRepository = userRepository;
  }

  /**
   * Writes the same field as injectPreferencesManager and takes the same type.
   */
  public static void injectPreferenceStore(LoadUnloadGeneralDetailsFragment instance, PreferencesManager preferenceStore) {
    instance.preferenceStore = preferenceStore;
  }

  /**
   * Writes the same shipmentRepository field as injectShipmentLocationRepository, but takes a
   * ShipmentLocationRepository2.
   */
  public static void injectShipmentRepository(LoadUnloadGeneralDetailsFragment instance, ShipmentLocationRepository2 shipmentRepository) {
    instance.shipmentRepository = shipmentRepository;
  }

  public static void injectCrateRepository(LoadUnloadGeneralDetailsFragment instance, ShipmentCrateDao crateRepository) {
    instance.crateRepository = crateRepository;
  }

  /**
   * Writes the same translator field as injectLabelsRepository.
   */
  public static void injectTranslator(LoadUnloadGeneralDetailsFragment instance, LabelsRepository translator) {
    instance.translator = translator;
  }

  /**
   * Writes the same featureAccessChecker field as injectMenuAccessRepository.
   */
  public static void injectFeatureAccessChecker(LoadUnloadGeneralDetailsFragment instance, MenuAccessRepository featureAccessChecker) {
    instance.featureAccessChecker = featureAccessChecker;
  }
}
