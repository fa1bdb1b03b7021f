/*
 * Dagger members injector for PaymentFragment. It keeps nine providers, and injectMembers asks
 * each one for an instance and writes it into one fragment field through a static helper. Provider
 * types map to fields whose names do not follow them: for example, ShipmentLocationRepository2
 * goes to paymentPresenter and PaymentCondition to loadUnloadManager. Every field has two helpers,
 * one named after the provider and one after the field, and both perform the same assignment.
 */
package com.norvalia.tracknext.ui.dlc.payment;

import dagger.MembersInjector;

import unnamed.AnalyticsUtility;
import unnamed.ClientPropertyRepository;
import unnamed.FirebaseUtility;
import unnamed.LabelsRepository;
import unnamed.MenuAccessRepository;
import unnamed.PreferencesManager;
import unnamed.ShipmentLocationRepository2;
import unnamed.UserRepository;

/**
 * This class provides a static method to inject a {@link PaymentFragment} with required dependencies.
 **/
public final class PaymentFragment_MembersInjector implements MembersInjector<PaymentFragment> {
  /**
   * Providers are kept as passed to the constructor and are read only inside injectMembers.
   */
  private javax.inject.Provider<AnalyticsUtility> analyticsUtilityProvider;

  private javax.inject.Provider<PreferencesManager> mPreferencesManagerProvider;

  private javax.inject.Provider<ShipmentLocationRepository2> shipmentLocationRepositoryProvider;

  private javax.inject.Provider<LabelsRepository> labelsRepositoryProvider;

  private javax.inject.Provider<PaymentCondition> mPresenterProvider;

  private javax.inject.Provider<ClientPropertyRepository> clientPropertyRepositoryProvider;

  private javax.inject.Provider<MenuAccessRepository> menuAccessRepositoryProvider;

  private javax.inject.Provider<UserRepository> userRepositoryProvider;

  private javax.inject.Provider<FirebaseUtility> firebaseUtilityProvider;

  /**
   * Only stores the providers. A null provider surfaces as a NullPointerException when
   * injectMembers calls get on it.
   */
  public PaymentFragment_MembersInjector(javax.inject.Provider<AnalyticsUtility> analyticsUtilityProvider,
      javax.inject.Provider<PreferencesManager> mPreferencesManagerProvider,
      javax.inject.Provider<ShipmentLocationRepository2> shipmentLocationRepositoryProvider,
      javax.inject.Provider<LabelsRepository> labelsRepositoryProvider,
      javax.inject.Provider<PaymentCondition> mPresenterProvider,
      javax.inject.Provider<ClientPropertyRepository> clientPropertyRepositoryProvider,
      javax.inject.Provider<MenuAccessRepository> menuAccessRepositoryProvider,
      javax.inject.Provider<UserRepository> userRepositoryProvider,
      javax.inject.Provider<FirebaseUtility> firebaseUtilityProvider) {
    this.analyticsUtilityProvider = analyticsUtilityProvider;
    this.mPreferencesManagerProvider = mPreferencesManagerProvider;
    this.shipmentLocationRepositoryProvider = shipmentLocationRepositoryProvider;
    this.labelsRepositoryProvider = labelsRepositoryProvider;
    this.mPresenterProvider = mPresenterProvider;
    this.clientPropertyRepositoryProvider = clientPropertyRepositoryProvider;
    this.menuAccessRepositoryProvider = menuAccessRepositoryProvider;
    this.userRepositoryProvider = userRepositoryProvider;
    this.firebaseUtilityProvider = firebaseUtilityProvider;
  }

  /**
   * Assignments follow the provider order, analytics first and FirebaseUtility last. Each get runs
   * once per call, and a provider that throws leaves the later fields untouched.
   */
  @Override
  public void injectMembers(PaymentFragment instance) {
    injectAnalyticsUtility(instance, analyticsUtilityProvider.get());
    // PreferencesManager becomes injectedProvider and LabelsRepository becomes languageManager.
    // The other renamed pairings are ClientPropertyRepository to injectedRepository and
    // UserRepository to userSession.
    injectMPreferencesManager(instance, mPreferencesManagerProvider.get());
    injectShipmentLocationRepository(instance, shipmentLocationRepositoryProvider.get());
    injectLabelsRepository(instance, labelsRepositoryProvider.get());
    injectMPresenter(instance, mPresenterProvider.get());
    injectClientPropertyRepository(instance, clientPropertyRepositoryProvider.get());
    injectMenuAccessRepository(instance, menuAccessRepositoryProvider.get());
    injectUserRepository(instance, userRepositoryProvider.get());
    injectFirebaseUtility(instance, firebaseUtilityProvider.get());
  }

  public static void injectAnalyticsUtility(PaymentFragment instance,
      AnalyticsUtility analyticsTracker) {
    instance.analyticsTracker = analyticsTracker;
  }

  public static void injectMPreferencesManager(PaymentFragment instance,
      PreferencesManager injectedProvider) {
    instance.injectedProvider = injectedProvider;
  }

  /**
   * The repository is stored under the name paymentPresenter, while the PaymentCondition instance
   * goes to loadUnloadManager in injectMPresenter.
   */
  public static void injectShipmentLocationRepository(PaymentFragment instance,
      ShipmentLocationRepository2 paymentPresenter) {
    instance.paymentPresenter = paymentPresenter;
  }

  public static void injectLabelsRepository(PaymentFragment instance,
      LabelsRepository languageManager) {
    instance.languageManager = languageManager;
  }

  public static void injectMPresenter(PaymentFragment instance, PaymentCondition loadUnloadManager) {
    instance.loadUnloadManager = loadUnloadManager;
  }

  public static void injectClientPropertyRepository(PaymentFragment instance,
      ClientPropertyRepository injectedRepository) {
    instance.injectedRepository = injectedRepository;
  }

  public static void injectMenuAccessRepository(PaymentFragment instance,
      MenuAccessRepository featureFlags) {
    instance.featureFlags = featureFlags;
  }

  public static void injectUserRepository(PaymentFragment instance, UserRepository userSession) {
    instance.userSession = userSession;
  }

  public static void injectFirebaseUtility(PaymentFragment instance, FirebaseUtility firebaseProvider) {
    instance.firebaseProvider = firebaseProvider;
  }

  /**
   * This helper and injectFirebaseUtility assign the same field. From here down, each helper is
   * named after its field and repeats one of the helpers above, so callers can use either name.
   */
  public static void injectFirebaseProvider(PaymentFragment instance, FirebaseUtility firebaseProvider) {
    instance.firebaseProvider = firebaseProvider;
  }

  public static void injectLanguageManager(PaymentFragment instance, LabelsRepository languageManager) {
    instance.languageManager = languageManager;
  }

  public static void injectInjectedRepository(PaymentFragment instance, ClientPropertyRepository injectedRepository) {
    instance.injectedRepository = injectedRepository;
  }

  public static void injectUserSession(PaymentFragment instance, UserRepository userSession) {
    instance.userSession = userSession;
  }

  public static void injectInjectedProvider(PaymentFragment instance, PreferencesManager injectedProvider) {
    instance.injectedProvider = injectedProvider;
  }

  public static void injectLoadUnloadManager(PaymentFragment instance, PaymentCondition loadUnloadManager) {
    instance.loadUnloadManager = loadUnloadManager;
  }

  public static void injectAnalyticsTracker(PaymentFragment instance, AnalyticsUtility analyticsTracker) {
    instance.analyticsTracker = analyticsTracker;
  }

  public static void injectFeatureFlags(PaymentFragment instance, MenuAccessRepository featureFlags) {
    instance.featureFlags = featureFlags;
  }

  /**
   * The field-named counterpart of injectShipmentLocationRepository, taking the same
   * ShipmentLocationRepository2 type.
   */
  public static void injectPaymentPresenter(PaymentFragment instance, ShipmentLocationRepository2 paymentPresenter) {
    instance.paymentPresenter = paymentPresenter;
  }
}
