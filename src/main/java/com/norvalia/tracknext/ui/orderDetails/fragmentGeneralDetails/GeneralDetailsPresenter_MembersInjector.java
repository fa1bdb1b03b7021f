/*
 * Fills the fourteen dependency fields of GeneralOrderPresenter through Dagger's MembersInjector.
 * The constructor stores one Provider per dependency, and injectMembers takes a value from each
 * and passes it to a static setter that writes one field. Several field names differ from their
 * types, for instance ApiDataSource goes into httpClient, LabelsRepository into stringProvider and
 * MenuAccessRepository into featureToggles. The presenter's fields stay null until injectMembers
 * has run, so the presenter must not be used before that; each static setter can also be called on
 * its own to set a single field.
 */
package com.norvalia.tracknext.ui.orderDetails.fragmentGeneralDetails;

import android.content.Context;

import dagger.MembersInjector;

import javax.inject.Provider;

import unnamed.ApiDataSource;
import unnamed.ClientPropertyRepository;
import unnamed.FirebaseUtility;
import unnamed.FormBuilderRepository;
import unnamed.FormStatusRepository;
import unnamed.GeneralOrderView;
import unnamed.LabelsRepository;
import unnamed.MenuAccessRepository;
import unnamed.OfflineRepository;
import unnamed.PreferencesManager;
import unnamed.ShipmentLocationDao2;
import unnamed.ShipmentLocationRepository2;
import unnamed.UserRepository;

public final class GeneralDetailsPresenter_MembersInjector
    implements MembersInjector<GeneralOrderPresenter> {
  /**
   * This provider supplies a ShipmentLocationDao2, which ends up in shipmentStatusRepo; the next
   * one supplies the ShipmentLocationRepository2 for shipmentLocationRepo.
   */
  private Provider<ShipmentLocationDao2> shipmentStatusRepositoryProvider;

  private Provider<ShipmentLocationRepository2> shipmentLocationRepositoryProvider;

  private Provider<UserRepository> userRepositoryProvider;

  private Provider<MenuAccessRepository> menuAccessRepositoryProvider;

  private Provider<OfflineRepository> offlineRepositoryProvider;

  private Provider<ClientPropertyRepository> clientPropertyRepositoryProvider;

  private Provider<PreferencesManager> mPreferenceManagerProvider;

  private Provider<FormBuilderRepository> formBuilderRepositoryProvider;

  private Provider<FormStatusRepository> formStatusRepositoryProvider;

  private Provider<ApiDataSource> apiDataSourceProvider;

  private Provider<LabelsRepository> labelsRepositoryProvider;

  private Provider<Context> contextProvider;

  private Provider<FirebaseUtility> firebaseUtilityProvider;

  /**
   * Supplies the GeneralOrderView; like every other provider it is read once per injectMembers
   * call.
   */
  private Provider<GeneralOrderView> mViewProvider;

  /**
   * Parameters are only stored here; no provider is called until injectMembers.
   */
  public GeneralDetailsPresenter_MembersInjector(
      Provider<ShipmentLocationDao2> shipmentStatusRepositoryProvider,
      Provider<ShipmentLocationRepository2> shipmentLocationRepositoryProvider,
      Provider<UserRepository> userRepositoryProvider,
      Provider<MenuAccessRepository> menuAccessRepositoryProvider,
      Provider<OfflineRepository> offlineRepositoryProvider,
      Provider<ClientPropertyRepository> clientPropertyRepositoryProvider,
      Provider<PreferencesManager> mPreferenceManagerProvider,
      Provider<FormBuilderRepository> formBuilderRepositoryProvider,
      Provider<FormStatusRepository> formStatusRepositoryProvider,
      Provider<ApiDataSource> apiDataSourceProvider,
      Provider<LabelsRepository> labelsRepositoryProvider,
      Provider<Context> contextProvider,
      Provider<FirebaseUtility> firebaseUtilityProvider,
      Provider<GeneralOrderView> mViewProvider) {
    this.shipmentStatusRepositoryProvider = shipmentStatusRepositoryProvider;
    this.shipmentLocationRepositoryProvider = shipmentLocationRepositoryProvider;
    this.userRepositoryProvider = userRepositoryProvider;
    this.menuAccessRepositoryProvider = menuAccessRepositoryProvider;
    this.offlineRepositoryProvider = offlineRepositoryProvider;
    this.clientPropertyRepositoryProvider = clientPropertyRepositoryProvider;
    this.mPreferenceManagerProvider = mPreferenceManagerProvider;
    this.formBuilderRepositoryProvider = formBuilderRepositoryProvider;
    this.formStatusRepositoryProvider = formStatusRepositoryProvider;
    this.apiDataSourceProvider = apiDataSourceProvider;
    this.labelsRepositoryProvider = labelsRepositoryProvider;
    this.contextProvider = contextProvider;
    this.firebaseUtilityProvider = firebaseUtilityProvider;
    this.mViewProvider = mViewProvider;
  }

  /**
   * The location repository is set before the status DAO and the context last; each setter only
   * assigns, so the order matters only if a provider's get throws, leaving the remaining fields
   * null.
   */
  @Override
  public void injectMembers(GeneralOrderPresenter instance) {
    injectShipmentLocationRepository(instance, shipmentLocationRepositoryProvider.get());
    injectShipmentStatusRepository(instance, shipmentStatusRepositoryProvider.get());
    injectUserRepository(instance, userRepositoryProvider.get());
    injectMenuAccessRepository(instance, menuAccessRepositoryProvider.get());
    injectOfflineRepository(instance, offlineRepositoryProvider.get());
    injectClientPropertyRepository(instance, clientPropertyRepositoryProvider.get());
    injectLabelsRepository(instance, labelsRepositoryProvider.get());
    injectFormStatusRepository(instance, formStatusRepositoryProvider.get());
    injectApiDataSource(instance, apiDataSourceProvider.get());
    injectPreferenceManager(instance, mPreferenceManagerProvider.get());
    injectView(instance, mViewProvider.get());
    injectFormBuilderRepository(instance, formBuilderRepositoryProvider.get());
    injectFirebaseUtility(instance, firebaseUtilityProvider.get());
    injectContext(instance, contextProvider.get());
  }

  public static void injectShipmentStatusRepository(
      GeneralOrderPresenter instance, ShipmentLocationDao2 shipmentStatusRepo) {
    instance.shipmentStatusRepo = shipmentStatusRepo;
  }

  public static void injectShipmentLocationRepository(
      GeneralOrderPresenter instance, ShipmentLocationRepository2 shipmentLocationRepo) {
    // The two shipment fields take different types, so the location repository and the status DAO
    // cannot be swapped between them without a compile error.
    instance.shipmentLocationRepo = shipmentLocationRepo;
  }

  public static void injectUserRepository(
      GeneralOrderPresenter instance, UserRepository userRepo) {
    // UserRepository is kept on the presenter as userRepo.
    instance.userRepo = userRepo;
  }

  public static void injectMenuAccessRepository(
      GeneralOrderPresenter instance, MenuAccessRepository featureToggles) {
    instance.featureToggles = featureToggles;
  }

  public static void injectOfflineRepository(
      GeneralOrderPresenter instance, OfflineRepository offlineRepository) {
    instance.offlineRepository = offlineRepository;
  }

  public static void injectClientPropertyRepository(
      GeneralOrderPresenter instance, ClientPropertyRepository clientPropertyRepo) {
    // ClientPropertyRepository is kept on the presenter as clientPropertyRepo.
    instance.clientPropertyRepo = clientPropertyRepo;
  }

  public static void injectLabelsRepository(
      GeneralOrderPresenter instance, LabelsRepository stringProvider) {
    instance.stringProvider = stringProvider;
  }

  public static void injectFormStatusRepository(
      GeneralOrderPresenter instance, FormStatusRepository formStatusRepo) {
    // FormStatusRepository is kept on the presenter as formStatusRepo.
    instance.formStatusRepo = formStatusRepo;
  }

  public static void injectApiDataSource(
      GeneralOrderPresenter instance, ApiDataSource httpClient) {
    instance.httpClient = httpClient;
  }

  public static void injectPreferenceManager(
      GeneralOrderPresenter instance, PreferencesManager preferenceManager) {
    // Named for the preference manager but writes the presenter's preferences field.
    instance.preferences = preferenceManager;
  }

  public static void injectView(GeneralOrderPresenter instance, GeneralOrderView view) {
    // The GeneralOrderView reaches the presenter by injection like any other dependency, through
    // the view field.
    instance.view = view;
  }

  public static void injectFormBuilderRepository(
      GeneralOrderPresenter instance, FormBuilderRepository formBuilderRepository) {
    instance.formBuilderRepository = formBuilderRepository;
  }

  public static void injectFirebaseUtility(
      GeneralOrderPresenter instance, FirebaseUtility firebaseUtility) {
    instance.firebaseUtility = firebaseUtility;
  }

  public static void injectContext(GeneralOrderPresenter instance, Context context) {
    // Context is the last value written by injectMembers.
    instance.context = context;
  }
}
