/*
 * Dagger members injector that fills the four @Inject fields of NetworkChangeBroadcastReciever
 * from the providers it was built with. injectMembers asks each provider for one instance per call
 * and passes it to the matching static setter, which writes the package-private field directly.
 * Each static setter can also be called on its own to set a single field.
 */
package com.norvalia.tracknext.service.networkBroadcast;

import dagger.MembersInjector;

import javax.inject.Provider;

import unnamed.FirebaseUtility;
import unnamed.PreferencesManager;
import unnamed.OfflineRepository;
import unnamed.UserRepository;

public final class NetworkChangeReceiverMembersInjector implements MembersInjector<NetworkChangeBroadcastReciever> {
    private Provider<FirebaseUtility> firebaseUtilityProvider;
    private Provider<PreferencesManager> mPreferencesManagerProvider;
    private Provider<OfflineRepository> offlineRepositoryProvider;
    private Provider<UserRepository> userRepositoryProvider;

    /**
     * Stores the providers without calling them; nothing is resolved until injectMembers runs.
     */
    public NetworkChangeReceiverMembersInjector(Provider<FirebaseUtility> firebaseUtilityProvider,
            Provider<PreferencesManager> mPreferencesManagerProvider,
            Provider<OfflineRepository> offlineRepositoryProvider,
            Provider<UserRepository> userRepositoryProvider) {
        this.firebaseUtilityProvider = firebaseUtilityProvider;
        this.mPreferencesManagerProvider = mPreferencesManagerProvider;
        this.offlineRepositoryProvider = offlineRepositoryProvider;
        this.userRepositoryProvider = userRepositoryProvider;
    }

    /**
     * Values are fetched from the providers on every call, so whether instances are shared depends
     * on how the providers are scoped. The order of the four assignments does not matter, since
     * none of them reads another field.
     */
    @Override
    public void injectMembers(NetworkChangeBroadcastReciever instance) {
        injectOfflineRepository(instance, this.offlineRepositoryProvider.get());
        injectUserRepository(instance, this.userRepositoryProvider.get());
        injectPreferencesManager(instance, this.mPreferencesManagerProvider.get());
        injectFirebaseUtility(instance, this.firebaseUtilityProvider.get());
    }

    public static void injectFirebaseUtility(NetworkChangeBroadcastReciever instance, FirebaseUtility firebaseUtility) {
        instance.firebaseUtility = firebaseUtility;
    }

    public static void injectPreferencesManager(NetworkChangeBroadcastReciever instance, PreferencesManager mPreferencesManager) {
        instance.preferencesManager = mPreferencesManager;
    }

    public static void injectOfflineRepository(NetworkChangeBroadcastReciever instance, OfflineRepository offlineRepository) {
        instance.offlineRepository = offlineRepository;
    }

    public static void injectUserRepository(NetworkChangeBroadcastReciever instance, UserRepository userRepository) {
        instance.userRepository = userRepository;
    }
}
