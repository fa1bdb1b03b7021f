/*
 * Fills a PunchedOrderActivity's injected fields through Dagger's MembersInjector contract. The
 * constructor stores sixteen providers. injectMembers takes one value from each provider and hands
 * it either to BaseActivity_MembersInjector's static setters for the inherited fields or to this
 * class's own three static setters. The stored providers are the only state, so one injector can
 * fill several activities, each receiving whatever the providers return at that call.
 */
package unnamed;

import com.norvalia.tracknext.TrackNextApplication;
import com.norvalia.tracknext.ui.base.BaseActivity_MembersInjector;
import com.norvalia.tracknext.ui.punchedOrders.PunchedOrderActivity;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Fills the base-activity fields first, then the activity's own three fields. Each provider's
 * get() is called once per injection.
 */
public final class PunchedOrderActivityMembersInjector implements MembersInjector<PunchedOrderActivity> {
  /**
   * Feeds the base class through injectAnalyticsUtility; the activity's own analyticsTracker field
   * is filled from analyticsUtilityProvider2 instead.
   */
  private Provider<AnalyticsUtility> analyticsUtilityProvider;

  private Provider<UserRepository> userRepositoryProvider;

  private Provider<LabelsRepository> labelsRepositoryProvider;

  private Provider<OfflineRepository> offlineRepositoryProvider;

  private Provider<FormBuilderImageRepository> formBuilderImageRepositoryProvider;

  private Provider<LocationTrackingRepository> locationTrackingRepositoryProvider;

  /**
   * Typed ShipmentImageDao2 but passed to injectShipmentImageMapRepository, so its name follows
   * the base setter rather than its type.
   */
  private Provider<ShipmentImageDao2> shipmentImageMapRepositoryProvider;

  private Provider<OdometerDao2> odometerRepositoryProvider;

  private Provider<MenuAccessRepository> menuAccessRepositoryProvider;

  /**
   * Both this and applicationProvider supply TrackNextApplication, but they feed different base
   * setters: injectTrackNextApplication and injectApplication respectively.
   */
  private Provider<TrackNextApplication> trackNextApplicationProvider;

  private Provider<PreferencesManager> preferencesManagerProvider;

  private Provider<TrackNextApplication> applicationProvider;

  private Provider<FirebaseUtility> firebaseUtilityProvider;

  private Provider<PunchedOrderPresenter> mPunchedOrderPresenterProvider;

  /**
   * This is separate from labelsRepositoryProvider, so the base field and the activity field may
   * receive different instances.
   */
  private Provider<LabelsRepository> labelsRepositoryProvider2;

  /**
   * Paired with analyticsUtilityProvider like the two labels providers, so whether both fields
   * share one instance depends entirely on what the two providers return.
   */
  private Provider<AnalyticsUtility> analyticsUtilityProvider2;

  /**
   * Parameters are positional, and three types appear twice (TrackNextApplication,
   * LabelsRepository, AnalyticsUtility). Swapping two arguments of the same type still compiles
   * but sends the values to the wrong fields.
   */
  public PunchedOrderActivityMembersInjector(Provider<AnalyticsUtility> analyticsUtilityProvider,
      Provider<UserRepository> userRepositoryProvider,
      Provider<LabelsRepository> labelsRepositoryProvider,
      Provider<OfflineRepository> offlineRepositoryProvider,
      Provider<FormBuilderImageRepository> formBuilderImageRepositoryProvider,
      Provider<LocationTrackingRepository> locationTrackingRepositoryProvider,
      Provider<ShipmentImageDao2> shipmentImageMapRepositoryProvider,
      Provider<OdometerDao2> odometerRepositoryProvider,
      Provider<MenuAccessRepository> menuAccessRepositoryProvider,
      Provider<TrackNextApplication> trackNextApplicationProvider,
      Provider<PreferencesManager> preferencesManagerProvider,
      Provider<TrackNextApplication> applicationProvider,
      Provider<FirebaseUtility> firebaseUtilityProvider,
      Provider<PunchedOrderPresenter> mPunchedOrderPresenterProvider,
      Provider<LabelsRepository> labelsRepositoryProvider2,
      Provider<AnalyticsUtility> analyticsUtilityProvider2) {
    this.analyticsUtilityProvider = analyticsUtilityProvider;
    this.userRepositoryProvider = userRepositoryProvider;
    this.labelsRepositoryProvider = labelsRepositoryProvider;
    this.offlineRepositoryProvider = offlineRepositoryProvider;
    this.formBuilderImageRepositoryProvider = formBuilderImageRepositoryProvider;
    this.locationTrackingRepositoryProvider = locationTrackingRepositoryProvider;
    this.shipmentImageMapRepositoryProvider = shipmentImageMapRepositoryProvider;
    this.odometerRepositoryProvider = odometerRepositoryProvider;
    this.menuAccessRepositoryProvider = menuAccessRepositoryProvider;
    this.trackNextApplicationProvider = trackNextApplicationProvider;
    this.preferencesManagerProvider = preferencesManagerProvider;
    this.applicationProvider = applicationProvider;
    this.firebaseUtilityProvider = firebaseUtilityProvider;
    this.mPunchedOrderPresenterProvider = mPunchedOrderPresenterProvider;
    this.labelsRepositoryProvider2 = labelsRepositoryProvider2;
    this.analyticsUtilityProvider2 = analyticsUtilityProvider2;
  }

  @Override
  public void injectMembers(PunchedOrderActivity instance) {
    // If any get() throws, the fields set before it keep their values and the later ones stay
    // unset, which leaves the activity only partly injected.
    BaseActivity_MembersInjector.injectAnalyticsUtility(instance, analyticsUtilityProvider.get());
    BaseActivity_MembersInjector.injectUserRepository(instance, userRepositoryProvider.get());
    BaseActivity_MembersInjector.injectLabelsRepository(instance, labelsRepositoryProvider.get());
    BaseActivity_MembersInjector.injectOfflineRepository(instance, offlineRepositoryProvider.get());
    BaseActivity_MembersInjector.injectFormBuilderImageRepository(instance, formBuilderImageRepositoryProvider.get());
    BaseActivity_MembersInjector.injectLocationTrackingRepository(instance, locationTrackingRepositoryProvider.get());
    BaseActivity_MembersInjector.injectOdometerRepository(instance, odometerRepositoryProvider.get());
    BaseActivity_MembersInjector.injectMenuAccessRepository(instance, menuAccessRepositoryProvider.get());
    // The shipment-image value is fetched after the odometer and menu-access values rather than in
    // constructor order. Where providers create objects on demand, this order decides which
    // objects are built first.
    BaseActivity_MembersInjector.injectShipmentImageMapRepository(instance, shipmentImageMapRepositoryProvider.get());
    BaseActivity_MembersInjector.injectTrackNextApplication(instance, trackNextApplicationProvider.get());
    BaseActivity_MembersInjector.injectPreferencesManager(instance, preferencesManagerProvider.get());
    BaseActivity_MembersInjector.injectApplication(instance, applicationProvider.get());
    BaseActivity_MembersInjector.injectFirebaseUtility(instance, firebaseUtilityProvider.get());
    // These run after the base injections, so the activity's own fields are written last.
    injectPresenter(instance, mPunchedOrderPresenterProvider.get());
    injectLabelsRepository(instance, labelsRepositoryProvider2.get());
    injectAnalyticsUtility(instance, analyticsUtilityProvider2.get());
  }

  /**
   * Being static, these setters need no injector instance and can be called directly with any
   * value, for example a stub presenter.
   */
  public static void injectPresenter(PunchedOrderActivity instance,
      PunchedOrderPresenter presenter) {
    // Writes the field directly, with no null check.
    instance.presenter = presenter;
  }

  /**
   * The declared type of connectivityMonitor must accept a LabelsRepository, or this assignment
   * does not compile.
   */
  public static void injectLabelsRepository(PunchedOrderActivity instance,
      LabelsRepository labelsRepository) {
    // The LabelsRepository is stored in the connectivityMonitor field, not in a field named after
    // the repository.
    instance.connectivityMonitor = labelsRepository;
  }

  /**
   * Because this setter runs last in injectMembers, analyticsTracker holds the value from
   * analyticsUtilityProvider2 once injection completes.
   */
  public static void injectAnalyticsUtility(PunchedOrderActivity instance,
      AnalyticsUtility analyticsUtility) {
    // Stored in analyticsTracker, separately from the base class's analytics field.
    instance.analyticsTracker = analyticsUtility;
  }
}
