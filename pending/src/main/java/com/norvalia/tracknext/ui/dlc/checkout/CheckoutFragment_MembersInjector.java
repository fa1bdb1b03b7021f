/*
 * Fills the dependency fields of a CheckoutFragment through Dagger's MembersInjector contract. The
 * constructor keeps one Provider per dependency. injectMembers later calls get() on each provider
 * in a fixed order and passes the result to a public static setter, which assigns one field on the
 * given fragment. The static setters can also be called on their own, for example to put a test
 * double into a single field. Nothing here checks for null values or caches them between
 * injections.
 */
package com.norvalia.tracknext.ui.dlc.checkout;

import dagger.MembersInjector;

import javax.inject.Provider;

import unnamed.AnalyticsUtility;
import unnamed.ClientPropertyRepository;
import unnamed.FirebaseUtility;
import unnamed.FormStatusRepository;
import unnamed.LabelsRepository;
import unnamed.CheckoutContract;
import unnamed.MenuAccessRepository;
import unnamed.PreferencesManager;
import unnamed.ShipmentImageMapRepository;
import unnamed.ShipmentLocationRepository;
import unnamed.UserRepository;

/**
 * Assigns twelve fields on CheckoutFragment from providers. Field names often differ from their
 * types: ShipmentImageMapRepository goes to epodManager, CheckoutPresenter to shipmentRepository,
 * ClientPropertyRepository to featureFlags, and CheckoutContract to shipmentService. Trace by
 * type, not by name.
 */
public final class CheckoutFragment_MembersInjector implements MembersInjector<CheckoutFragment> {
  /**
   * Each provider field is written once, in the constructor, and read only by injectMembers, which
   * calls get() on it every time it runs.
   */
  private Provider<UserRepository> userRepositoryProvider;

  private Provider<ShipmentImageMapRepository> shipmentImageMapRepositoryProvider;

  private Provider<FirebaseUtility> firebaseUtilityProvider;

  private Provider<CheckoutPresenter> checkoutPresenterProvider;

  private Provider<ClientPropertyRepository> clientPropertyRepositoryProvider;

  private Provider<FormStatusRepository> formStatusRepositoryProvider;

  private Provider<AnalyticsUtility> analyticsUtilityProvider;

  private Provider<LabelsRepository> labelsRepositoryProvider;

  private Provider<MenuAccessRepository> menuAccessRepositoryProvider;

  private Provider<ShipmentLocationRepository> shipmentLocationRepositoryProvider;

  /**
   * This provider is typed CheckoutContract even though its name suggests the presenter. The
   * concrete CheckoutPresenter comes from checkoutPresenterProvider above, and the two values go
   * into different fields.
   */
  private Provider<CheckoutContract> mCheckoutPresenterProvider;

  private Provider<PreferencesManager> mPreferencesManagerProvider;

  /**
   * Providers are only stored here. Nothing is resolved until injectMembers runs.
   */
  public CheckoutFragment_MembersInjector(
      Provider<UserRepository> userRepositoryProvider,
      Provider<ShipmentImageMapRepository> shipmentImageMapRepositoryProvider,
      Provider<FirebaseUtility> firebaseUtilityProvider,
      Provider<CheckoutPresenter> checkoutPresenterProvider,
      Provider<ClientPropertyRepository> clientPropertyRepositoryProvider,
      Provider<FormStatusRepository> formStatusRepositoryProvider,
      Provider<AnalyticsUtility> analyticsUtilityProvider,
      Provider<LabelsRepository> labelsRepositoryProvider,
      Provider<MenuAccessRepository> menuAccessRepositoryProvider,
      Provider<ShipmentLocationRepository> shipmentLocationRepositoryProvider,
      Provider<CheckoutContract> mCheckoutPresenterProvider,
      Provider<PreferencesManager> mPreferencesManagerProvider
  ) {
    // Every parameter has a different Provider type, and Java generics are invariant. Passing two
    // arguments in the wrong order therefore fails to compile instead of filling the wrong field.
    // A null provider is stored without complaint and only fails later, when injectMembers calls
    // get() on it.
    this.userRepositoryProvider = userRepositoryProvider;
    this.shipmentImageMapRepositoryProvider = shipmentImageMapRepositoryProvider;
    this.firebaseUtilityProvider = firebaseUtilityProvider;
    this.checkoutPresenterProvider = checkoutPresenterProvider;
    this.clientPropertyRepositoryProvider = clientPropertyRepositoryProvider;
    this.formStatusRepositoryProvider = formStatusRepositoryProvider;
    this.analyticsUtilityProvider = analyticsUtilityProvider;
    this.labelsRepositoryProvider = labelsRepositoryProvider;
    this.menuAccessRepositoryProvider = menuAccessRepositoryProvider;
    this.shipmentLocationRepositoryProvider = shipmentLocationRepositoryProvider;
    this.mCheckoutPresenterProvider = mCheckoutPresenterProvider;
    this.mPreferencesManagerProvider = mPreferencesManagerProvider;
  }

  /**
   * Every call resolves all twelve providers again. Injecting the same fragment twice can replace
   * its fields with new instances, depending on how each provider is scoped. If a get() throws
   * partway through, the fields set before it keep their new values and the later fields are left
   * as they were.
   */
  @Override
  public void injectMembers(CheckoutFragment instance) {
    // The order below is the order in which fields are filled. Each setter is a plain assignment,
    // so no field's value depends on another field having been set first.
    injectUserRepository(instance, userRepositoryProvider.get());
    injectShipmentImageMapRepository(instance, shipmentImageMapRepositoryProvider.get());
    injectFirebaseUtility(instance, firebaseUtilityProvider.get());
    injectCheckoutPresenter(instance, checkoutPresenterProvider.get());
    injectClientPropertyRepository(instance, clientPropertyRepositoryProvider.get());
    injectFormStatusRepository(instance, formStatusRepositoryProvider.get());
    injectAnalyticsUtility(instance, analyticsUtilityProvider.get());
    injectLabelsRepository(instance, labelsRepositoryProvider.get());
    injectMenuAccessRepository(instance, menuAccessRepositoryProvider.get());
    injectShipmentLocationRepository(instance, shipmentLocationRepositoryProvider.get());
    // The CheckoutContract goes to shipmentService, while the earlier CheckoutPresenter went to
    // shipmentRepository. Whether these two references point to the same object is decided by the
    // bindings behind the two providers, not by this class.
    injectMCheckoutPresenter(instance, mCheckoutPresenterProvider.get());
    injectMPreferencesManager(instance, mPreferencesManagerProvider.get());
  }

  /**
   * The static setters can set a single field without building the injector.
   */
  public static void injectUserRepository(CheckoutFragment instance, UserRepository userSession) {
    instance.userSession = userSession;
  }

  public static void injectShipmentImageMapRepository(
      CheckoutFragment instance,
      ShipmentImageMapRepository epodManager) {
    instance.epodManager = epodManager;
  }

  public static void injectFirebaseUtility(CheckoutFragment instance,
      FirebaseUtility firebaseManager) {
    instance.firebaseManager = firebaseManager;
  }

  /**
   * Despite the field name, shipmentRepository holds the CheckoutPresenter.
   */
  public static void injectCheckoutPresenter(CheckoutFragment instance,
      CheckoutPresenter shipmentRepository) {
    instance.shipmentRepository = shipmentRepository;
  }

  /**
   * featureFlags holds the ClientPropertyRepository.
   */
  public static void injectClientPropertyRepository(CheckoutFragment instance,
      ClientPropertyRepository featureFlags) {
    instance.featureFlags = featureFlags;
  }

  public static void injectFormStatusRepository(CheckoutFragment instance,
      FormStatusRepository formRepository) {
    instance.formRepository = formRepository;
  }

  public static void injectAnalyticsUtility(CheckoutFragment instance,
      AnalyticsUtility analytics) {
    instance.analytics = analytics;
  }

  public static void injectLabelsRepository(CheckoutFragment instance,
      LabelsRepository labelsRepository) {
    instance.labelsRepository = labelsRepository;
  }

  public static void injectMenuAccessRepository(CheckoutFragment instance,
      MenuAccessRepository accessControl) {
    instance.accessControl = accessControl;
  }

  public static void injectShipmentLocationRepository(CheckoutFragment instance,
      ShipmentLocationRepository shipmentLocationRepository) {
    instance.shipmentLocationRepository = shipmentLocationRepository;
  }

  /**
   * This field, shipmentService, is separate from the CheckoutPresenter stored in
   * shipmentRepository.
   */
  public static void injectMCheckoutPresenter(CheckoutFragment instance,
      CheckoutContract shipmentService) {
    instance.shipmentService = shipmentService;
  }

  /**
   * preferences holds the PreferencesManager.
   */
  public static void injectMPreferencesManager(CheckoutFragment instance,
      PreferencesManager preferences) {
    instance.preferences = preferences;
  }

  /**
   * This is a second setter for userSession, named after the field instead of the type. It writes
   * the same field as injectUserRepository, so whichever of the two runs last decides the value.
   */
  public static void injectUserSession(CheckoutFragment instance, UserRepository userSession) {
    instance.userSession = userSession;
  }

  /**
   * This writes the same preferences field as injectMPreferencesManager and takes the same
   * PreferencesManager type, so the two setters can be used interchangeably.
   */
  public static void injectPreferences(CheckoutFragment instance, PreferencesManager preferences) {
    instance.preferences = preferences;
  }

  /**
   * This writes accessControl, the same field that injectMenuAccessRepository sets.
   */
  public static void injectAccessControl(CheckoutFragment instance, MenuAccessRepository accessControl) {
    instance.accessControl = accessControl;
  }

  /**
   * This setter and the analytics, featureFlags and formRepository setters below each duplicate a
   * type-named setter above. A later call simply overwrites the earlier value.
   */
  public static void injectFirebaseManager(CheckoutFragment instance, FirebaseUtility firebaseManager) {
    instance.firebaseManager = firebaseManager;
  }

  public static void injectEpodManager(CheckoutFragment instance, ShipmentImageDao2 epodManager) {
    instance.epodManager = epodManager;
  }

  public static void injectAnalytics(CheckoutFragment instance, AnalyticsUtility analytics) {
    instance.analytics = analytics;
  }

  public static void injectFeatureFlags(CheckoutFragment instance, ClientPropertyRepository featureFlags) {
    instance.featureFlags = featureFlags;
  }

  public static void injectFormRepository(CheckoutFragment instance, FormStatusRepository formRepository) {
    instance.formRepository = formRepository;
  }

  public static void injectShipmentLocationRepository(CheckoutFragment instance, ShipmentLocationRepository2 shipmentLocationRepository) {
    instance.shipmentLocationRepository = shipmentLocationRepository;
  }

  /**
   * This takes the concrete CheckoutPresenter for shipmentRepository, while injectShipmentService
   * below takes the CheckoutContract for shipmentService. A test that sets only one of the two
   * leaves the other field untouched.
   */
  public static void injectShipmentRepository(CheckoutFragment instance, CheckoutPresenter shipmentRepository) {
    instance.shipmentRepository = shipmentRepository;
  }

  public static void injectShipmentService(CheckoutFragment instance, CheckoutContract shipmentService) {
    instance.shipmentService = shipmentService;
  }
}
