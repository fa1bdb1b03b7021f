/*
 * Supplies the nine dependencies of GeneralDetailsFragment through Dagger's MembersInjector. A
 * Provider is held for each, create builds the injector from them, and injectMembers reads each
 * provider once and writes the result into a fragment field. Field names on the fragment differ
 * from the provider names, for example the GeneralOrderContract goes into orderManager and the
 * ClientPropertyRepository into middleMileChecker. Two sets of static setters exist, one named
 * after the dependency type and one after the fragment field; both sets write the same nine
 * fields, so either can be used alone.
 */
package com.norvalia.tracknext.ui.orderDetails.fragmentGeneralDetails;

import dagger.MembersInjector;

import javax.inject.Provider;

import unnamed.AnalyticsUtility;
import unnamed.ClientPropertyRepository;
import unnamed.FirebaseUtility;
import unnamed.GeneralOrderContract;
import unnamed.LabelsRepository;
import unnamed.MenuAccessRepository;
import unnamed.MultipleContactsRepository;
import unnamed.PreferencesManager;
import unnamed.UserRepository;

public final class GeneralDetailsFragment_MembersInjector
    implements MembersInjector<GeneralDetailsFragment> {
  /**
   * Each provider is kept until injection time, so values are obtained only when injectMembers
   * runs, not when the injector is built.
   */
  private Provider<LabelsRepository> labelsRepositoryProvider;

  private Provider<ClientPropertyRepository> clientPropertyRepositoryProvider;

  private Provider<AnalyticsUtility> analyticsUtilityProvider;

  private Provider<FirebaseUtility> firebaseUtilityProvider;

  private Provider<UserRepository> userRepositoryProvider;

  private Provider<PreferencesManager> mPreferenceManagerProvider;

  private Provider<GeneralOrderContract> mGeneralPresenterProvider;

  private Provider<MenuAccessRepository> menuAccessRepositoryProvider;

  private Provider<MultipleContactsRepository> multipleContactsRepositoryProvider;

  public GeneralDetailsFragment_MembersInjector(
      Provider<LabelsRepository> labelsRepositoryProvider,
      Provider<ClientPropertyRepository> clientPropertyRepositoryProvider,
      Provider<AnalyticsUtility> analyticsUtilityProvider,
      Provider<FirebaseUtility> firebaseUtilityProvider,
      Provider<UserRepository> userRepositoryProvider,
      Provider<PreferencesManager> mPreferenceManagerProvider,
      Provider<GeneralOrderContract> mGeneralPresenterProvider,
      Provider<MenuAccessRepository> menuAccessRepositoryProvider,
      Provider<MultipleContactsRepository> multipleContactsRepositoryProvider) {
    this.labelsRepositoryProvider = labelsRepositoryProvider;
    this.clientPropertyRepositoryProvider = clientPropertyRepositoryProvider;
    this.analyticsUtilityProvider = analyticsUtilityProvider;
    this.firebaseUtilityProvider = firebaseUtilityProvider;
    this.userRepositoryProvider = userRepositoryProvider;
    this.mPreferenceManagerProvider = mPreferenceManagerProvider;
    this.mGeneralPresenterProvider = mGeneralPresenterProvider;
    this.menuAccessRepositoryProvider = menuAccessRepositoryProvider;
    this.multipleContactsRepositoryProvider = multipleContactsRepositoryProvider;
  }

  /**
   * Calls the constructor with the same nine providers in the same order; that order must match
   * for each provider to reach the right field.
   */
  public static MembersInjector<GeneralDetailsFragment> create(
      Provider<LabelsRepository> labelsRepositoryProvider,
      Provider<ClientPropertyRepository> clientPropertyRepositoryProvider,
      Provider<AnalyticsUtility> analyticsUtilityProvider,
      Provider<FirebaseUtility> firebaseUtilityProvider,
      Provider<UserRepository> userRepositoryProvider,
      Provider<PreferencesManager> mPreferenceManagerProvider,
      Provider<GeneralOrderContract> mGeneralPresenterProvider,
      Provider<MenuAccessRepository> menuAccessRepositoryProvider,
      Provider<MultipleContactsRepository> multipleContactsRepositoryProvider) {
    return new GeneralDetailsFragment_MembersInjector(
        labelsRepositoryProvider,
        clientPropertyRepositoryProvider,
        analyticsUtilityProvider,
        firebaseUtilityProvider,
        userRepositoryProvider,
        mPreferenceManagerProvider,
        mGeneralPresenterProvider,
        menuAccessRepositoryProvider,
        multipleContactsRepositoryProvider);
  }

  /**
   * Injection order differs from the constructor order but all nine fields are set; each setter
   * only assigns, so the order matters only if a provider's get throws, which leaves the later
   * fields null.
   */
  @Override
  public void injectMembers(GeneralDetailsFragment instance) {
    injectAnalyticsUtility(instance, analyticsUtilityProvider.get());
    injectMGeneralPresenter(instance, mGeneralPresenterProvider.get());
    injectMPreferenceManager(instance, mPreferenceManagerProvider.get());
    injectLabelsRepository(instance, labelsRepositoryProvider.get());
    injectFirebaseUtility(instance, firebaseUtilityProvider.get());
    injectMenuAccessRepository(instance, menuAccessRepositoryProvider.get());
    injectUserRepository(instance, userRepositoryProvider.get());
    injectMultipleContactsRepository(instance, multipleContactsRepositoryProvider.get());
    injectClientPropertyRepository(instance, clientPropertyRepositoryProvider.get());
  }

  /**
   * Named after the presenter provider but writes orderManager; injectOrderManager below writes
   * the same field.
   */
  public static void injectMGeneralPresenter(
      GeneralDetailsFragment instance, GeneralOrderContract mGeneralPresenter) {
    instance.orderManager = mGeneralPresenter;
  }

  public static void injectMPreferenceManager(
      GeneralDetailsFragment instance, PreferencesManager mPreferenceManager) {
    // PreferencesManager is kept on the fragment as preferences.
    instance.preferences = mPreferenceManager;
  }

  public static void injectLabelsRepository(
      GeneralDetailsFragment instance, LabelsRepository labelsRepository) {
    // LabelsRepository is kept on the fragment as translator.
    instance.translator = labelsRepository;
  }

  public static void injectFirebaseUtility(
      GeneralDetailsFragment instance, FirebaseUtility firebaseUtility) {
    // FirebaseUtility is kept on the fragment as firebaseProvider.
    instance.firebaseProvider = firebaseUtility;
  }

  public static void injectMenuAccessRepository(
      GeneralDetailsFragment instance, MenuAccessRepository menuAccessRepository) {
    // MenuAccessRepository ends up in featureFlags, so the fragment reads menu access under that
    // name.
    instance.featureFlags = menuAccessRepository;
  }

  public static void injectAnalyticsUtility(
      GeneralDetailsFragment instance, AnalyticsUtility analyticsUtility) {
    instance.analytics = analyticsUtility;
  }

  public static void injectUserRepository(
      GeneralDetailsFragment instance, UserRepository userRepository) {
    // UserRepository is kept on the fragment as userSession.
    instance.userSession = userRepository;
  }

  public static void injectMultipleContactsRepository(
      GeneralDetailsFragment instance, MultipleContactsRepository multipleContactsRepository) {
    instance.contactRepository = multipleContactsRepository;
  }

  public static void injectClientPropertyRepository(
      GeneralDetailsFragment instance, ClientPropertyRepository clientPropertyRepository) {
    // ClientPropertyRepository is stored in middleMileChecker, the name the fragment uses for it.
    instance.middleMileChecker = clientPropertyRepository;
  }

  /**
   * Same effect as injectAnalyticsUtility; calling both just leaves analytics holding the value
   * passed last.
   */
  public static void injectAnalytics(GeneralDetailsFragment instance, AnalyticsUtility analytics) {
    instance.analytics = analytics;
  }

  /**
   * Same field as injectMGeneralPresenter; whichever runs last wins.
   */
  public static void injectOrderManager(GeneralDetailsFragment instance, GeneralOrderContract orderManager) {
    instance.orderManager = orderManager;
  }

  public static void injectPreferences(GeneralDetailsFragment instance, PreferencesManager preferences) {
    instance.preferences = preferences;
  }

  public static void injectTranslator(GeneralDetailsFragment instance, LabelsRepository translator) {
    instance.translator = translator;
  }

  public static void injectFirebaseProvider(GeneralDetailsFragment instance, FirebaseUtility firebaseProvider) {
    instance.firebaseProvider = firebaseProvider;
  }

  public static void injectFeatureFlags(GeneralDetailsFragment instance, MenuAccessRepository featureFlags) {
    instance.featureFlags = featureFlags;
  }

  public static void injectUserSession(GeneralDetailsFragment instance, UserRepository userSession) {
    instance.userSession = userSession;
  }

  public static void injectContactRepository(GeneralDetailsFragment instance, MultipleContactsRepository contactRepository) {
    instance.contactRepository = contactRepository;
  }

  /**
   * Same assignment as injectClientPropertyRepository.
   */
  public static void injectMiddleMileChecker(GeneralDetailsFragment instance, ClientPropertyRepository middleMileChecker) {
    instance.middleMileChecker = middleMileChecker;
  }
}
