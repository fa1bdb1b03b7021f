/*
 * Supplies a TrackerAppFragment's preferences manager, user repository and labels repository from
 * providers passed to the constructor. injectMembers takes one value from each provider and stores
 * it through a static setter that writes the fragment's field directly.
 */
package com.norvalia.tracknext.ui.dashboard.fragmentTrackerApp;

import dagger.MembersInjector;

import javax.inject.Provider;

import unnamed.UserRepository;
import unnamed.LabelsRepository;
import unnamed.PreferencesManager;

public final class TrackerAppFragment_MembersInjector implements MembersInjector<TrackerAppFragment> {
  private Provider<PreferencesManager> preferencesManagerProvider;

  private Provider<UserRepository> userRepositoryProvider;

  private Provider<LabelsRepository> labelsRepositoryProvider;

  public TrackerAppFragment_MembersInjector(Provider<PreferencesManager> preferencesManagerProvider,
      Provider<UserRepository> userRepositoryProvider,
      Provider<LabelsRepository> labelsRepositoryProvider) {
    this.preferencesManagerProvider = preferencesManagerProvider;
    this.userRepositoryProvider = userRepositoryProvider;
    this.labelsRepositoryProvider = labelsRepositoryProvider;
  }

  @Override
  public void injectMembers(TrackerAppFragment instance) {
    // Order does not matter to the fragment, which reads these fields only in showWelcomeMessage.
    // Each call fetches fresh values from the providers and replaces any set before.
    injectPreferencesManager(instance,preferencesManagerProvider.get());
    injectUserRepository(instance,userRepositoryProvider.get());
    injectLabelsRepository(instance,labelsRepositoryProvider.get());
  }

  public static void injectLabelsRepository(TrackerAppFragment instance,
      LabelsRepository labelsRepository) {
    instance.labelsRepository = labelsRepository;
  }

  public static void injectPreferencesManager(TrackerAppFragment instance,
      PreferencesManager preferencesManager) {
    instance.preferencesManager = preferencesManager;
  }

  public static void injectUserRepository(TrackerAppFragment instance,
      UserRepository userRepository) {
    instance.userRepository = userRepository;
  }
}
