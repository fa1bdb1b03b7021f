/*
 * Dagger members injector for the consent form details activity. It keeps one Provider per
 * dependency, and on injectMembers it pulls a value from each provider and writes it into the
 * matching activity field. The static setters do the field writes and can be called alone for a
 * single field. Two separate PreferencesManager providers feed two different fields, so each keeps
 * its own binding.
 */
package unnamed;

import com.norvalia.tracknext.ui.consentForm.details.ConsentFormDetailsActivity;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ConsentFormDetailsMembersInjector implements MembersInjector<ConsentFormDetailsActivity> {
    /**
     * Providers are stored and only queried at injection time, so every injectMembers call asks
     * them again; whether that yields a new or a shared instance depends on each provider's scope.
     */
    private Provider<AnalyticsUtility> analyticsUtilityProvider;
    private Provider<ClientPropertyRepository> clientPropertyRepositoryProvider;
    private Provider<FormBuilderImageRepository> formBuilderImageRepositoryProvider;
    private Provider<LabelsRepository> labelsRepositoryProvider;
    /**
     * Feeds the mPreferenceManager field and is distinct from preferencesManagerProvider, even
     * though both supply PreferencesManager.
     */
    private Provider<PreferencesManager> mPreferenceManagerProvider;
    private Provider<MenuAccessRepository> menuAccessRepositoryProvider;
    private Provider<OdometerRepository> odometerRepositoryProvider;
    private Provider<OdometerStatusRepository> odometerStatusRepositoryProvider;
    private Provider<PreferencesManager> preferencesManagerProvider;
    private Provider<UserRepository> userRepositoryProvider;

    /**
     * Arguments are stored as given with no null check, so a null provider fails only when
     * injectMembers calls get on it.
     */
    public ConsentFormDetailsMembersInjector(Provider<AnalyticsUtility> analyticsUtilityProvider,
        Provider<ClientPropertyRepository> clientPropertyRepositoryProvider,
        Provider<FormBuilderImageRepository> formBuilderImageRepositoryProvider,
        Provider<LabelsRepository> labelsRepositoryProvider,
        Provider<PreferencesManager> mPreferenceManagerProvider,
        Provider<MenuAccessRepository> menuAccessRepositoryProvider,
        Provider<OdometerRepository> odometerRepositoryProvider,
        Provider<OdometerStatusRepository> odometerStatusRepositoryProvider,
        Provider<PreferencesManager> preferencesManagerProvider,
        Provider<UserRepository> userRepositoryProvider) {
        this.analyticsUtilityProvider = analyticsUtilityProvider;
        this.clientPropertyRepositoryProvider = clientPropertyRepositoryProvider;
        this.formBuilderImageRepositoryProvider = formBuilderImageRepositoryProvider;
        this.labelsRepositoryProvider = labelsRepositoryProvider;
        this.mPreferenceManagerProvider = mPreferenceManagerProvider;
        this.menuAccessRepositoryProvider = menuAccessRepositoryProvider;
        this.odometerRepositoryProvider = odometerRepositoryProvider;
        this.odometerStatusRepositoryProvider = odometerStatusRepositoryProvider;
        // Kept apart from mPreferenceManagerProvider; the order of these two constructor
        // parameters decides which binding reaches which field.
        this.preferencesManagerProvider = preferencesManagerProvider;
        this.userRepositoryProvider = userRepositoryProvider;
    }

    @Override
    public void injectMembers(ConsentFormDetailsActivity instance) {
        // Every field is written, including both preference managers. If a provider throws, the
        // sequence stops and the later fields are left unset.
        setLabelsRepository(instance, labelsRepositoryProvider.get());
        setPreferencesManager(instance, preferencesManagerProvider.get());
        setAnalyticsUtility(instance, analyticsUtilityProvider.get());
        // Fills mPreferenceManager, separate from the preferencesManager set just above.
        setPreferenceManager(instance, mPreferenceManagerProvider.get());
        setClientPropertyRepository(instance, clientPropertyRepositoryProvider.get());
        setOdometerRepository(instance, odometerRepositoryProvider.get());
        setOdometerStatusRepository(instance, odometerStatusRepositoryProvider.get());
        setFormBuilderImageRepository(instance, formBuilderImageRepositoryProvider.get());
        setMenuAccessRepository(instance, menuAccessRepositoryProvider.get());
        setUserRepository(instance, userRepositoryProvider.get());
    }

    /**
     * Plain assignment with no null check, so passing null clears the field.
     */
    public static void setAnalyticsUtility(ConsentFormDetailsActivity instance, AnalyticsUtility analyticsUtility) {
        instance.analyticsUtility = analyticsUtility;
    }

    public static void setClientPropertyRepository(ConsentFormDetailsActivity instance, ClientPropertyRepository clientPropertyRepository) {
        instance.clientPropertyRepository = clientPropertyRepository;
    }

    public static void setFormBuilderImageRepository(ConsentFormDetailsActivity instance, FormBuilderImageRepository formBuilderImageRepository) {
        instance.formBuilderImageRepository = formBuilderImageRepository;
    }

    public static void setLabelsRepository(ConsentFormDetailsActivity instance, LabelsRepository labelsRepository) {
        instance.labelsRepository = labelsRepository;
    }

    /**
     * Targets mPreferenceManager, not preferencesManager; swapping these two setters would cross
     * the two bindings.
     */
    public static void setPreferenceManager(ConsentFormDetailsActivity instance, PreferencesManager mPreferenceManager) {
        instance.mPreferenceManager = mPreferenceManager;
    }

    public static void setMenuAccessRepository(ConsentFormDetailsActivity instance, MenuAccessRepository menuAccessRepository) {
        instance.menuAccessRepository = menuAccessRepository;
    }

    public static void setOdometerRepository(ConsentFormDetailsActivity instance, OdometerRepository odometerRepository) {
        instance.odometerRepository = odometerRepository;
    }

    public static void setOdometerStatusRepository(ConsentFormDetailsActivity instance, OdometerStatusRepository odometerStatusRepository) {
        instance.odometerStatusRepository = odometerStatusRepository;
    }

    /**
     * Targets preferencesManager; setPreferenceManager handles the other PreferencesManager field.
     */
    public static void setPreferencesManager(ConsentFormDetailsActivity instance, PreferencesManager preferencesManager) {
        instance.preferencesManager = preferencesManager;
    }

    public static void setUserRepository(ConsentFormDetailsActivity instance, UserRepository userRepository) {
        instance.userRepository = userRepository;
    }
}
