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
import unnamed.UserRepository;

/**
 * Fills the nine injected fields of LoadUnloadGeneralDetailsFragment, one provider per field. The
 * fields are written directly from this class, so they must stay visible to this package.
 */
public final class LoadUnloadGeneralDetailsFragment_MembersInjector implements MembersInjector<LoadUnloadGeneralDetailsFragment> {
  private Provider<PreferencesManager> mPreferencesManagerProvider;

  private Provider<Context> appContextProvider;

  private Provider<ShipmentLocationRepository> shipmentLocationRepositoryProvider;

  private Provider<ShipmentCrateDao> shipmentCrateRepositoryProvider;

  private Provider<LabelsRepository> labelsRepositoryProvider;

  private Provider<UserRepository> userRepositoryProvider;

  private Provider<MenuAccessRepository> menuAccessRepositoryProvider;

  private Provider<MetricConversionRepository> metricConversionRepositoryProvider;

  private Provider<ClientPropertyRepository> clientPropertyRepositoryProvider;

  @Override
  public void injectMembers(LoadUnloadGeneralDetailsFragment instance) {
    setPreferencesManager(instance, mPreferencesManagerProvider.get());
    setAppContext(instance, appContextProvider.get());
    setShipmentLocationRepository(instance, shipmentLocationRepositoryProvider.get());
    // The ShipmentCrateDao instance goes into the field named shipmentCrateRepository.
    setShipmentCrateRepository(instance, shipmentCrateRepositoryProvider.get());
    setLabelsRepository(instance, labelsRepositoryProvider.get());
    setUserRepository(instance, userRepositoryProvider.get());
    setMenuAccessRepository(instance, menuAccessRepositoryProvider.get());
    setMetricConversionRepository(instance, metricConversionRepositoryProvider.get());
    setClientPropertyRepository(instance, clientPropertyRepositoryProvider.get());
  }

  /**
   * Each static setter assigns one field with no null check, so a single dependency can be set
   * without running injectMembers.
   */
  public static void setAppContext(LoadUnloadGeneralDetailsFragment instance, Context appContext) {
    instance.appContext = appContext;
  }

  public static void setClientPropertyRepository(LoadUnloadGeneralDetailsFragment instance,
      ClientPropertyRepository itemRepository) {
    instance.clientPropertyRepository = itemRepository;
  }

  public static void setLabelsRepository(LoadUnloadGeneralDetailsFragment instance,
      LabelsRepository translator) {
    instance.labelsRepository = translator;
  }

  public static void setPreferencesManager(LoadUnloadGeneralDetailsFragment instance,
      PreferencesManager preferenceStore) {
    instance.preferencesManager = preferenceStore;
  }

  public static void setMenuAccessRepository(LoadUnloadGeneralDetailsFragment instance,
      MenuAccessRepository featureAccessChecker) {
    instance.menuAccessRepository = featureAccessChecker;
  }

  public static void setMetricConversionRepository(LoadUnloadGeneralDetailsFragment instance,
      MetricConversionRepository userPermissions) {
    instance.metricConversionRepository = userPermissions;
  }

  public static void setShipmentCrateRepository(LoadUnloadGeneralDetailsFragment instance,
      ShipmentCrateDao crateRepository) {
    instance.shipmentCrateRepository = crateRepository;
  }

  public static void setShipmentLocationRepository(LoadUnloadGeneralDetailsFragment instance,
      ShipmentLocationRepository shipmentRepository) {
    instance.shipmentLocationRepository = shipmentRepository;
  }

  public static void setUserRepository(LoadUnloadGeneralDetailsFragment instance,
      UserRepository configRepository) {
    instance.userRepository = configRepository;
  }
}
