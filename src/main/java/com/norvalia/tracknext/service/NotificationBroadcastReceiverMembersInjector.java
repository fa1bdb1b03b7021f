/*
 * Dagger members injector that fills the two @Inject fields of NotificationBroadcastReceiver from
 * providers. injectMembers fetches one instance from each provider per call and assigns it through
 * the static helpers. Those helpers write the package-private fields directly, so this class has
 * to stay in the receiver's package.
 */
package com.norvalia.tracknext.service;

import dagger.MembersInjector;

import javax.inject.Provider;

import unnamed.MenuAccessRepository;
import unnamed.PreferencesManager;

public final class NotificationBroadcastReceiverMembersInjector implements MembersInjector<NotificationBroadcastReceiver> {
  private Provider<PreferencesManager> mPreferencesManagerProvider;

  private  Provider<MenuAccessRepository> menuAccessRepositoryProvider;

  public NotificationBroadcastReceiverMembersInjector(Provider<PreferencesManager> mPreferencesManagerProvider,
      Provider<MenuAccessRepository> menuAccessRepositoryProvider) {
    this.mPreferencesManagerProvider = mPreferencesManagerProvider;
    this.menuAccessRepositoryProvider = menuAccessRepositoryProvider;
  }

  /**
   * Static factory that returns a new injector over the same two providers.
   */
  public static MembersInjector<NotificationBroadcastReceiver> create(
      Provider<PreferencesManager> mPreferencesManagerProvider,
      Provider<MenuAccessRepository> menuAccessRepositoryProvider) {
    return new NotificationBroadcastReceiverMembersInjector(mPreferencesManagerProvider, menuAccessRepositoryProvider);
  }
  @Override
  public void injectMembers(NotificationBroadcastReceiver instance) {
    // Each call asks the providers again, so whether the receiver gets a shared or a fresh
    // instance depends on each provider.
    injectPreferencesManager(instance, mPreferencesManagerProvider.get());
    injectMenuAccessRepository(instance, menuAccessRepositoryProvider.get());


  }

  public static void injectPreferencesManager(NotificationBroadcastReceiver instance, PreferencesManager preferencesManager) {
    instance.preferencesManager = preferencesManager;
  }

  public static void injectMenuAccessRepository(NotificationBroadcastReceiver instance, MenuAccessRepository menuAccessRepository) {
    instance.menuAccessRepository = menuAccessRepository;
  }
}
