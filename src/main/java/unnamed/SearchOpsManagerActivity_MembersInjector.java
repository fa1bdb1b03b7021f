/*
 * Injects a search activity's dependencies from providers passed into the constructor.
 * injectMembers calls get() once on each of the seventeen providers per call: the first thirteen
 * values go through the base activity's static setters, then the last four go through this class's
 * own static setters. Because the own setters run last, for any field that both groups write, the
 * value from the later provider is the one that stays.
 */
package unnamed;

import com.norvalia.tracknext.TrackNextApplication;
import com.norvalia.tracknext.ui.addOpsManager.SearchOpsManagerActivity;
import com.norvalia.tracknext.ui.base.BaseActivity_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SearchOpsManagerActivity_MembersInjector implements MembersInjector<SearchOpsManagerActivity> {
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

  private Provider<TrackNextApplication> applicationProvider;

  private Provider<FirebaseUtility> firebaseUtilityProvider;

  private Provider<LabelsRepository> labelsRepositoryProvider2;

  private Provider<SearchOpsManagerPresenterContract> searchOpsManagerPresenterProvider;

  private Provider<UserRepository> userRepositoryProvider2;

  private Provider<PreferencesManager> preferencesManagerProvider2;

  /**
   * Arguments are stored in the order given, and several have the same type, such as two
   * UserRepository, two LabelsRepository, two PreferencesManager and two TrackNextApplication
   * providers. Swapping two of these compiles without error but injects them into the wrong
   * fields.
   */
  public SearchOpsManagerActivity_MembersInjector(
      Provider<AnalyticsUtility> analyticsUtilityProvider,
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
      Provider<LabelsRepository> labelsRepositoryProvider2,
      Provider<SearchOpsManagerPresenterContract> searchOpsManagerPresenterProvider,
      Provider<UserRepository> userRepositoryProvider2,
      Provider<PreferencesManager> preferencesManagerProvider2) {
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
    this.labelsRepositoryProvider2 = labelsRepositoryProvider2;
    this.searchOpsManagerPresenterProvider = searchOpsManagerPresenterProvider;
    this.userRepositoryProvider2 = userRepositoryProvider2;
    this.preferencesManagerProvider2 = preferencesManagerProvider2;
  }

  @Override
  public void injectMembers(SearchOpsManagerActivity instance) {
    // Each get() is called here rather than in the constructor, so whether every injection gets a
    // new instance or a shared one depends on how each provider is scoped.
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
    BaseActivity_MembersInjector.injectApplication(instance, applicationProvider.get());
    BaseActivity_MembersInjector.injectFirebaseUtility(instance, firebaseUtilityProvider.get());
    // Unqualified calls resolve to the static methods below. They write labelsRepository,
    // searchOpsManagerPresenter, userRepository and preferencesManager.
    injectLabelsRepository(instance, labelsRepositoryProvider2.get());
    injectSearchOpsManagerPresenter(instance, searchOpsManagerPresenterProvider.get());
    injectUserRepository(instance, userRepositoryProvider2.get());
    injectPreferencesManager(instance, preferencesManagerProvider2.get());
  }

  /**
   * The static setters write the given value straight into the activity's field with no null
   * check, so a null argument is stored as null. Being static, they can set a single field without
   * building an injector.
   */
  public static void injectLabelsRepository(SearchOpsManagerActivity instance,
      LabelsRepository bannerPresenter) {
    instance.labelsRepository = bannerPresenter;
  }

  public static void injectPreferencesManager(SearchOpsManagerActivity instance,
      PreferencesManager syncBannerHelper) {
    instance.preferencesManager = syncBannerHelper;
  }

  public static void injectSearchOpsManagerPresenter(SearchOpsManagerActivity instance,
      SearchOpsManagerPresenterContract searchOpsManagerPresenter) {
    instance.searchOpsManagerPresenter = searchOpsManagerPresenter;
  }

  public static void injectUserRepository(SearchOpsManagerActivity instance,
      UserRepository userRepository) {
    instance.userRepository = userRepository;
  }
}
