/*
 * Fills an AlarmBootReceiver's user, labels and preferences fields from three providers.
 * injectMembers calls get() on each and hands the result to a static setter that assigns the
 * receiver's field directly; the setters can also be used alone.
 */
package unnamed;

import com.norvalia.tracknext.service.alarmBootReceiver.AlarmBootReceiver;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class AlarmBootReceiverInjector implements MembersInjector<AlarmBootReceiver> {
    private Provider<UserRepository> userRepositoryProvider;
    private Provider<LabelsRepository> labelsRepositoryProvider;
    private Provider<PreferencesManager> preferencesManagerProvider;

    public AlarmBootReceiverInjector(Provider<UserRepository> userRepositoryProvider,
            Provider<LabelsRepository> labelsRepositoryProvider,
            Provider<PreferencesManager> preferencesManagerProvider) {
        // Stores providers only; values are fetched each time injectMembers runs.
        this.userRepositoryProvider = userRepositoryProvider;
        this.labelsRepositoryProvider = labelsRepositoryProvider;
        this.preferencesManagerProvider = preferencesManagerProvider;
    }

    @Override
    public void injectMembers(AlarmBootReceiver receiver) {
        // Order is user, labels, preferences; if a provider throws, the later fields stay unset.
        setUserRepository(receiver, this.userRepositoryProvider.get());
        setLabelsRepository(receiver, this.labelsRepositoryProvider.get());
        setPreferencesManager(receiver, this.preferencesManagerProvider.get());
    }

    public static void setLabelsRepository(AlarmBootReceiver instance, LabelsRepository labelsRepository) {
        instance.labelsRepository = labelsRepository;
    }

    public static void setPreferencesManager(AlarmBootReceiver instance, PreferencesManager preferencesManager) {
        instance.preferencesManager = preferencesManager;
    }

    public static void setUserRepository(AlarmBootReceiver instance, UserRepository userRepository) {
        instance.userRepository = userRepository;
    }
}
