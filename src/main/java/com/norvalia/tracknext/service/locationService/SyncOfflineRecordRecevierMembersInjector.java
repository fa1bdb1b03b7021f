/*
 * Sets the two injected fields of a SyncOfflineRecordRecevier from Dagger providers. injectMembers
 * calls each provider's get() once per call and hands the result to a static setter. Each setter
 * writes the package-visible field directly and stores null as is.
 */
package com.norvalia.tracknext.service.locationService;

import dagger.MembersInjector;

import javax.inject.Provider;

import unnamed.ClientPropertyRepository;
import unnamed.UserRepository;

public final class SyncOfflineRecordRecevierMembersInjector implements MembersInjector<SyncOfflineRecordRecevier> {
  private Provider<ClientPropertyRepository> clientPropertyRepositoryProvider;

  private Provider<UserRepository> userRepositoryProvider;

  public SyncOfflineRecordRecevierMembersInjector(
      Provider<ClientPropertyRepository> clientPropertyRepositoryProvider,
      Provider<UserRepository> userRepositoryProvider) {
    this.clientPropertyRepositoryProvider = clientPropertyRepositoryProvider;
    this.userRepositoryProvider = userRepositoryProvider;
  }

  @Override
  public void injectMembers(SyncOfflineRecordRecevier instance) {
    // The client property repository is set before the user repository. If either get() throws,
    // the fields set before it stay assigned.
    injectClientPropertyRepository(instance, clientPropertyRepositoryProvider.get());
    injectUserRepository(instance, userRepositoryProvider.get());
  }

  public static void injectClientPropertyRepository(SyncOfflineRecordRecevier instance,
      ClientPropertyRepository clientPropertyRepository) {
    instance.clientPropertyRepository = clientPropertyRepository;
  }

  public static void injectUserRepository(SyncOfflineRecordRecevier instance, UserRepository userRepository) {
    instance.userRepository = userRepository;
  }
}
