/*
 * Fills the injectable fields of a TripsActivity from 21 providers handed to the constructor. The
 * constructor only stores the providers; injectMembers later pulls one value from each and hands
 * it either to BaseActivity_MembersInjector's static setters for the inherited fields or to this
 * class's own static setters for TripsActivity's fields. Several dependency types appear twice,
 * once for the base layer and once for the activity layer, each through its own provider. The
 * static setters are plain field assignments and can also be called on their own.
 */
package unnamed;

import com.norvalia.tracknext.TrackNextApplication;
import com.norvalia.tracknext.ui.base.BaseActivity_MembersInjector;
import com.norvalia.tracknext.ui.trips.tripsList.TripsActivity;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class TripsActivityMembersInjector implements MembersInjector<TripsActivity> {
  /**
   * Feeds the base activity's analytics field, while analyticsUtilityProvider2 feeds the
   * TripsActivity field; the two may hand out the same or different instances depending on how
   * they are bound.
   */
  private Provider<AnalyticsUtility> analyticsUtilityProvider;

  private Provider<UserRepository> userRepositoryProvider;

  private Provider<LabelsRepository> labelsRepositoryProvider;

  private Provider<OfflineRepository> offlineRepositoryProvider;

  private Provider<FormBuilderImageRepository> formBuilderImageRepositoryProvider;

  private Provider<LocationTrackingRepository> locationTrackingRepositoryProvider;

  private Provider<OdometerRepository> odometerRepositoryProvider;

  private Provider<MenuAccessRepository> menuAccessRepositoryProvider;

  private Provider<ShipmentImageMapRepository> shipmentImageMapRepositoryProvider;

  private Provider<TrackNextApplication> trackNextApplicationProvider;

  private Provider<PreferencesManager> preferencesManagerProvider;

  /**
   * Second TrackNextApplication provider, passed to injectApplication rather than
   * injectTrackNextApplication.
   */
  private Provider<TrackNextApplication> applicationProvider;

  private Provider<FirebaseUtility> firebaseUtilityProvider;

  private Provider<AnalyticsUtility> analyticsUtilityProvider2;

  /**
   * Its value is stored in the tripsPresenter field, which is typed TripsDataSource.
   */
  private Provider<TripsDataSource> mTripsPresenterProvider;

  private Provider<UserRepository> userRepositoryProvider2;

  private Provider<ClientPropertyRepository> clientPropertyRepositoryProvider;

  private Provider<LabelsRepository> labelsRepositoryProvider2;

  private Provider<MenuAccessRepository> menuAccessRepositoryProvider2;

  private Provider<MetricConversionRepository> metricConversionRepositoryProvider;

  private Provider<PreferencesManager> mPreferenceManagerProvider;

  /**
   * Parameter order fixes which provider fills which field; swapping two providers of the same
   * type, such as the two UserRepository ones, still compiles but exchanges the base and activity
   * values.
   */
  public TripsActivityMembersInjector(Provider<AnalyticsUtility> analyticsUtilityProvider,
    Provider<UserRepository> userRepositoryProvider,
    Provider<LabelsRepository> labelsRepositoryProvider,
    Provider<OfflineRepository> offlineRepositoryProvider,
    Provider<FormBuilderImageRepository> formBuilderImageRepositoryProvider,
    Provider<LocationTrackingRepository> locationTrackingRepositoryProvider,
    Provider<OdometerRepository> odometerRepositoryProvider,
    Provider<MenuAccessRepository> menuAccessRepositoryProvider,
    Provider<ShipmentImageMapRepository> shipmentImageMapRepositoryProvider,
    Provider<TrackNextApplication> trackNextApplicationProvider,
    Provider<PreferencesManager> preferencesManagerProvider,
    Provider<TrackNextApplication> applicationProvider,
    Provider<FirebaseUtility> firebaseUtilityProvider,
    Provider<AnalyticsUtility> analyticsUtilityProvider2,
    Provider<TripsDataSource> mTripsPresenterProvider,
    Provider<UserRepository> userRepositoryProvider2,
    Provider<ClientPropertyRepository> clientPropertyRepositoryProvider,
    Provider<LabelsRepository> labelsRepositoryProvider2,
    Provider<MenuAccessRepository> menuAccessRepositoryProvider2,
    Provider<MetricConversionRepository> metricConversionRepositoryProvider,
    Provider<PreferencesManager> mPreferenceManagerProvider) {
    // Providers are only stored; no get() runs until injectMembers, so nothing is resolved when
    // the injector is built and each injection may receive fresh values.
    this.analyticsUtilityProvider = analyticsUtilityProvider;
    this.userRepositoryProvider = userRepositoryProvider;
    this.labelsRepositoryProvider = labelsRepositoryProvider;
    this.offlineRepositoryProvider = offlineRepositoryProvider;
    this.formBuilderImageRepositoryProvider = formBuilderImageRepositoryProvider;
    this.locationTrackingRepositoryProvider = locationTrackingRepositoryProvider;
    this.odometerRepositoryProvider = odometerRepositoryProvider;
    this.menuAccessRepositoryProvider = menuAccessRepositoryProvider;
    this.shipmentImageMapRepositoryProvider = shipmentImageMapRepositoryProvider;
    this.trackNextApplicationProvider = trackNextApplicationProvider;
    this.preferencesManagerProvider = preferencesManagerProvider;
    this.applicationProvider = applicationProvider;
    this.firebaseUtilityProvider = firebaseUtilityProvider;
    this.analyticsUtilityProvider2 = analyticsUtilityProvider2;
    this.mTripsPresenterProvider = mTripsPresenterProvider;
    this.userRepositoryProvider2 = userRepositoryProvider2;
    this.clientPropertyRepositoryProvider = clientPropertyRepositoryProvider;
    this.labelsRepositoryProvider2 = labelsRepositoryProvider2;
    this.menuAccessRepositoryProvider2 = menuAccessRepositoryProvider2;
    this.metricConversionRepositoryProvider = metricConversionRepositoryProvider;
    this.mPreferenceManagerProvider = mPreferenceManagerProvider;
  }

  /**
   * Calls get() once on each of the 21 providers per injection, in a fixed order; a provider that
   * throws stops the method with the activity only partly filled.
   */
  @Override
  public void injectMembers(TripsActivity instance) {
    // Base activity members first, then the members declared by TripsActivity itself.
    BaseActivity_MembersInjector.injectAnalyticsUtility(instance, analyticsUtilityProvider.get());
    BaseActivity_MembersInjector.injectUserRepository(instance, userRepositoryProvider.get());
    BaseActivity_MembersInjector.injectLabelsRepository(instance, labelsRepositoryProvider.get());
    BaseActivity_MembersInjector.injectOfflineRepository(instance, offlineRepositoryProvider.get());
    BaseActivity_MembersInjector.injectFormBuilderImageRepository(instance, formBuilderImageRepositoryProvider.get());
    BaseActivity_MembersInjector.injectLocationTrackingRepository(instance, locationTrackingRepositoryProvider.get());
    BaseActivity_MembersInjector.injectOdometerRepository(instance, odometerRepositoryProvider.get());
    BaseActivity_MembersInjector.injectMenuAccessRepository(instance, menuAccessRepositoryProvider.get());
    BaseActivity_MembersInjector.injectShipmentImageMapRepository(instance, shipmentImageMapRepositoryProvider.get());
    BaseActivity_MembersInjector.injectTrackNextApplication(instance, trackNextApplicationProvider.get());
    BaseActivity_MembersInjector.injectPreferencesManager(instance, preferencesManagerProvider.get());
    // Both TrackNextApplication providers are used here, one per base setter, so the two base
    // fields can be set from separate bindings.
    BaseActivity_MembersInjector.injectApplication(instance, applicationProvider.get());
    BaseActivity_MembersInjector.injectFirebaseUtility(instance, firebaseUtilityProvider.get());
    // Activity-level setters follow, each taking a value from the second provider of its type, for
    // example analyticsUtilityProvider2 rather than analyticsUtilityProvider.
    injectAnalyticsUtility(instance, analyticsUtilityProvider2.get());
    injectTripsPresenter(instance, mTripsPresenterProvider.get());
    injectUserRepository(instance, userRepositoryProvider2.get());
    injectClientPropertyRepository(instance, clientPropertyRepositoryProvider.get());
    injectLabelsRepository(instance, labelsRepositoryProvider2.get());
    injectMenuAccessRepository(instance, menuAccessRepositoryProvider2.get());
    injectMetricConversionRepository(instance, metricConversionRepositoryProvider.get());
    // The final call sets mPreferenceManager from mPreferenceManagerProvider, separate from the
    // preferencesManagerProvider value given to the base injector.
    injectPreferencesManager(instance, mPreferenceManagerProvider.get());
  }

  /**
   * Public and static so the field can be set without an injector instance; the value is assigned
   * as given, null included.
   */
  public static void injectAnalyticsUtility(TripsActivity instance,
      AnalyticsUtility analyticsUtility) {
    instance.analyticsUtility = analyticsUtility;
  }

  public static void injectClientPropertyRepository(TripsActivity instance,
      ClientPropertyRepository clientPropertyRepository) {
    instance.clientPropertyRepository = clientPropertyRepository;
  }

  public static void injectLabelsRepository(TripsActivity instance,
      LabelsRepository labelsRepository) {
    // The target field is labelsStore, so a rename of that field must be mirrored here.
    instance.labelsStore = labelsRepository;
  }

  public static void injectPreferencesManager(TripsActivity instance,
      PreferencesManager preferencesManager) {
    instance.mPreferenceManager = preferencesManager;
  }

  public static void injectTripsPresenter(TripsActivity instance,
      TripsDataSource tripsPresenter) {
    // Stores the TripsDataSource under tripsPresenter with no cast or check.
    instance.tripsPresenter = tripsPresenter;
  }

  public static void injectMenuAccessRepository(TripsActivity instance,
      MenuAccessRepository menuAccessRepository) {
    // Called with menuAccessRepositoryProvider2's value, while menuAccessRepositoryProvider goes
    // to the base injector.
    instance.menuAccessRepository = menuAccessRepository;
  }

  public static void injectMetricConversionRepository(TripsActivity instance,
      MetricConversionRepository metricConversionRepository) {
    // Like the other setters, a second call simply overwrites the earlier value.
    instance.metricConversionRepository = metricConversionRepository;
  }

  public static void injectUserRepository(TripsActivity instance,
      UserRepository userRepository) {
    // From injectMembers this receives userRepositoryProvider2's value, not the one given to the
    // base injector.
    instance.userRepository = userRepository;
  }
}
