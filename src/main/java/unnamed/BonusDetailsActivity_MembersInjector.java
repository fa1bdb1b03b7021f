/*
 * Fills the dependency fields of a BonusDetailsActivity. injectMembers takes one object from each
 * provider. It hands the base-class fields to the static setters of BaseActivity_MembersInjector,
 * then sets the activity's own labelsRepository and mPreferencesManager through this class's
 * static setters. There are two LabelsRepository providers and two PreferencesManager providers.
 * One of each feeds the base class and the other feeds the subclass field, so the two sides can
 * receive different instances.
 */
package unnamed;

import com.norvalia.tracknext.TrackNextApplication;
import com.norvalia.tracknext.ui.payout.activity.BonusDetailsActivity;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class BonusDetailsActivity_MembersInjector implements MembersInjector<BonusDetailsActivity> {
  private Provider<AnalyticsUtility> analyticsUtilityProvider;

  private Provider<UserRepository> userRepositoryProvider;

  private Provider<LabelsRepository> labelsRepositoryProvider;

  private Provider<OfflineRepository> offlineRepositoryProvider;

  private Provider<FormBuilderImageRepository> formBuilderImageRepositoryProvider;

  private Provider<LocationTrackingRepository> locationTrackingRepositoryProvider;

  private Provider<OdometerRepository> odometerRepositoryProvider;

  private Provider<MenuAccessRepository> menuAccessRepositoryProvider;

  private Provider<ShipmentImageMapRepository> shipmentImageMapRepositoryProvider;

  private Provider<PreferencesManager> preferencesManagerProvider;

  /**
   * Two application providers: this one feeds injectApplication, and the next one feeds the
   * separately named base-class setter.
   */
  private Provider<TrackNextApplication> applicationProvider;

  private Provider<TrackNextApplication> trackNextApplicationProvider;

  private Provider<FirebaseUtility> firebaseUtilityProvider;

  /**
   * Distinct from labelsRepositoryProvider: it supplies the activity's own labelsRepository field,
   * not the base-class one.
   */
  private Provider<LabelsRepository> labelsRepositoryProvider2;

  /**
   * Distinct from preferencesManagerProvider: it supplies the activity's own mPreferencesManager
   * field.
   */
  private Provider<PreferencesManager> mPreferencesManagerProvider;

  @Override
  public void injectMembers(BonusDetailsActivity instance) {
    // Every call asks each provider for an object once. Whether repeated injections share
    // instances depends on each provider.
    com.norvalia.tracknext.ui.base.BaseActivity_MembersInjector.injectAnalyticsUtility(instance, analyticsUtilityProvider.get());
    com.norvalia.tracknext.ui.base.BaseActivity_MembersInjector.injectUserRepository(instance, userRepositoryProvider.get());
    com.norvalia.tracknext.ui.base.BaseActivity_MembersInjector.injectLabelsRepository(instance, labelsRepositoryProvider.get());
    com.norvalia.tracknext.ui.base.BaseActivity_MembersInjector.injectOfflineRepository(instance, offlineRepositoryProvider.get());
    com.norvalia.tracknext.ui.base.BaseActivity_MembersInjector.injectFormBuilderImageRepository(instance, formBuilderImageRepositoryProvider.get());
    com.norvalia.tracknext.ui.base.BaseActivity_MembersInjector.injectLocationTrackingRepository(instance, locationTrackingRepositoryProvider.get());
    com.norvalia.tracknext.ui.base.BaseActivity_MembersInjector.injectOdometerRepository(instance, odometerRepositoryProvider.get());
    com.norvalia.tracknext.ui.base.BaseActivity_MembersInjector.injectMenuAccessRepository(instance, menuAccessRepositoryProvider.get());
    com.norvalia.tracknext.ui.base.BaseActivity_MembersInjector.injectShipmentImageMapRepository(instance, shipmentImageMapRepositoryProvider.get());
    com.norvalia.tracknext.ui.base.BaseActivity_MembersInjector.injectTrackNextApplication(instance, trackNextApplicationProvider.get());
    com.norvalia.tracknext.ui.base.BaseActivity_MembersInjector.injectPreferencesManager(instance, preferencesManagerProvider.get());
    com.norvalia.tracknext.ui.base.BaseActivity_MembersInjector.injectApplication(instance, applicationProvider.get());
    com.norvalia.tracknext.ui.base.BaseActivity_MembersInjector.injectFirebaseUtility(instance, firebaseUtilityProvider.get());
    // The subclass fields are set only after all base-class fields, so they are the last writes
    // for this instance.
    injectLabelsRepository(instance, labelsRepositoryProvider2.get());
    injectPreferencesManager(instance, mPreferencesManagerProvider.get());
  }

  /**
   * Being static, this setter can assign a value directly without any provider.
   */
  public static void injectLabelsRepository(
      BonusDetailsActivity instance, LabelsRepository labelsRepository) {
    instance.labelsRepository = labelsRepository;
  }

  public static void injectPreferencesManager(
      BonusDetailsActivity instance, PreferencesManager preferencesManager) {
    instance.mPreferencesManager = preferencesManager;
  }

}
