/*
 * Fills an EpodPreviewActivityCamera2's dependency fields from twelve Dagger providers, the same
 * set EpodPreviewActivityInjector takes minus CompletedOrderRepository. The constructor stores the
 * providers. injectMembers asks each for a value once and hands it to a public static setter that
 * assigns one field on the activity. Field names on this activity differ from the setter names and
 * often from the names EpodPreviewActivityInjector writes, so each setter body shows where a
 * dependency lands.
 */
package com.norvalia.tracknext.ui.dlc.epod.preview;

import dagger.MembersInjector;

import javax.inject.Provider;

import unnamed.AnalyticsUtility;
import unnamed.ClientPropertyRepository;
import unnamed.FormBuilderImageRepository;
import unnamed.LabelsRepository;
import unnamed.MenuAccessRepository;
import unnamed.OdometerDao2;
import unnamed.OdometerStatusRepository;
import unnamed.PreferencesManager;
import unnamed.ShipmentImageDao2;
import unnamed.ShipmentLocationDao2;
import unnamed.ShipmentLocationRepository2;
import unnamed.UserRepository;

public final class EpodPreviewCamera2Injector implements MembersInjector<EpodPreviewActivityCamera2> {
  /**
   * Providers are kept without null checks; a null one fails only when injectMembers calls get()
   * on it.
   */
  private Provider<ClientPropertyRepository> clientPropertyRepositoryProvider;

  private Provider<FormBuilderImageRepository> formBuilderImageRepositoryProvider;

  private Provider<LabelsRepository> labelsRepositoryProvider;

  private Provider<MenuAccessRepository> menuAccessRepositoryProvider;

  private Provider<OdometerDao2> odometerRepositoryProvider;

  private Provider<PreferencesManager> preferencesManagerProvider;

  private Provider<AnalyticsUtility> analyticsUtilityProvider;

  /**
   * Typed ShipmentImageDao2 despite the repository-style name; its value ends up in epodDao.
   */
  private Provider<ShipmentImageDao2> shipmentImageMapRepositoryProvider;

  /**
   * Yields a ShipmentLocationDao2, which setShipmentStatusRepository writes to shipmentDao.
   */
  private Provider<ShipmentLocationDao2> shipmentStatusRepositoryProvider;

  private Provider<UserRepository> userRepositoryProvider;

  private Provider<OdometerStatusRepository> odometerStatusRepositoryProvider;

  private Provider<ShipmentLocationRepository2> shipmentLocationRepositoryProvider;

  public EpodPreviewCamera2Injector(Provider<ClientPropertyRepository> clientPropertyRepositoryProvider,
      Provider<FormBuilderImageRepository> formBuilderImageRepositoryProvider,
      Provider<LabelsRepository> labelsRepositoryProvider,
      Provider<MenuAccessRepository> menuAccessRepositoryProvider,
      Provider<OdometerDao2> odometerRepositoryProvider,
      Provider<PreferencesManager> preferencesManagerProvider,
      Provider<AnalyticsUtility> analyticsUtilityProvider,
      Provider<ShipmentImageDao2> shipmentImageMapRepositoryProvider,
      Provider<ShipmentLocationDao2> shipmentStatusRepositoryProvider,
      Provider<UserRepository> userRepositoryProvider,
      Provider<OdometerStatusRepository> odometerStatusRepositoryProvider,
      Provider<ShipmentLocationRepository2> shipmentLocationRepositoryProvider) {
    this.clientPropertyRepositoryProvider = clientPropertyRepositoryProvider;
    this.formBuilderImageRepositoryProvider = formBuilderImageRepositoryProvider;
    this.labelsRepositoryProvider = labelsRepositoryProvider;
    this.menuAccessRepositoryProvider = menuAccessRepositoryProvider;
    this.odometerRepositoryProvider = odometerRepositoryProvider;
    this.preferencesManagerProvider = preferencesManagerProvider;
    this.analyticsUtilityProvider = analyticsUtilityProvider;
    this.shipmentImageMapRepositoryProvider = shipmentImageMapRepositoryProvider;
    this.shipmentStatusRepositoryProvider = shipmentStatusRepositoryProvider;
    this.userRepositoryProvider = userRepositoryProvider;
    this.odometerStatusRepositoryProvider = odometerStatusRepositoryProvider;
    this.shipmentLocationRepositoryProvider = shipmentLocationRepositoryProvider;
  }

  @Override
  public void injectMembers(EpodPreviewActivityCamera2 instance) {  
    setAnalyticsUtility(instance, analyticsUtilityProvider.get());
    setLabelsRepository(instance, labelsRepositoryProvider.get());
    setShipmentImageMapRepository(instance, shipmentImageMapRepositoryProvider.get());
    setFormBuilderImageRepository(instance, formBuilderImageRepositoryProvider.get());
    setOdometerStatusRepository(instance, odometerStatusRepositoryProvider.get());
    setOdometerRepository(instance, odometerRepositoryProvider.get());
    setShipmentStatusRepository(instance, shipmentStatusRepositoryProvider.get());
    setPreferencesManager(instance, preferencesManagerProvider.get());
    setUserRepository(instance, userRepositoryProvider.get());
    setShipmentLocationRepository(instance, shipmentLocationRepositoryProvider.get());
    setMenuAccessRepository(instance, menuAccessRepositoryProvider.get());
    setClientPropertyRepository(instance, clientPropertyRepositoryProvider.get());
  }

  /**
   * Analytics goes to a field named analytics here but analyticsTracker on EpodPreviewActivity, so
   * the two activities expose the same dependency under different field names.
   */
  public static void setAnalyticsUtility(EpodPreviewActivityCamera2 instance, AnalyticsUtility analyticsUtility) {
    instance.analytics = analyticsUtility;
  }

  public static void setClientPropertyRepository(EpodPreviewActivityCamera2 instance, ClientPropertyRepository clientPropertyRepository) {
    // ClientPropertyRepository lands in settings, and in the setters below LabelsRepository lands
    // in translator and MenuAccessRepository in accessControl.
    instance.settings = clientPropertyRepository;
  }

  public static void setFormBuilderImageRepository(EpodPreviewActivityCamera2 instance, FormBuilderImageRepository formBuilderImageRepository) {
    instance.formImageDao = formBuilderImageRepository;
  }

  public static void setLabelsRepository(EpodPreviewActivityCamera2 instance, LabelsRepository labelsRepository) {
    instance.translator = labelsRepository;
  }

  public static void setMenuAccessRepository(EpodPreviewActivityCamera2 instance, MenuAccessRepository menuAccessRepository) {
    instance.accessControl = menuAccessRepository;
  }

  public static void setOdometerRepository(EpodPreviewActivityCamera2 instance, OdometerDao2 odometerRepository) {
    instance.odometerDao = odometerRepository;
  }

  public static void setOdometerStatusRepository(EpodPreviewActivityCamera2 instance, OdometerStatusRepository odometerStatusRepository) {
    // serverClock, formImageDao, odometerDao and preferences are the field names this activity
    // shares with EpodPreviewActivity for the same types.
    instance.serverClock = odometerStatusRepository;
  }

  public static void setPreferencesManager(EpodPreviewActivityCamera2 instance, PreferencesManager preferencesManager) {
    instance.preferences = preferencesManager;
  }

  public static void setShipmentImageMapRepository(EpodPreviewActivityCamera2 instance, ShipmentImageDao2 shipmentImageMapRepository) {
    instance.epodDao = shipmentImageMapRepository;
  }

  public static void setShipmentLocationRepository(EpodPreviewActivityCamera2 instance, ShipmentLocationRepository2 shipmentLocationRepository) {
    // ShipmentLocationRepository2 goes to shipmentLocation here; on EpodPreviewActivity the same
    // type goes to shipmentDao, which on this activity holds the ShipmentLocationDao2 set below.
    instance.shipmentLocation = shipmentLocationRepository;
  }

  public static void setShipmentStatusRepository(EpodPreviewActivityCamera2 instance, ShipmentLocationDao2 shipmentStatusRepository) {
    instance.shipmentDao = shipmentStatusRepository;
  }

  public static void setUserRepository(EpodPreviewActivityCamera2 instance, UserRepository userRepository) {
    // UserRepository is stored as userSession; no setter in this class writes a
    // CompletedOrderRepository.
    instance.userSession = userRepository;
  }
}
