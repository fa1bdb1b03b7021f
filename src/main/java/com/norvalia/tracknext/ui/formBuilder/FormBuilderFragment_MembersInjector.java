/*
 * Fills a FormBuilderFragment's dependency fields for Dagger. It is built, directly or through
 * create, with eleven providers. injectMembers calls get once on each provider and hands the value
 * to a static setter that writes one field. The setters are public and static, so other code can
 * set a single field without the providers. Two providers both supply PreferencesManager, one for
 * preferences and one for connectionHelper, so whether the fragment gets one shared instance or
 * two depends on how those bindings are scoped.
 */
package com.norvalia.tracknext.ui.formBuilder;

import dagger.MembersInjector;

import javax.inject.Provider;

import unnamed.AnalyticsUtility;
import unnamed.FormBuilderImageRepository;
import unnamed.FormBuilderContract;
import unnamed.LabelsRepository;
import unnamed.MenuAccessRepository;
import unnamed.ClientPropertyRepository;
import unnamed.ImageStreamRepository;
import unnamed.ImageStreamStore;
import unnamed.PreferencesManager;
import unnamed.ShipmentLocationRepository2;
import unnamed.UserRepository;

public final class FormBuilderFragment_MembersInjector implements MembersInjector<FormBuilderFragment> {
    /**
     * Each provider is read again on every injectMembers call; whether get returns a fresh or a
     * shared object is decided by its binding, not here.
     */
    private Provider<AnalyticsUtility> analyticsUtilityProvider;
    private Provider<LabelsRepository> labelsRepositoryProvider;
    private Provider<PreferencesManager> preferencesManagerProvider;
    private Provider<MenuAccessRepository> menuAccessRepositoryProvider;
    private Provider<ClientPropertyRepository> clientPropertyRepositoryProvider;
    /**
     * A second PreferencesManager source, kept apart from preferencesManagerProvider because its
     * value goes to connectionHelper rather than preferences.
     */
    private Provider<PreferencesManager> mPreferenceManagerProvider;
    private Provider<FormBuilderContract> mFormBuilderPresenterProvider;
    private Provider<UserRepository> userRepositoryProvider;
    private Provider<FormBuilderImageRepository> formBuilderImageRepositoryProvider;
    private Provider<ImageStreamRepository> imageStreamRepositoryProvider;
    private Provider<ShipmentLocationRepository2> shipmentLocationRepositoryProvider;

    /**
     * The constructor only stores the providers and calls none of them, so no dependency is
     * created until injectMembers runs.
     */
    public FormBuilderFragment_MembersInjector(Provider<AnalyticsUtility> analyticsUtilityProvider,
            Provider<LabelsRepository> labelsRepositoryProvider,
            Provider<PreferencesManager> preferencesManagerProvider,
            Provider<MenuAccessRepository> menuAccessRepositoryProvider,
            Provider<ClientPropertyRepository> clientPropertyRepositoryProvider,
            Provider<PreferencesManager> mPreferenceManagerProvider,
            Provider<FormBuilderContract> mFormBuilderPresenterProvider,
            Provider<UserRepository> userRepositoryProvider,
            Provider<FormBuilderImageRepository> formBuilderImageRepositoryProvider,
            Provider<ImageStreamRepository> imageStreamRepositoryProvider,
            Provider<ShipmentLocationRepository2> shipmentLocationRepositoryProvider) {
        this.analyticsUtilityProvider = analyticsUtilityProvider;
        this.labelsRepositoryProvider = labelsRepositoryProvider;
        this.preferencesManagerProvider = preferencesManagerProvider;
        this.menuAccessRepositoryProvider = menuAccessRepositoryProvider;
        this.clientPropertyRepositoryProvider = clientPropertyRepositoryProvider;
        this.mPreferenceManagerProvider = mPreferenceManagerProvider;
        this.mFormBuilderPresenterProvider = mFormBuilderPresenterProvider;
        this.userRepositoryProvider = userRepositoryProvider;
        this.formBuilderImageRepositoryProvider = formBuilderImageRepositoryProvider;
        this.imageStreamRepositoryProvider = imageStreamRepositoryProvider;
        this.shipmentLocationRepositoryProvider = shipmentLocationRepositoryProvider;
    }

    /**
     * Static factory with the same arguments as the constructor; the order must match exactly,
     * since two parameters share the PreferencesManager type and swapping them would still compile
     * but fill the other field.
     */
    public static MembersInjector<FormBuilderFragment> create(Provider<AnalyticsUtility> analyticsUtilityProvider,
            Provider<LabelsRepository> labelsRepositoryProvider,
            Provider<PreferencesManager> preferencesManagerProvider,
            Provider<MenuAccessRepository> menuAccessRepositoryProvider,
            Provider<ClientPropertyRepository> clientPropertyRepositoryProvider,
            Provider<PreferencesManager> mPreferenceManagerProvider,
            Provider<FormBuilderContract> mFormBuilderPresenterProvider,
            Provider<UserRepository> userRepositoryProvider,
            Provider<FormBuilderImageRepository> formBuilderImageRepositoryProvider,
            Provider<ImageStreamRepository> imageStreamRepositoryProvider,
            Provider<ShipmentLocationRepository2> shipmentLocationRepositoryProvider) {
        return new FormBuilderFragment_MembersInjector(analyticsUtilityProvider, labelsRepositoryProvider,
                preferencesManagerProvider, menuAccessRepositoryProvider, clientPropertyRepositoryProvider,
                mPreferenceManagerProvider, mFormBuilderPresenterProvider, userRepositoryProvider,
                formBuilderImageRepositoryProvider, imageStreamRepositoryProvider,
                shipmentLocationRepositoryProvider);
    }

    @Override
    public void injectMembers(FormBuilderFragment instance) {
        // Fields are written in this order; if a provider's get throws, the fields already set
        // stay set and the later ones are left as they were.
        injectAnalyticsUtility(instance, analyticsUtilityProvider.get());
        injectLabelsRepository(instance, labelsRepositoryProvider.get());
        injectPreferencesManager(instance, preferencesManagerProvider.get());
        injectMenuAccessRepository(instance, menuAccessRepositoryProvider.get());
        injectClientPropertyRepository(instance, clientPropertyRepositoryProvider.get());
        // The value from mPreferenceManagerProvider goes to connectionHelper, while the value from
        // preferencesManagerProvider went to preferences.
        injectPreferenceManager(instance, mPreferenceManagerProvider.get());
        injectFormBuilderPresenter(instance, mFormBuilderPresenterProvider.get());
        injectUserRepository(instance, userRepositoryProvider.get());
        injectFormBuilderImageRepository(instance, formBuilderImageRepositoryProvider.get());
        injectImageStreamRepository(instance, imageStreamRepositoryProvider.get());
        injectShipmentLocationRepository(instance, shipmentLocationRepositoryProvider.get());
    }

    /**
     * Writes analyticsTracker, the same field that injectAnalyticsTracker writes with the same
     * argument type.
     */
    public static void injectAnalyticsUtility(FormBuilderFragment instance, AnalyticsUtility analyticsUtility) {
        instance.analyticsTracker = analyticsUtility;
    }

    /**
     * Each setter writes the field named in its body, whatever the method's name says.
     */
    public static void injectClientPropertyRepository(FormBuilderFragment instance, ClientPropertyRepository formValidator) {
        instance.clientPropertyRepository = formValidator;
    }

    /**
     * Writes imageDataRepository; injectImageDataRepository writes that field too.
     */
    public static void injectFormBuilderImageRepository(FormBuilderFragment instance, FormBuilderImageRepository imageDataRepository) {
        instance.imageDataRepository = imageDataRepository;
    }

    /**
     * The ImageStreamRepository goes into imageStreamStore, the field that injectImageStreamStore
     * fills with an ImageStreamStore.
     */
    public static void injectImageStreamRepository(FormBuilderFragment instance, ImageStreamRepository userSession) {
        instance.imageStreamStore = userSession;
    }

    /**
     * localizer is also written by injectLocalizer, so either setter leaves the fragment in the
     * same state.
     */
    public static void injectLabelsRepository(FormBuilderFragment instance, LabelsRepository localizer) {
        instance.localizer = localizer;
    }

    /**
     * The FormBuilderContract from mFormBuilderPresenterProvider is stored in formBuilderPresenter.
     */
    public static void injectFormBuilderPresenter(FormBuilderFragment instance, FormBuilderContract formRepository) {
        instance.formBuilderPresenter = formRepository;
    }

    /**
     * Receives the value from mPreferenceManagerProvider; injectConnectionHelper assigns the same
     * field.
     */
    public static void injectPreferenceManager(FormBuilderFragment instance, PreferencesManager connectionHelper) {
        instance.connectionHelper = connectionHelper;
    }

    /**
     * menuAccessRepository has no second setter; only this method writes it.
     */
    public static void injectMenuAccessRepository(FormBuilderFragment instance, MenuAccessRepository appConfig) {
        instance.menuAccessRepository = appConfig;
    }

    /**
     * Receives the value from preferencesManagerProvider; injectPreferences assigns the same
     * field.
     */
    public static void injectPreferencesManager(FormBuilderFragment instance, PreferencesManager preferences) {
        instance.preferences = preferences;
    }

    /**
     * Stores the ShipmentLocationRepository2 from the last provider that injectMembers reads.
     */
    public static void injectShipmentLocationRepository(FormBuilderFragment instance, ShipmentLocationRepository2 shipmentLocationRepository) {
        instance.shipmentLocationRepository = shipmentLocationRepository;
    }

    /**
     * userRepository is written only here.
     */
    public static void injectUserRepository(FormBuilderFragment instance, UserRepository syncManager) {
        instance.userRepository = syncManager;
    }

  /**
   * Sets analyticsTracker directly, with the same effect as injectAnalyticsUtility, for callers
   * that inject this field alone.
   */
  public static void injectAnalyticsTracker(FormBuilderFragment instance, AnalyticsUtility analyticsTracker) {
    instance.analyticsTracker = analyticsTracker;
  }

  /**
   * Same effect as injectLabelsRepository.
   */
  public static void injectLocalizer(FormBuilderFragment instance, LabelsRepository localizer) {
    instance.localizer = localizer;
  }

  /**
   * Same effect as injectFormBuilderImageRepository.
   */
  public static void injectImageDataRepository(FormBuilderFragment instance, FormBuilderImageRepository imageDataRepository) {
    instance.imageDataRepository = imageDataRepository;
  }

  /**
   * Takes an ImageStreamStore, unlike injectImageStreamRepository, which passes an
   * ImageStreamRepository to the same field.
   */
  public static void injectImageStreamStore(FormBuilderFragment instance, ImageStreamStore imageStreamStore) {
    instance.imageStreamStore = imageStreamStore;
  }

  /**
   * Same effect as injectPreferenceManager: the PreferencesManager lands in connectionHelper.
   */
  public static void injectConnectionHelper(FormBuilderFragment instance, PreferencesManager connectionHelper) {
    instance.connectionHelper = connectionHelper;
  }

  /**
   * Same effect as injectPreferencesManager.
   */
  public static void injectPreferences(FormBuilderFragment instance, PreferencesManager preferences) {
    instance.preferences = preferences;
  }
}
