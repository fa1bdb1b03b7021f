/*
 * Fills a LeaderboardActivity's injected fields from the providers given to its constructor.
 * injectMembers calls get on each provider once, writing the base-class fields through
 * BaseActivity_MembersInjector before the activity's own fields through the static methods here,
 * so types injected at both levels come from separate providers. Each static method is a single
 * field assignment with no null check and can also be called on its own.
 */
package unnamed;

import com.norvalia.tracknext.TrackNextApplication;
import com.norvalia.tracknext.ui.base.BaseActivity_MembersInjector;
import com.norvalia.tracknext.ui.leaderboard.leaderboard.LeaderboardActivity;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class LeaderboardActivity_MembersInjector implements MembersInjector<LeaderboardActivity> {
    /**
     * Paired with analyticsUtilityProvider2: this one feeds the base-class setter, the second
     * feeds the LeaderboardActivity field.
     */
    private Provider<AnalyticsUtility> analyticsUtilityProvider;
    private Provider<AnalyticsUtility> analyticsUtilityProvider2;
    /**
     * Both TrackNextApplication providers go to base-class setters: this one to injectApplication,
     * trackNextApplicationProvider to injectTrackNextApplication.
     */
    private Provider<TrackNextApplication> applicationProvider;
    private Provider<FirebaseUtility> firebaseUtilityProvider;
    private Provider<FirebaseUtility> firebaseUtilityProvider2;
    private Provider<FormBuilderImageRepository> formBuilderImageRepositoryProvider;
    private Provider<LabelsRepository> labelsRepositoryProvider;
    private Provider<LabelsRepository> labelsRepositoryProvider2;
    private Provider<LocationTrackingRepository> locationTrackingRepositoryProvider;
    /**
     * Feeds the activity's own mPreferencesManager field; preferencesManagerProvider feeds the
     * base-class setter instead.
     */
    private Provider<PreferencesManager> mPreferencesManagerProvider;
    /**
     * Its value lands in the activity's interactor field through injectPresenter.
     */
    private Provider<LeaderboardInteractor> mPresenterProvider;
    private Provider<MenuAccessRepository> menuAccessRepositoryProvider;
    private Provider<OdometerRepository> odometerRepositoryProvider;
    private Provider<OfflineRepository> offlineRepositoryProvider;
    private Provider<PreferencesManager> preferencesManagerProvider;
    private Provider<ShipmentImageMapRepository> shipmentImageMapRepositoryProvider;
    private Provider<TrackNextApplication> trackNextApplicationProvider;
    private Provider<UserRepository> userRepositoryProvider;
    /**
     * Each provider field is assigned only in the constructor, so the provider set stays fixed for
     * the injector's lifetime.
     */
    private Provider<UserRepository> userRepositoryProvider2;

    /**
     * Callers pass providers by position; reordering parameters would silently swap same-typed
     * providers, such as the two UserRepository ones, without a compile error.
     */
    public LeaderboardActivity_MembersInjector(Provider<AnalyticsUtility> analyticsUtilityProvider,
        Provider<AnalyticsUtility> analyticsUtilityProvider2,
        Provider<TrackNextApplication> applicationProvider,
        Provider<FirebaseUtility> firebaseUtilityProvider,
        Provider<FirebaseUtility> firebaseUtilityProvider2,
        Provider<FormBuilderImageRepository> formBuilderImageRepositoryProvider,
        Provider<LabelsRepository> labelsRepositoryProvider,
        Provider<LabelsRepository> labelsRepositoryProvider2,
        Provider<LocationTrackingRepository> locationTrackingRepositoryProvider,
        Provider<PreferencesManager> mPreferencesManagerProvider,
        Provider<LeaderboardInteractor> mPresenterProvider,
        Provider<MenuAccessRepository> menuAccessRepositoryProvider,
        Provider<OdometerRepository> odometerRepositoryProvider,
        Provider<OfflineRepository> offlineRepositoryProvider,
        Provider<PreferencesManager> preferencesManagerProvider,
        Provider<ShipmentImageMapRepository> shipmentImageMapRepositoryProvider,
        Provider<TrackNextApplication> trackNextApplicationProvider,
        Provider<UserRepository> userRepositoryProvider,
        Provider<UserRepository> userRepositoryProvider2) {
        // No null check here; a null provider fails only later, when injectMembers calls get on
        // it.
        this.analyticsUtilityProvider = analyticsUtilityProvider;
        this.analyticsUtilityProvider2 = analyticsUtilityProvider2;
        this.applicationProvider = applicationProvider;
        this.firebaseUtilityProvider = firebaseUtilityProvider;
        this.firebaseUtilityProvider2 = firebaseUtilityProvider2;
        this.formBuilderImageRepositoryProvider = formBuilderImageRepositoryProvider;
        this.labelsRepositoryProvider = labelsRepositoryProvider;
        this.labelsRepositoryProvider2 = labelsRepositoryProvider2;
        this.locationTrackingRepositoryProvider = locationTrackingRepositoryProvider;
        this.mPreferencesManagerProvider = mPreferencesManagerProvider;
        this.mPresenterProvider = mPresenterProvider;
        this.menuAccessRepositoryProvider = menuAccessRepositoryProvider;
        this.odometerRepositoryProvider = odometerRepositoryProvider;
        this.offlineRepositoryProvider = offlineRepositoryProvider;
        this.preferencesManagerProvider = preferencesManagerProvider;
        this.shipmentImageMapRepositoryProvider = shipmentImageMapRepositoryProvider;
        this.trackNextApplicationProvider = trackNextApplicationProvider;
        this.userRepositoryProvider = userRepositoryProvider;
        this.userRepositoryProvider2 = userRepositoryProvider2;
    }

    @Override
    public void injectMembers(LeaderboardActivity leaderboardActivity) {
        // Base-class fields first. Each get may return a fresh or a shared object depending on how
        // that provider is scoped.
        BaseActivity_MembersInjector.injectAnalyticsUtility(leaderboardActivity, this.analyticsUtilityProvider.get());
        BaseActivity_MembersInjector.injectUserRepository(leaderboardActivity, this.userRepositoryProvider.get());
        BaseActivity_MembersInjector.injectLabelsRepository(leaderboardActivity, this.labelsRepositoryProvider.get());
        BaseActivity_MembersInjector.injectOfflineRepository(leaderboardActivity, this.offlineRepositoryProvider.get());
        BaseActivity_MembersInjector.injectFormBuilderImageRepository(leaderboardActivity, this.formBuilderImageRepositoryProvider.get());
        BaseActivity_MembersInjector.injectLocationTrackingRepository(leaderboardActivity, this.locationTrackingRepositoryProvider.get());
        BaseActivity_MembersInjector.injectOdometerRepository(leaderboardActivity, this.odometerRepositoryProvider.get());
        BaseActivity_MembersInjector.injectMenuAccessRepository(leaderboardActivity, this.menuAccessRepositoryProvider.get());
        BaseActivity_MembersInjector.injectShipmentImageMapRepository(leaderboardActivity, this.shipmentImageMapRepositoryProvider.get());
        // Two TrackNextApplication values are written, here and two lines below, each from its own
        // provider.
        BaseActivity_MembersInjector.injectTrackNextApplication(leaderboardActivity, this.trackNextApplicationProvider.get());
        BaseActivity_MembersInjector.injectPreferencesManager(leaderboardActivity, this.preferencesManagerProvider.get());
        BaseActivity_MembersInjector.injectApplication(leaderboardActivity, this.applicationProvider.get());
        BaseActivity_MembersInjector.injectFirebaseUtility(leaderboardActivity, this.firebaseUtilityProvider.get());
        // Activity-level fields come after the base ones; where a name such as analyticsUtility
        // matches a base-class field, whichever field this assignment reaches ends up holding the
        // value from the second provider.
        injectAnalyticsUtility(leaderboardActivity, this.analyticsUtilityProvider2.get());
        // Reads run in this fixed sequence, so any provider whose get has side effects sees them
        // in this order.
        injectPresenter(leaderboardActivity, this.mPresenterProvider.get());
        injectPreferencesManager(leaderboardActivity, this.mPreferencesManagerProvider.get());
        injectLabelsRepository(leaderboardActivity, this.labelsRepositoryProvider2.get());
        injectUserRepository(leaderboardActivity, this.userRepositoryProvider2.get());
        // Last write; a provider that throws on any earlier line leaves the fields before it
        // already set and the ones after it untouched.
        injectFirebaseUtility(leaderboardActivity, this.firebaseUtilityProvider2.get());
    }

    /**
     * Public and static, so this one field can be set without running the rest of injectMembers;
     * the field must be reachable from this package for the assignment to compile.
     */
    public static void injectAnalyticsUtility(LeaderboardActivity leaderboardActivity, AnalyticsUtility analyticsUtility) {
        leaderboardActivity.analyticsUtility = analyticsUtility;
    }

    /**
     * Like the other setters, a null argument is stored as is.
     */
    public static void injectFirebaseUtility(LeaderboardActivity leaderboardActivity, FirebaseUtility firebaseUtility) {
        leaderboardActivity.firebaseUtility = firebaseUtility;
    }

    public static void injectLabelsRepository(LeaderboardActivity leaderboardActivity, LabelsRepository labelsRepository) {
        leaderboardActivity.labelsRepository = labelsRepository;
    }

    /**
     * Target is mPreferencesManager; the base-class PreferencesManager goes through
     * BaseActivity_MembersInjector instead.
     */
    public static void injectPreferencesManager(LeaderboardActivity leaderboardActivity, PreferencesManager preferencesManager) {
        leaderboardActivity.mPreferencesManager = preferencesManager;
    }

    /**
     * Writes the interactor field, not a field named presenter.
     */
    public static void injectPresenter(LeaderboardActivity leaderboardActivity, LeaderboardInteractor presenter) {
        leaderboardActivity.interactor = presenter;
    }

    /**
     * Runs after the base-class injectUserRepository, so the value from userRepositoryProvider2 is
     * the one this field keeps.
     */
    public static void injectUserRepository(LeaderboardActivity leaderboardActivity, UserRepository userRepository) {
        leaderboardActivity.userRepository = userRepository;
    }
}
