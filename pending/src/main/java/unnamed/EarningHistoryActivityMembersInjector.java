/*
 * Sets the dependency fields of an EarningHistoryActivity from sixteen Provider objects that the
 * constructor stores. injectMembers takes one value from each provider in a fixed order. It hands
 * the first thirteen to the static setters of BaseActivity_MembersInjector and the last three to
 * this class's own static setters. Those three setters are public and static, so a field can also
 * be set directly without building an injector. The injector keeps only providers and no
 * per-activity state, so one injector can fill many instances.
 */
package unnamed;

import com.norvalia.tracknext.TrackNextApplication;
import com.norvalia.tracknext.ui.base.BaseActivity_MembersInjector;
import com.norvalia.tracknext.ui.payout.activity.EarningHistoryActivity;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Fills EarningHistoryActivity's injected fields: first the BaseActivity ones through its
 * injector, then three declared by the activity itself.
 */
public final class EarningHistoryActivityMembersInjector implements MembersInjector<EarningHistoryActivity> {
  /**
   * Feeds the base-class analytics setter; the activity's own analytics field gets its value from
   * activityAnalyticsUtilityProvider instead.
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

  /**
   * Feeds the base setter injectPreferencesManager, while mPreferencesManagerProvider feeds this
   * class's setter of the same name.
   */
  private Provider<PreferencesManager> preferencesManagerProvider;

  /**
   * Same type as trackNextApplicationProvider, but it feeds a different base setter,
   * injectApplication.
   */
  private Provider<TrackNextApplication> applicationProvider;

  private Provider<FirebaseUtility> firebaseUtilityProvider;

  /**
   * These are separate from the base providers of the same types; the activity's own fields read
   * only these.
   */
  private Provider<LabelsRepository> activityLabelsRepositoryProvider;

  private Provider<PreferencesManager> mPreferencesManagerProvider;

  private Provider<AnalyticsUtility> activityAnalyticsUtilityProvider;

  /**
   * Four types appear twice among the parameters: AnalyticsUtility, LabelsRepository,
   * TrackNextApplication and PreferencesManager. Swapping two arguments of the same type still
   * compiles but sends each value to the other field, so callers must keep this exact order.
   */
  public EarningHistoryActivityMembersInjector(Provider<AnalyticsUtility> analyticsUtilityProvider,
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
    Provider<LabelsRepository> activityLabelsRepositoryProvider,
    Provider<PreferencesManager> mPreferencesManagerProvider,
    Provider<AnalyticsUtility> activityAnalyticsUtilityProvider) {
    // No argument is checked here, so a null provider only shows up as a NullPointerException when
    // injectMembers calls get() on it.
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
    this.activityLabelsRepositoryProvider = activityLabelsRepositoryProvider;
    this.mPreferencesManagerProvider = mPreferencesManagerProvider;
    this.activityAnalyticsUtilityProvider = activityAnalyticsUtilityProvider;
  }

  /**
   * Calls get() sixteen times, base setters first. The activity setters dereference instance, so a
   * null instance throws by the time they run at the latest.
   */
  @Override
  public void injectMembers(EarningHistoryActivity instance) {
    // Each get() runs once per injection, so each provider decides whether an instance is new or
    // shared.
    BaseActivity_MembersInjector.injectAnalyticsUtility(instance, analyticsUtilityProvider.get());
    BaseActivity_MembersInjector.injectUserRepository(instance, userRepositoryProvider.get());
    // The value from this provider reaches only BaseActivity_MembersInjector. The activity's own
    // labelsRepository field is written later from activityLabelsRepositoryProvider.
    BaseActivity_MembersInjector.injectLabelsRepository(instance, labelsRepositoryProvider.get());
    BaseActivity_MembersInjector.injectOfflineRepository(instance, offlineRepositoryProvider.get());
    BaseActivity_MembersInjector.injectFormBuilderImageRepository(instance, formBuilderImageRepositoryProvider.get());
    BaseActivity_MembersInjector.injectLocationTrackingRepository(instance, locationTrackingRepositoryProvider.get());
    BaseActivity_MembersInjector.injectOdometerRepository(instance, odometerRepositoryProvider.get());
    BaseActivity_MembersInjector.injectMenuAccessRepository(instance, menuAccessRepositoryProvider.get());
    BaseActivity_MembersInjector.injectShipmentImageMapRepository(instance, shipmentImageMapRepositoryProvider.get());
    BaseActivity_MembersInjector.injectTrackNextApplication(instance, trackNextApplicationProvider.get());
    BaseActivity_MembersInjector.injectPreferencesManager(instance, preferencesManagerProvider.get());
    BaseActivity_MembersInjector.injectApplication(instance, applicationProvider.get());
    BaseActivity_MembersInjector.injectFirebaseUtility(instance, firebaseUtilityProvider.get());
    // Activity fields are set after all base fields, using the providers declared last.
    injectLabelsRepository(instance, activityLabelsRepositoryProvider.get());
    // The value goes to mPreferencesManager through the setter below. It is separate from what
    // preferencesManagerProvider supplied to the base setter.
    injectPreferencesManager(instance, mPreferencesManagerProvider.get());
    // Runs last, after every other provider has been asked once. A provider that throws earlier in
    // the sequence leaves all later fields unset.
    injectAnalyticsUtility(instance, activityAnalyticsUtilityProvider.get());
  }

  /**
   * Plain field assignment with no null check; the value is stored as given.
   */
  public static void injectAnalyticsUtility(EarningHistoryActivity instance,
      AnalyticsUtility analyticsUtility) {
    // Overwrites any earlier value, so calling it after injectMembers replaces what
    // activityAnalyticsUtilityProvider supplied.
    instance.analyticsUtility = analyticsUtility;
  }

  /**
   * Works like injectAnalyticsUtility, with no null check, and a repeat call replaces the earlier
   * repository.
   */
  public static void injectLabelsRepository(EarningHistoryActivity instance,
      LabelsRepository labelsRepository) {
    instance.labelsRepository = labelsRepository;
  }

  /**
   * injectMembers passes the value from mPreferencesManagerProvider here, never the one from
   * preferencesManagerProvider.
   */
  public static void injectPreferencesManager(EarningHistoryActivity instance,
      PreferencesManager preferencesManager) {
    // Writes mPreferencesManager, not a field named preferencesManager.
    instance.mPreferencesManager = preferencesManager;
  }
}
