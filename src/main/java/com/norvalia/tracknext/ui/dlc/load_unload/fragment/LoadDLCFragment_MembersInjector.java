/*
 * Dagger members injector for LoadDLCFragment. It keeps ten providers, and injectMembers asks each
 * one for an instance and passes it to a static helper that writes one field of the fragment. The
 * provider types and the fragment field names do not line up, so the helpers are the only record
 * of which dependency lands in which field. A second group of static helpers writes the same ten
 * fields under field-based names, so a single field can be set by hand through either name.
 */
package com.norvalia.tracknext.ui.dlc.load_unload.fragment;

import dagger.MembersInjector;

import unnamed.AnalyticsUtility;
import unnamed.ClientPropertyRepository;
import unnamed.LabelsRepository;
import unnamed.LoadDLCPresenter;
import unnamed.MenuAccessRepository;
import unnamed.PreferencesManager;
import unnamed.ShipmentCrateDao;
import unnamed.ShipmentLocationDao2;
import unnamed.ShipmentLocationRepository2;
import unnamed.UserRepository;

/**
 * This class provides a static method to inject a {@link LoadDLCFragment} with required dependencies.
 **/
public final class LoadDLCFragment_MembersInjector implements MembersInjector<LoadDLCFragment> {
    /**
     * Providers are held exactly as passed to the constructor and are read only inside
     * injectMembers, so each injected fragment gets whatever every provider returns at that
     * moment.
     */
    private javax.inject.Provider<AnalyticsUtility> analyticsUtilityProvider;

    private javax.inject.Provider<MenuAccessRepository> menuAccessRepositoryProvider;

    private javax.inject.Provider<LoadDLCPresenter> mLoadDLCPresenterProvider;

    private javax.inject.Provider<UserRepository> userRepositoryProvider;

    private javax.inject.Provider<LabelsRepository> labelsRepositoryProvider;

    private javax.inject.Provider<PreferencesManager> mPreferencesManagerProvider;

    private javax.inject.Provider<ShipmentLocationRepository2> shipmentLocationRepositoryProvider;

    private javax.inject.Provider<ShipmentLocationDao2> shipmentStatusRepositoryProvider;

    private javax.inject.Provider<ClientPropertyRepository> clientPropertyRepositoryProvider;

    private javax.inject.Provider<ShipmentCrateDao> shipmentCrateRepositoryProvider;

    /**
     * Only stores the providers and calls none of them, so nothing is resolved here. A null
     * provider is accepted and only fails with a NullPointerException once injectMembers calls get
     * on it.
     */
    public LoadDLCFragment_MembersInjector(javax.inject.Provider<AnalyticsUtility> analyticsUtilityProvider,
            javax.inject.Provider<MenuAccessRepository> menuAccessRepositoryProvider,
            javax.inject.Provider<LoadDLCPresenter> mLoadDLCPresenterProvider,
            javax.inject.Provider<UserRepository> userRepositoryProvider,
            javax.inject.Provider<LabelsRepository> labelsRepositoryProvider,
            javax.inject.Provider<PreferencesManager> mPreferencesManagerProvider,
            javax.inject.Provider<ShipmentLocationRepository2> shipmentLocationRepositoryProvider,
            javax.inject.Provider<ShipmentLocationDao2> shipmentStatusRepositoryProvider,
            javax.inject.Provider<ClientPropertyRepository> clientPropertyRepositoryProvider,
            javax.inject.Provider<ShipmentCrateDao> shipmentCrateRepositoryProvider) {
        this.analyticsUtilityProvider = analyticsUtilityProvider;
        this.menuAccessRepositoryProvider = menuAccessRepositoryProvider;
        this.mLoadDLCPresenterProvider = mLoadDLCPresenterProvider;
        this.userRepositoryProvider = userRepositoryProvider;
        this.labelsRepositoryProvider = labelsRepositoryProvider;
        this.mPreferencesManagerProvider = mPreferencesManagerProvider;
        this.shipmentLocationRepositoryProvider = shipmentLocationRepositoryProvider;
        this.shipmentStatusRepositoryProvider = shipmentStatusRepositoryProvider;
        this.clientPropertyRepositoryProvider = clientPropertyRepositoryProvider;
        this.shipmentCrateRepositoryProvider = shipmentCrateRepositoryProvider;
    }

    /**
     * Equivalent to calling the constructor with the same arguments. Every parameter has a
     * distinct type, so passing the providers in the wrong order does not compile.
     */
    public static MembersInjector<LoadDLCFragment> create(javax.inject.Provider<AnalyticsUtility> analyticsUtilityProvider,
            javax.inject.Provider<MenuAccessRepository> menuAccessRepositoryProvider,
            javax.inject.Provider<LoadDLCPresenter> mLoadDLCPresenterProvider,
            javax.inject.Provider<UserRepository> userRepositoryProvider,
            javax.inject.Provider<LabelsRepository> labelsRepositoryProvider,
            javax.inject.Provider<PreferencesManager> mPreferencesManagerProvider,
            javax.inject.Provider<ShipmentLocationRepository2> shipmentLocationRepositoryProvider,
            javax.inject.Provider<ShipmentLocationDao2> shipmentStatusRepositoryProvider,
            javax.inject.Provider<ClientPropertyRepository> clientPropertyRepositoryProvider,
            javax.inject.Provider<ShipmentCrateDao> shipmentCrateRepositoryProvider) {
        return new LoadDLCFragment_MembersInjector(analyticsUtilityProvider, menuAccessRepositoryProvider,
                mLoadDLCPresenterProvider, userRepositoryProvider, labelsRepositoryProvider,
                mPreferencesManagerProvider, shipmentLocationRepositoryProvider, shipmentStatusRepositoryProvider,
                clientPropertyRepositoryProvider, shipmentCrateRepositoryProvider);
    }

    /**
     * Resolves the providers in declaration order, analytics first and the crate DAO last, and
     * assigns each result before fetching the next. If a provider throws, the fields already set
     * keep their new values and the later ones stay as they were. A null instance fails with a
     * NullPointerException at the first assignment.
     */
    @Override
    public void injectMembers(LoadDLCFragment instance) {
        injectAnalyticsUtility(instance, analyticsUtilityProvider.get());
        injectMenuAccessRepository(instance, menuAccessRepositoryProvider.get());
        // The LoadDLCPresenter instance is stored in the fragment field named
        // shipmentLocationRepository, while the ShipmentLocationRepository2 instance goes to
        // shipmentDataManager two lines down.
        injectMLoadDLCPresenter(instance, mLoadDLCPresenterProvider.get());
        injectUserRepository(instance, userRepositoryProvider.get());
        injectLabelsRepository(instance, labelsRepositoryProvider.get());
        injectMPreferencesManager(instance, mPreferencesManagerProvider.get());
        injectShipmentLocationRepository(instance, shipmentLocationRepositoryProvider.get());
        // ShipmentLocationDao2 is stored as paymentStatusChecker and ClientPropertyRepository as
        // appSession.
        injectShipmentStatusRepository(instance, shipmentStatusRepositoryProvider.get());
        injectClientPropertyRepository(instance, clientPropertyRepositoryProvider.get());
        injectShipmentCrateRepository(instance, shipmentCrateRepositoryProvider.get());
    }

    public static void injectAnalyticsUtility(LoadDLCFragment instance, AnalyticsUtility analytics) {
        instance.analytics = analytics;
    }

    public static void injectMenuAccessRepository(LoadDLCFragment instance, MenuAccessRepository featureFlags) {
        instance.featureFlags = featureFlags;
    }

    /**
     * Writes the same field as the LoadDLCPresenter overload of injectShipmentLocationRepository
     * further down.
     */
    public static void injectMLoadDLCPresenter(LoadDLCFragment instance, LoadDLCPresenter shipmentLocationRepository) {
        instance.shipmentLocationRepository = shipmentLocationRepository;
    }

    /**
     * UserRepository is stored as dlcHelper and LabelsRepository, below, as localizer.
     */
    public static void injectUserRepository(LoadDLCFragment instance, UserRepository dlcHelper) {
        instance.dlcHelper = dlcHelper;
    }

    public static void injectLabelsRepository(LoadDLCFragment instance, LabelsRepository localizer) {
        instance.localizer = localizer;
    }

    public static void injectMPreferencesManager(LoadDLCFragment instance, PreferencesManager preferences) {
        instance.preferences = preferences;
    }

    /**
     * This overload takes ShipmentLocationRepository2 and sets shipmentDataManager. The overload
     * of the same name further down takes LoadDLCPresenter and sets shipmentLocationRepository,
     * and Java picks between them by the static type of the argument.
     */
    public static void injectShipmentLocationRepository(LoadDLCFragment instance, ShipmentLocationRepository2 shipmentDataManager) {
        instance.shipmentDataManager = shipmentDataManager;
    }

    public static void injectShipmentStatusRepository(LoadDLCFragment instance, ShipmentLocationDao2 paymentStatusChecker) {
        instance.paymentStatusChecker = paymentStatusChecker;
    }

    public static void injectClientPropertyRepository(LoadDLCFragment instance, ClientPropertyRepository appSession) {
        instance.appSession = appSession;
    }

    public static void injectShipmentCrateRepository(LoadDLCFragment instance, ShipmentCrateDao crateRepository) {
        instance.crateRepository = crateRepository;
    }

  /**
   * From here down, each helper is named after the fragment field it sets and repeats one of the
   * helpers above. For example, injectFeatureFlags and injectMenuAccessRepository both assign
   * featureFlags, so calling either has the same effect.
   */
  public static void injectFeatureFlags(LoadDLCFragment instance, MenuAccessRepository featureFlags) {
    instance.featureFlags = featureFlags;
  }

  public static void injectLocalizer(LoadDLCFragment instance, LabelsRepository localizer) {
    instance.localizer = localizer;
  }

  public static void injectAppSession(LoadDLCFragment instance, ClientPropertyRepository appSession) {
    instance.appSession = appSession;
  }

  public static void injectPreferences(LoadDLCFragment instance, PreferencesManager preferences) {
    instance.preferences = preferences;
  }

  public static void injectAnalytics(LoadDLCFragment instance, AnalyticsUtility analytics) {
    instance.analytics = analytics;
  }

  public static void injectShipmentDataManager(LoadDLCFragment instance, ShipmentLocationRepository2 shipmentDataManager) {
    instance.shipmentDataManager = shipmentDataManager;
  }

  /**
   * Passing a value typed as LoadDLCPresenter selects this overload. A value typed as
   * ShipmentLocationRepository2 selects the earlier overload and ends up in shipmentDataManager
   * instead.
   */
  public static void injectShipmentLocationRepository(LoadDLCFragment instance, LoadDLCPresenter shipmentLocationRepository) {
    instance.shipmentLocationRepository = shipmentLocationRepository;
  }

  public static void injectPaymentStatusChecker(LoadDLCFragment instance, ShipmentLocationDao2 paymentStatusChecker) {
    instance.paymentStatusChecker = paymentStatusChecker;
  }

  public static void injectDlcHelper(LoadDLCFragment instance, UserRepository dlcHelper) {
    instance.dlcHelper = dlcHelper;
  }

  public static void injectCrateRepository(LoadDLCFragment instance, ShipmentCrateDao crateRepository) {
    instance.crateRepository = crateRepository;
  }
}
