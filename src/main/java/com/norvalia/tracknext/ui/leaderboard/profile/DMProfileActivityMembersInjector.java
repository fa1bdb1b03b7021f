/*
 * Dagger members injector for the profile activity. It holds one provider per dependency, and
 * injectMembers takes a value from each provider and writes it into the activity through the
 * static setters. The target fields carry other names than their types: the labels repository goes
 * to translator, the user repository to session, the menu access repository to featureFlags,
 * preferences to preferences and analytics to analytics.
 */
package com.norvalia.tracknext.ui.leaderboard.profile;

import dagger.MembersInjector;

import javax.inject.Provider;

import unnamed.AnalyticsUtility;
import unnamed.LabelsRepository;
import unnamed.MenuAccessRepository;
import unnamed.PreferencesManager;
import unnamed.UserRepository;

public final class DMProfileActivityMembersInjector implements MembersInjector<DMProfileActivity> {
  private Provider<AnalyticsUtility> analyticsUtilityProvider;

  private Provider<LabelsRepository> labelsRepositoryProvider;

  private Provider<PreferencesManager> mPreferencesManagerProvider;

  private Provider<MenuAccessRepository> menuAccessRepositoryProvider;

  private Provider<UserRepository> userRepositoryProvider;

  public DMProfileActivityMembersInjector(Provider<AnalyticsUtility> analyticsUtilityProvider,
      Provider<LabelsRepository> labelsRepositoryProvider,
      Provider<PreferencesManager> mPreferencesManagerProvider,
      Provider<MenuAccessRepository> menuAccessRepositoryProvider,
      Provider<UserRepository> userRepositoryProvider) {
    this.analyticsUtilityProvider = analyticsUtilityProvider;
    this.labelsRepositoryProvider = labelsRepositoryProvider;
    this.mPreferencesManagerProvider = mPreferencesManagerProvider;
    this.menuAccessRepositoryProvider = menuAccessRepositoryProvider;
    this.userRepositoryProvider = userRepositoryProvider;
  }

  /**
   * A static factory that only forwards the five providers to the constructor, in the same order.
   */
  public static MembersInjector<DMProfileActivity> create(
      Provider<AnalyticsUtility> analyticsUtilityProvider,
      Provider<LabelsRepository> labelsRepositoryProvider,
      Provider<PreferencesManager> mPreferencesManagerProvider,
      Provider<MenuAccessRepository> menuAccessRepositoryProvider,
      Provider<UserRepository> userRepositoryProvider) {
    return new DMProfileActivityMembersInjector(analyticsUtilityProvider, labelsRepositoryProvider,
        mPreferencesManagerProvider, menuAccessRepositoryProvider, userRepositoryProvider);
  }

  /**
   * Each setter writes a single field and does not depend on the others. The order only decides
   * when each provider's get is called, and the user repository is fetched before the menu access
   * repository.
   */
  @Override
  public void injectMembers(DMProfileActivity instance) {
    setAnalyticsUtility(instance, analyticsUtilityProvider.get());
    setLabelsRepository(instance, labelsRepositoryProvider.get());
    setPreferencesManager(instance, mPreferencesManagerProvider.get());
    setUserRepository(instance, userRepositoryProvider.get());
    setMenuAccessRepository(instance, menuAccessRepositoryProvider.get());
  }

  /**
   * The setters are public and static, so one field can be set without building an injector.
   */
  public static void setAnalyticsUtility(DMProfileActivity instance, AnalyticsUtility analyticsUtility) {
    instance.analytics = analyticsUtility;
  }

  /**
   * The labels repository is stored in the activity field named translator.
   */
  public static void setLabelsRepository(DMProfileActivity instance, LabelsRepository labelsRepository) {
    instance.translator = labelsRepository;
  }

  public static void setPreferencesManager(DMProfileActivity instance,
      PreferencesManager preferencesManager) {
    instance.preferences = preferencesManager;
  }

  public static void setMenuAccessRepository(DMProfileActivity instance,
      MenuAccessRepository menuAccessRepository) {
    instance.featureFlags = menuAccessRepository;
  }

  /**
   * The user repository is stored in the activity field named session.
   */
  public static void setUserRepository(DMProfileActivity instance, UserRepository userRepository) {
    instance.session = userRepository;
  }
}
