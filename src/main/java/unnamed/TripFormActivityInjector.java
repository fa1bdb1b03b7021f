/*
 * Sets a TripFormActivity's dependencies from Dagger providers. injectMembers first fills the
 * members handled by BaseActivity_MembersInjector, then sets the activity's own fields through
 * this class's static setters. Each provider's get() is called once per injection. The static
 * setters can also be called on their own to assign a single field.
 */
package unnamed;

import com.norvalia.tracknext.TrackNextApplication;
import com.norvalia.tracknext.ui.base.BaseActivity_MembersInjector;
import com.norvalia.tracknext.ui.tripCustomForm.TripFormActivity;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class TripFormActivityInjector implements MembersInjector<TripFormActivity> {
    private Provider<AnalyticsUtility> analyticsUtilityProvider;

    /**
     * This provider feeds injectApplication, apart from trackNextApplicationProvider, which feeds
     * injectTrackNextApplication, though both supply TrackNextApplication.
     */
    private Provider<TrackNextApplication> applicationProvider;

    private Provider<FirebaseUtility> firebaseUtilityProvider;

    private Provider<LabelsRepository> labelsRepositoryProvider;

    /**
     * This is the second labels provider, used for TripFormActivity's own labelsRepository field;
     * it may supply a different instance than labelsRepositoryProvider gives the base class.
     */
    private Provider<LabelsRepository> labelsRepositoryProvider2;

    private Provider<UserRepository> userRepositoryProvider;

    /**
     * This second user provider is used only for TripFormActivity's own userRepository field.
     */
    private Provider<UserRepository> userRepositoryProvider2;

    private Provider<LocationTrackingRepository> locationTrackingRepositoryProvider;

    private Provider<FormStatusRepository> formStatusRepositoryProvider;

    private Provider<TripFormPresenter> mPresenterProvider;

    private Provider<MenuAccessRepository> menuAccessRepositoryProvider;

    private Provider<OdometerRepository> odometerRepositoryProvider;

    private Provider<OfflineRepository> offlineRepositoryProvider;

    private Provider<FormBuilderImageRepository> formBuilderImageRepositoryProvider;

    private Provider<PreferencesManager> preferencesManagerProvider;
    /**
     * preferencesManagerProvider feeds the base-class injector, while preferencesManagerProvider2
     * feeds this class's injectPreferencesManager.
     */
    private Provider<PreferencesManager> preferencesManagerProvider2;

    private Provider<ShipmentImageMapRepository> shipmentImageMapRepositoryProvider;

    private Provider<TrackNextApplication> trackNextApplicationProvider;

    public static void injectFormStatusRepository(TripFormActivity instance, FormStatusRepository formStatusRepository) {
        // The value is stored in the activity field named formRepository.
        instance.formRepository = formStatusRepository;
    }

    public static void injectLabelsRepository(TripFormActivity instance, LabelsRepository labelsRepository) {
        instance.labelsRepository = labelsRepository;
    }

    public static void injectPresenter(TripFormActivity instance, TripFormPresenter presenter) {
        instance.presenter = presenter;
    }

    public static void injectPreferencesManager(TripFormActivity instance, PreferencesManager preferencesManager) {
        instance.preferencesManager = preferencesManager;
    }

    public static void injectUserRepository(TripFormActivity instance, UserRepository userRepository) {
        instance.userRepository = userRepository;
    }

    @Override
    public void injectMembers(TripFormActivity instance) {
        // Base-class members are injected before TripFormActivity's own fields, so when the base
        // setup is done, the subclass fields are not yet set.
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
        // These calls use the second providers for preferences, users and labels, so the
        // activity's own fields get whatever those providers supply, not the instances given to
        // the base class.
        injectPreferencesManager(instance, this.preferencesManagerProvider2.get());
        injectPresenter(instance, this.mPresenterProvider.get());
        injectUserRepository(instance, this.userRepositoryProvider2.get());
        injectLabelsRepository(instance, this.labelsRepositoryProvider2.get());
        injectFormStatusRepository(instance, this.formStatusRepositoryProvider.get());
    }
}
