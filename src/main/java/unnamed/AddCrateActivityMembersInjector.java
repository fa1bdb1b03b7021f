/*
 * Dagger members injector for AddCrateActivity: injectMembers takes one value from each of its
 * fourteen providers and writes it into the activity. Thirteen values go through
 * BaseActivity_MembersInjector's static setters for the inherited fields, and the last goes
 * through injectAnalyticsUtilityField into the activity's own field.
 */
package unnamed;

import com.norvalia.tracknext.TrackNextApplication;
import com.norvalia.tracknext.ui.addCrate.AddCrateActivity;
import com.norvalia.tracknext.ui.base.BaseActivity_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class AddCrateActivityMembersInjector implements MembersInjector<AddCrateActivity> {
  /**
   * One of two AnalyticsUtility providers; this one feeds the base-class setter, and
   * analyticsUtilityFieldProvider feeds the activity's own field.
   */
  private Provider<AnalyticsUtility>  analyticsUtilityProvider;

  private Provider<UserRepository>  userRepositoryProvider;

  private Provider<LabelsRepository>  labelsRepositoryProvider;

  private Provider<OfflineRepository>  offlineRepositoryProvider;

  private Provider<FormBuilderImageRepository>  formBuilderImageRepositoryProvider;

  private Provider<LocationTrackingRepository>  locationTrackingRepositoryProvider;

  private Provider<OdometerRepository>  odometerRepositoryProvider;

  private Provider<MenuAccessRepository>  menuAccessRepositoryProvider;

  private Provider<ShipmentImageMapRepository>  shipmentImageMapRepositoryProvider;

  /**
   * Both this provider and applicationProvider supply TrackNextApplication, and each is used by a
   * different base-class setter.
   */
  private Provider<TrackNextApplication>  trackNextApplicationProvider;

  private Provider<PreferencesManager>  preferencesManagerProvider;

  private Provider<TrackNextApplication>  applicationProvider;

  private Provider<FirebaseUtility>  firebaseUtilityProvider;

  private Provider<AnalyticsUtility>  analyticsUtilityFieldProvider;

  @Override
  public void injectMembers(AddCrateActivity instance) {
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
    // Runs last, after every base-class field is set, and writes the activity's own field through
    // the static helper below.
    injectAnalyticsUtilityField(instance, analyticsUtilityFieldProvider.get());
  }

  /**
   * Static so that other generated code can set the field directly; it assigns the given value to
   * instance.presenterHelper.
   */
  public static void injectAnalyticsUtilityField(AddCrateActivity instance,
      AnalyticsUtility analyticsUtilityField) {
    instance.presenterHelper = analyticsUtilityField;
  }
}
