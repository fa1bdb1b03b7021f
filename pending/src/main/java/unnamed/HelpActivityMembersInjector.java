/*
 * Fills a HelpActivity's dependency fields from sixteen providers that the injector holds. The
 * constructor only stores the providers and calls none of them. injectMembers then takes one value
 * from each provider and passes it to a setter: first thirteen BaseActivity setters, then the
 * three static setters declared here. Each static setter writes one activity field, so callers can
 * also set that field alone with a value they built themselves.
 */
package unnamed;

import com.norvalia.tracknext.TrackNextApplication;
import com.norvalia.tracknext.ui.base.BaseActivity_MembersInjector;
import com.norvalia.tracknext.ui.help.HelpActivity;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Fills HelpActivity's fields from providers. The BaseActivity fields are set first, then the
 * fields this class sets itself.
 */
public final class HelpActivityMembersInjector implements MembersInjector<HelpActivity> {
    /**
     * Feeds the BaseActivity analytics setter; analyticsUtilityProvider2 below, of the same type,
     * feeds this class's own setter instead.
     */
    private Provider<AnalyticsUtility> analyticsUtilityProvider;
    private Provider<AnalyticsUtility> analyticsUtilityProvider2;
    /**
     * Goes to injectApplication, while trackNextApplicationProvider, of the same type, goes to
     * injectTrackNextApplication; the two are never swapped for each other.
     */
    private Provider<TrackNextApplication> applicationProvider;
    private Provider<FirebaseUtility> firebaseUtilityProvider;
    private Provider<FormBuilderImageRepository> formBuilderImageRepositoryProvider;
    private Provider<HelpContentPresenter> helpPresenterProvider;
    private Provider<LabelsRepository> labelsRepositoryProvider;
    /**
     * Feeds this class's labels setter; labelsRepositoryProvider above feeds the BaseActivity one.
     */
    private Provider<LabelsRepository> labelsRepositoryProvider2;
    private Provider<LocationTrackingRepository> locationTrackingRepositoryProvider;
    private Provider<MenuAccessRepository> menuAccessRepositoryProvider;
    private Provider<OdometerRepository> odometerRepositoryProvider;
    private Provider<OfflineRepository> offlineRepositoryProvider;
    private Provider<PreferencesManager> preferencesManagerProvider;
    private Provider<ShipmentImageMapRepository> shipmentImageMapRepositoryProvider;
    private Provider<TrackNextApplication> trackNextApplicationProvider;
    private Provider<UserRepository> userRepositoryProvider;

    /**
     * Arguments are matched to fields only by position. Swapping two of the same type, such as
     * analyticsUtilityProvider and analyticsUtilityProvider2, still compiles but routes their
     * values to the other setter. A null argument is stored without a check and fails with
     * NullPointerException only when injectMembers calls get() on it.
     */
    public HelpActivityMembersInjector(Provider<AnalyticsUtility> analyticsUtilityProvider,
        Provider<AnalyticsUtility> analyticsUtilityProvider2,
        Provider<TrackNextApplication> applicationProvider,
        Provider<FirebaseUtility> firebaseUtilityProvider,
        Provider<FormBuilderImageRepository> formBuilderImageRepositoryProvider,
        Provider<HelpContentPresenter> helpPresenterProvider,
        Provider<LabelsRepository> labelsRepositoryProvider,
        Provider<LabelsRepository> labelsRepositoryProvider2,
        Provider<LocationTrackingRepository> locationTrackingRepositoryProvider,
        Provider<MenuAccessRepository> menuAccessRepositoryProvider,
        Provider<OdometerRepository> odometerRepositoryProvider,
        Provider<OfflineRepository> offlineRepositoryProvider,
        Provider<PreferencesManager> preferencesManagerProvider,
        Provider<ShipmentImageMapRepository> shipmentImageMapRepositoryProvider,
        Provider<TrackNextApplication> trackNextApplicationProvider,
        Provider<UserRepository> userRepositoryProvider) {
        this.analyticsUtilityProvider = analyticsUtilityProvider;
        this.analyticsUtilityProvider2 = analyticsUtilityProvider2;
        this.applicationProvider = applicationProvider;
        this.firebaseUtilityProvider = firebaseUtilityProvider;
        this.formBuilderImageRepositoryProvider = formBuilderImageRepositoryProvider;
        this.helpPresenterProvider = helpPresenterProvider;
        this.labelsRepositoryProvider = labelsRepositoryProvider;
        this.labelsRepositoryProvider2 = labelsRepositoryProvider2;
        this.locationTrackingRepositoryProvider = locationTrackingRepositoryProvider;
        this.menuAccessRepositoryProvider = menuAccessRepositoryProvider;
        this.odometerRepositoryProvider = odometerRepositoryProvider;
        this.offlineRepositoryProvider = offlineRepositoryProvider;
        this.preferencesManagerProvider = preferencesManagerProvider;
        this.shipmentImageMapRepositoryProvider = shipmentImageMapRepositoryProvider;
        this.trackNextApplicationProvider = trackNextApplicationProvider;
        this.userRepositoryProvider = userRepositoryProvider;
    }

    /**
     * Needs every stored provider to be non-null. The activity must not rely on these fields until
     * this method returns.
     */
    @Override
    public void injectMembers(HelpActivity helpActivity) {
        // Each provider's get() is called once per injectMembers call. Whether it hands back a
        // shared or new instance depends on the provider.
        BaseActivity_MembersInjector.injectAnalyticsUtility(helpActivity, this.analyticsUtilityProvider.get());
        BaseActivity_MembersInjector.injectUserRepository(helpActivity, this.userRepositoryProvider.get());
        BaseActivity_MembersInjector.injectLabelsRepository(helpActivity, this.labelsRepositoryProvider.get());
        BaseActivity_MembersInjector.injectOfflineRepository(helpActivity, this.offlineRepositoryProvider.get());
        BaseActivity_MembersInjector.injectFormBuilderImageRepository(helpActivity, this.formBuilderImageRepositoryProvider.get());
        BaseActivity_MembersInjector.injectLocationTrackingRepository(helpActivity, this.locationTrackingRepositoryProvider.get());
        BaseActivity_MembersInjector.injectOdometerRepository(helpActivity, this.odometerRepositoryProvider.get());
        BaseActivity_MembersInjector.injectMenuAccessRepository(helpActivity, this.menuAccessRepositoryProvider.get());
        BaseActivity_MembersInjector.injectShipmentImageMapRepository(helpActivity, this.shipmentImageMapRepositoryProvider.get());
        BaseActivity_MembersInjector.injectTrackNextApplication(helpActivity, this.trackNextApplicationProvider.get());
        BaseActivity_MembersInjector.injectPreferencesManager(helpActivity, this.preferencesManagerProvider.get());
        // Application and TrackNextApplication setters take values from two separate providers, so
        // the two fields can hold different objects.
        BaseActivity_MembersInjector.injectApplication(helpActivity, this.applicationProvider.get());
        BaseActivity_MembersInjector.injectFirebaseUtility(helpActivity, this.firebaseUtilityProvider.get());
        // These three use this class's own setters and separate providers
        // (analyticsUtilityProvider2, labelsRepositoryProvider2). They run after the BaseActivity
        // setters, so the values given here are the last written to these HelpActivity fields.
        injectAnalyticsUtility(helpActivity, this.analyticsUtilityProvider2.get());
        // helpPresenter has no BaseActivity setter, so this call is its only writer in this class;
        // dropping it leaves the field unset.
        injectHelpPresenter(helpActivity, this.helpPresenterProvider.get());
        injectLabelsRepository(helpActivity, this.labelsRepositoryProvider2.get());
    }

    /**
     * Static, so the field can be set directly without an injector instance.
     */
    public static void injectAnalyticsUtility(HelpActivity helpActivity, AnalyticsUtility analyticsUtility) {
        // Writes the field directly from another package, so HelpActivity.analyticsUtility must
        // stay public; renaming it or narrowing its access breaks this line at compile time.
        helpActivity.analyticsUtility = analyticsUtility;
    }

    /**
     * Same direct write as the other setters; passing null simply stores null, with no check.
     */
    public static void injectHelpPresenter(HelpActivity helpActivity, HelpContentPresenter helpContentPresenter) {
        helpActivity.helpPresenter = helpContentPresenter;
    }

    /**
     * Called last in injectMembers, after the BaseActivity labels setter, using the second labels
     * provider.
     */
    public static void injectLabelsRepository(HelpActivity helpActivity, LabelsRepository labelsRepository) {
        helpActivity.labelsRepository = labelsRepository;
    }
}
