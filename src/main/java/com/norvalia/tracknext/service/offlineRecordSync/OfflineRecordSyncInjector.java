/*
 * Dagger members injector that sets the single @Inject field of OfflineRecordSyncReceiver.
 * injectMembers takes one UserRepository from the provider per call and writes it through the
 * static setter, which can also be used on its own.
 */
package com.norvalia.tracknext.service.offlineRecordSync;

import dagger.MembersInjector;

import javax.inject.Provider;

import unnamed.UserRepository;

public final class OfflineRecordSyncInjector implements MembersInjector<OfflineRecordSyncReceiver> {
    private Provider<UserRepository> userRepositoryProvider;

    public OfflineRecordSyncInjector(Provider<UserRepository> userRepositoryProvider) {
        this.userRepositoryProvider = userRepositoryProvider;
    }

    public static void injectUserRepository(OfflineRecordSyncReceiver instance, UserRepository userRepository) {
        instance.userRepository = userRepository;
    }

    @Override
    public void injectMembers(OfflineRecordSyncReceiver instance) {
        injectUserRepository(instance, this.userRepositoryProvider.get());
    }
}
