/*
 * Fills the injectable fields of an EarningActivity from the fourteen providers passed to the
 * constructor. injectMembers first sets the thirteen base-activity fields through
 * BaseActivity_MembersInjector, then sets the activity's own labels repository through
 * setLabelsRepository. Each provider's get is called once per injectMembers call, so the providers
 * decide whether instances are shared.
 */
package unnamed;

import com.norvalia.tracknext.TrackNextApplication;
import com.norvalia.tracknext.ui.base.BaseActivity_MembersInjector;
import com.norvalia.tracknext.ui.payout.activity.EarningActivity;

import dagger.MembersInjector;

import javax.inject.Provider;

final public class EarningActivityMembersInjector implements MembersInjector<EarningActivity> {

    private Provider<FirebaseUtility> firebaseUtilityProvider;
    /**
     * Feeds only the activity's own labelsRepository field, while labelsRepositoryProvider feeds
     * the base-class field of the same type; the two may or may not return the same object.
     */
    private Provider<LabelsRepository> labelsRepositoryProvider2;
    private Provider<ShipmentImageMapRepository> shipmentImageMapRepositoryProvider;
    private Provider<LocationTrackingRepository> locationTrackingRepositoryProvider;
    /**
     * Has the same type as trackNextApplicationProvider, but this one goes to injectApplication
     * and the other to injectTrackNextApplication.
     */
    private Provider<TrackNextApplication> applicationProvider;
    private Provider<MenuAccessRepository> menuAccessRepositoryProvider;
    private Provider<UserRepository> userRepositoryProvider;
    private Provider<OfflineRepository> offlineRepositoryProvider;
    private Provider<TrackNextApplication> trackNextApplicationProvider;
    private Provider<FormBuilderImageRepository> formBuilderImageRepositoryProvider;
    private Provider<LabelsRepository> labelsRepositoryProvider;
    private Provider<OdometerRepository> odometerRepositoryProvider;
    private Provider<PreferencesManager> preferencesManagerProvider;
    private Provider<AnalyticsUtility> analyticsUtilityProvider;

    /**
     * Stores each provider without calling it; values are fetched only inside injectMembers.
     */
    public EarningActivityMembersInjector(Provider<FirebaseUtility> firebaseUtilityProvider,
        Provider<LabelsRepository> labelsRepositoryProvider2,
        Provider<ShipmentImageMapRepository> shipmentImageMapRepositoryProvider,
        Provider<LocationTrackingRepository> locationTrackingRepositoryProvider,
        Provider<TrackNextApplication> applicationProvider,
        Provider<MenuAccessRepository> menuAccessRepositoryProvider,
        Provider<UserRepository> userRepositoryProvider,
        Provider<OfflineRepository> offlineRepositoryProvider,
        Provider<TrackNextApplication> trackNextApplicationProvider,
        Provider<FormBuilderImageRepository> formBuilderImageRepositoryProvider,
        Provider<LabelsRepository> labelsRepositoryProvider,
        Provider<OdometerRepository> odometerRepositoryProvider,
        Provider<PreferencesManager> preferencesManagerProvider,
        Provider<AnalyticsUtility> analyticsUtilityProvider) {
        this.firebaseUtilityProvider = firebaseUtilityProvider;
        this.labelsRepositoryProvider2 = labelsRepositoryProvider2;
        this.shipmentImageMapRepositoryProvider = shipmentImageMapRepositoryProvider;
        this.locationTrackingRepositoryProvider = locationTrackingRepositoryProvider;
        this.applicationProvider = applicationProvider;
        this.menuAccessRepositoryProvider = menuAccessRepositoryProvider;
        this.userRepositoryProvider = userRepositoryProvider;
        this.offlineRepositoryProvider = offlineRepositoryProvider;
        this.trackNextApplicationProvider = trackNextApplicationProvider;
        this.formBuilderImageRepositoryProvider = formBuilderImageRepositoryProvider;
        this.labelsRepositoryProvider = labelsRepositoryProvider;
        this.odometerRepositoryProvider = odometerRepositoryProvider;
        this.preferencesManagerProvider = preferencesManagerProvider;
        this.analyticsUtilityProvider = analyticsUtilityProvider;
    }

    @Override
    public void injectMembers(EarningActivity instance) {
        // Base-class fields are set before the subclass field. An exception from any provider's
        // get stops injection and leaves the remaining fields unset.
        BaseActivity_MembersInjector.injectAnalyticsUtility(instance, this.analyticsUtilityProvider.get());
        BaseActivity_MembersInjector.injectUserRepository(instance, this.userRepositoryProvider.get());
        BaseActivity_MembersInjector.injectLabelsRepository(instance, this.labelsRepositoryProvider.get());
        BaseActivity_MembersInjector.injectOfflineRepository(instance, this.offlineRepositoryProvider.get());
        BaseActivity_MembersInjector.injectFormBuilderImageRepository(instance, this.formBuilderImageRepositoryProvider.get());
        BaseActivity_MembersInjector.injectLocationTrackingRepository(instance, this.locationTrackingRepositoryProvider.get());
        BaseActivity_MembersInjector.injectOdometerRepository(instance, this.odometerRepositoryProvider.get());
        BaseActivity_MembersInjector.injectMenuAccessRepository(instance, this.menuAccessRepositoryProvider.get());
        BaseActivity_MembersInjector.injectShipmentImageMapRepository(instance, this.shipmentImageMapRepositoryProvider.get());
        BaseActivity_MembersInjector.injectTrackNextApplication(instance, this.trackNextApplicationProvider.get());
        BaseActivity_MembersInjector.injectPreferencesManager(instance, this.preferencesManagerProvider.get());
        BaseActivity_MembersInjector.injectApplication(instance, this.applicationProvider.get());
        BaseActivity_MembersInjector.injectFirebaseUtility(instance, this.firebaseUtilityProvider.get());
        // Uses the second labels provider, not the one passed to the base injector.
        setLabelsRepository(instance, this.labelsRepositoryProvider2.get());
    }

    /**
     * Static, so it can be called without an injector instance. It writes the field directly, so
     * labelsRepository must be accessible from this package, which is outside the activity's
     * package.
     */
    public static void setLabelsRepository(EarningActivity instance, LabelsRepository repository) {
        instance.labelsRepository = repository;
    }
}
