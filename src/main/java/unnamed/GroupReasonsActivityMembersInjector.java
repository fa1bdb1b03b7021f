/*
 * Dagger members injector for GroupReasonsActivity: it holds one Provider per dependency, and
 * injectMembers calls get on each and writes the results into the activity. Fields inherited from
 * the base activity are filled first through BaseActivity_MembersInjector, then the activity's own
 * fields through the static methods declared here. Five types (AnalyticsUtility, LabelsRepository,
 * MenuAccessRepository, PreferencesManager and UserRepository) are supplied at both levels, each
 * level by its own provider, so the two levels may receive different instances.
 */
package unnamed;

import com.norvalia.tracknext.TrackNextApplication;
import com.norvalia.tracknext.ui.base.BaseActivity_MembersInjector;
import com.norvalia.tracknext.ui.dlc.reasons.group.GroupReasonsActivity;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class GroupReasonsActivityMembersInjector implements MembersInjector<GroupReasonsActivity> {
    /**
     * The unsuffixed provider feeds the base-activity setter, while analyticsUtilityProvider2
     * feeds the activity's own analyticsTracker.
     */
    private Provider<AnalyticsUtility> analyticsUtilityProvider;
    private Provider<AnalyticsUtility> analyticsUtilityProvider2;
    /**
     * This provider and trackNextApplicationProvider supply the same application type, but to two
     * separate base setters: injectApplication and injectTrackNextApplication.
     */
    private Provider<TrackNextApplication> applicationProvider;
    private Provider<ClientPropertyRepository> clientPropertyRepositoryProvider;
    private Provider<FirebaseUtility> firebaseUtilityProvider;
    private Provider<FormBuilderImageRepository> formBuilderImageRepositoryProvider;
    private Provider<LabelsRepository> labelsRepositoryProvider;
    /**
     * Throughout, a provider with the suffix 2 serves the activity's own field and its unsuffixed
     * twin serves the base activity, for labels, menu access, preferences and users alike.
     */
    private Provider<LabelsRepository> labelsRepositoryProvider2;
    private Provider<LocationTrackingRepository> locationTrackingRepositoryProvider;
    /**
     * Supplies the GroupReasonsRepository that injectMPresenter stores in the activity's
     * shipmentRepository field.
     */
    private Provider<GroupReasonsRepository> mPresenterProvider;
    private Provider<MenuAccessRepository> menuAccessRepositoryProvider;
    private Provider<MenuAccessRepository> menuAccessRepositoryProvider2;
    /**
     * Its OdometerDao2 value goes to the base setter injectOdometerDao.
     */
    private Provider<OdometerDao2> odometerRepositoryProvider;
    private Provider<OfflineRepository> offlineRepositoryProvider;
    private Provider<PreferencesManager> preferencesManagerProvider;
    private Provider<PreferencesManager> preferencesManagerProvider2;
    /**
     * Its ShipmentImageDao2 value goes to the base setter injectShipmentImageMapRepository.
     */
    private Provider<ShipmentImageDao2> shipmentImageMapRepositoryProvider;
    /**
     * Read only by the activity-level injectShipmentLocationRepository; the base activity gets no
     * shipment location repository here.
     */
    private Provider<ShipmentLocationRepository2> shipmentLocationRepositoryProvider;
    private Provider<TrackNextApplication> trackNextApplicationProvider;
    private Provider<UserRepository> userRepositoryProvider;
    private Provider<UserRepository> userRepositoryProvider2;

    /**
     * Parameters come in the same name-sorted order as the fields and are matched by position.
     * Several pairs share a type, such as the two AnalyticsUtility providers, so swapping them
     * would still compile but would wire the values into the wrong level.
     */
    public GroupReasonsActivityMembersInjector(Provider<AnalyticsUtility> analyticsUtilityProvider,
        Provider<AnalyticsUtility> analyticsUtilityProvider2,
        Provider<TrackNextApplication> applicationProvider,
        Provider<ClientPropertyRepository> clientPropertyRepositoryProvider,
        Provider<FirebaseUtility> firebaseUtilityProvider,
        Provider<FormBuilderImageRepository> formBuilderImageRepositoryProvider,
        Provider<LabelsRepository> labelsRepositoryProvider,
        Provider<LabelsRepository> labelsRepositoryProvider2,
        Provider<LocationTrackingRepository> locationTrackingRepositoryProvider,
        Provider<GroupReasonsRepository> mPresenterProvider,
        Provider<MenuAccessRepository> menuAccessRepositoryProvider,
        Provider<MenuAccessRepository> menuAccessRepositoryProvider2,
        Provider<OdometerDao2> odometerRepositoryProvider,
        Provider<OfflineRepository> offlineRepositoryProvider,
        Provider<PreferencesManager> preferencesManagerProvider,
        Provider<PreferencesManager> preferencesManagerProvider2,
        Provider<ShipmentImageDao2> shipmentImageMapRepositoryProvider,
        Provider<ShipmentLocationRepository2> shipmentLocationRepositoryProvider,
        Provider<TrackNextApplication> trackNextApplicationProvider,
        Provider<UserRepository> userRepositoryProvider,
        Provider<UserRepository> userRepositoryProvider2) {
        this.analyticsUtilityProvider = analyticsUtilityProvider;
        this.analyticsUtilityProvider2 = analyticsUtilityProvider2;
        this.applicationProvider = applicationProvider;
        this.clientPropertyRepositoryProvider = clientPropertyRepositoryProvider;
        this.firebaseUtilityProvider = firebaseUtilityProvider;
        this.formBuilderImageRepositoryProvider = formBuilderImageRepositoryProvider;
        this.labelsRepositoryProvider = labelsRepositoryProvider;
        this.labelsRepositoryProvider2 = labelsRepositoryProvider2;
        this.locationTrackingRepositoryProvider = locationTrackingRepositoryProvider;
        this.mPresenterProvider = mPresenterProvider;
        this.menuAccessRepositoryProvider = menuAccessRepositoryProvider;
        this.menuAccessRepositoryProvider2 = menuAccessRepositoryProvider2;
        this.odometerRepositoryProvider = odometerRepositoryProvider;
        this.offlineRepositoryProvider = offlineRepositoryProvider;
        this.preferencesManagerProvider = preferencesManagerProvider;
        this.preferencesManagerProvider2 = preferencesManagerProvider2;
        this.shipmentImageMapRepositoryProvider = shipmentImageMapRepositoryProvider;
        this.shipmentLocationRepositoryProvider = shipmentLocationRepositoryProvider;
        this.trackNextApplicationProvider = trackNextApplicationProvider;
        this.userRepositoryProvider = userRepositoryProvider;
        this.userRepositoryProvider2 = userRepositoryProvider2;
    }

    /**
     * Each provider's get is called once per injection, so a provider that is not scoped yields
     * new objects every time the activity is injected.
     */
    @Override
    public void injectMembers(GroupReasonsActivity groupReasonsActivity) {
        // Base-activity fields are written first, in this fixed order. If any get throws, the
        // fields set by earlier lines stay in place and the later ones stay unset.
        BaseActivity_MembersInjector.injectAnalyticsUtility(groupReasonsActivity, this.analyticsUtilityProvider.get());
        BaseActivity_MembersInjector.injectUserRepository(groupReasonsActivity, this.userRepositoryProvider.get());
        BaseActivity_MembersInjector.injectLabelsRepository(groupReasonsActivity, this.labelsRepositoryProvider.get());
        BaseActivity_MembersInjector.injectOfflineRepository(groupReasonsActivity, this.offlineRepositoryProvider.get());
        BaseActivity_MembersInjector.injectFormBuilderImageRepository(groupReasonsActivity, this.formBuilderImageRepositoryProvider.get());
        BaseActivity_MembersInjector.injectLocationTrackingRepository(groupReasonsActivity, this.locationTrackingRepositoryProvider.get());
        BaseActivity_MembersInjector.injectOdometerDao(groupReasonsActivity, this.odometerRepositoryProvider.get());
        BaseActivity_MembersInjector.injectMenuAccessRepository(groupReasonsActivity, this.menuAccessRepositoryProvider.get());
        BaseActivity_MembersInjector.injectShipmentImageMapRepository(groupReasonsActivity, this.shipmentImageMapRepositoryProvider.get());
        BaseActivity_MembersInjector.injectTrackNextApplication(groupReasonsActivity, this.trackNextApplicationProvider.get());
        BaseActivity_MembersInjector.injectPreferencesManager(groupReasonsActivity, this.preferencesManagerProvider.get());
        BaseActivity_MembersInjector.injectApplication(groupReasonsActivity, this.applicationProvider.get());
        BaseActivity_MembersInjector.injectFirebaseUtility(groupReasonsActivity, this.firebaseUtilityProvider.get());
        // From here on the activity's own fields are set through this class's static methods, each
        // using the second provider of a duplicated type where there is one.
        injectAnalyticsUtility(groupReasonsActivity, this.analyticsUtilityProvider2.get());
        injectPreferencesManager(groupReasonsActivity, this.preferencesManagerProvider2.get());
        injectShipmentLocationRepository(groupReasonsActivity, this.shipmentLocationRepositoryProvider.get());
        injectClientPropertyRepository(groupReasonsActivity, this.clientPropertyRepositoryProvider.get());
        injectLabelsRepository(groupReasonsActivity, this.labelsRepositoryProvider2.get());
        injectMenuAccessRepository(groupReasonsActivity, this.menuAccessRepositoryProvider2.get());
        injectUserRepository(groupReasonsActivity, this.userRepositoryProvider2.get());
        // The repository from mPresenterProvider is the last value written, and it goes into
        // shipmentRepository.
        injectMPresenter(groupReasonsActivity, this.mPresenterProvider.get());
    }

    /**
     * Being public and static, this and the setters below can set a single activity field without
     * running the whole injectMembers sequence.
     */
    public static void injectMPresenter(GroupReasonsActivity groupReasonsActivity, GroupReasonsRepository groupReasonsRepository) {
        groupReasonsActivity.shipmentRepository = groupReasonsRepository;
    }

    /**
     * Sets the activity-level analyticsTracker; the unsuffixed AnalyticsUtility provider goes to
     * the base class instead.
     */
    public static void injectAnalyticsUtility(GroupReasonsActivity groupReasonsActivity, AnalyticsUtility analyticsUtility) {
        groupReasonsActivity.analyticsTracker = analyticsUtility;
    }

    /**
     * A ClientPropertyRepository goes into the field named preferences, which is distinct from the
     * preferencesManager field set further down.
     */
    public static void injectClientPropertyRepository(GroupReasonsActivity groupReasonsActivity, ClientPropertyRepository clientPropertyRepository) {
        groupReasonsActivity.preferences = clientPropertyRepository;
    }

    public static void injectShipmentLocationRepository(GroupReasonsActivity groupReasonsActivity, ShipmentLocationRepository2 shipmentLocationRepository2) {
        groupReasonsActivity.shipmentLocationRepository = shipmentLocationRepository2;
    }

    /**
     * In injectMembers this receives the value from labelsRepositoryProvider2, not from the
     * provider used for the base labels setter.
     */
    public static void injectLabelsRepository(GroupReasonsActivity groupReasonsActivity, LabelsRepository labelsRepository) {
        groupReasonsActivity.labelsRepository = labelsRepository;
    }

    /**
     * In injectMembers this receives the value from menuAccessRepositoryProvider2, separate from
     * the base menu access value.
     */
    public static void injectMenuAccessRepository(GroupReasonsActivity groupReasonsActivity, MenuAccessRepository menuAccessRepository) {
        groupReasonsActivity.menuAccessRepository = menuAccessRepository;
    }

    /**
     * Sets the activity's own preferencesManager from preferencesManagerProvider2, after the base
     * setter has already received its own PreferencesManager.
     */
    public static void injectPreferencesManager(GroupReasonsActivity groupReasonsActivity, PreferencesManager preferencesManager) {
        groupReasonsActivity.preferencesManager = preferencesManager;
    }

    /**
     * The UserRepository goes into resourceProvider, so code reading resourceProvider on this
     * activity sees the value from userRepositoryProvider2.
     */
    public static void injectUserRepository(GroupReasonsActivity groupReasonsActivity, UserRepository userRepository) {
        groupReasonsActivity.resourceProvider = userRepository;
    }
}
