/*
 * Sets the four injected fields of a TrackNextApplication. injectMembers takes one object from
 * each provider and passes it, with the instance, to the matching static setter, which stores it
 * directly in the application's field.
 */
package com.norvalia.tracknext;

import dagger.MembersInjector;

import javax.inject.Provider;

import unnamed.AppWorkerFactory;
import unnamed.FirebaseUtility;
import unnamed.PreferencesManager;
import unnamed.UserRepository;

/**
 * The application's injected fields stay null until injectMembers runs. onInstanceIdComplete and
 * getWorkManagerConfiguration read them.
 */
public final class TrackNextApplication_MembersInjector
    implements MembersInjector<TrackNextApplication> {
  /**
   * injectMembers calls get() on each of these providers exactly once per call.
   */
  private Provider<FirebaseUtility> firebaseUtilityProvider;
  private Provider<PreferencesManager> preferencesManagerProvider;
  private Provider<UserRepository> userRepositoryProvider;

  private Provider<AppWorkerFactory> workerFactoryProvider;

  @Override
  public void injectMembers(TrackNextApplication instance) {
    // The setters store whatever the provider returns, null included, and injecting the same
    // instance twice overwrites the earlier values.
    injectFirebaseUtility(instance, firebaseUtilityProvider.get());
    injectPreferencesManager(instance, preferencesManagerProvider.get());
    injectWorkerFactory(instance, workerFactoryProvider.get());
    injectUserRepository(instance, userRepositoryProvider.get());
  }

  /**
   * Static setters let each field be assigned without a MembersInjector instance.
   */
  public static void injectFirebaseUtility(TrackNextApplication instance,
      FirebaseUtility firebaseUtility) {
    // This is a direct field write from another class, so these fields of TrackNextApplication
    // cannot be private.
    instance.firebaseUtility = firebaseUtility;
  }

  public static void injectPreferencesManager(TrackNextApplication instance,
      PreferencesManager preferencesManager) {
    instance.preferencesManager = preferencesManager;
  }

  public static void injectUserRepository(TrackNextApplication instance,
      UserRepository userRepository) {
    instance.userRepository = userRepository;
  }

  public static void injectWorkerFactory(TrackNextApplication instance, AppWorkerFactory workerFactory) {
    instance.workerFactory = workerFactory;
  }
}
