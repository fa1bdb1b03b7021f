/*
 * Fills every injected field of CompleteIncompleteFormActivity from Dagger providers. The
 * constructor only stores the eighteen providers. injectMembers then calls get() on each one and
 * writes the result in two stages. First come the thirteen base-class members, through
 * BaseActivity_MembersInjector. Then come the activity's own five fields, through the static
 * setters below. Each get() is called afresh per injection, so whether two fields of the same type
 * share one instance depends on how their providers are scoped.
 */
package com.norvalia.tracknext.ui.completeIncompleteForm;

import com.norvalia.tracknext.TrackNextApplication;
import com.norvalia.tracknext.ui.base.BaseActivity_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

import unnamed.AnalyticsUtility;
import unnamed.CompleteIncompleteFormMvpPresenter;
import unnamed.FirebaseUtility;
import unnamed.FormBuilderImageRepository;
import unnamed.FormStatusRepository;
import unnamed.LabelsRepository;
import unnamed.LocationTrackingRepository;
import unnamed.MenuAccessRepository;
import unnamed.OdometerRepository;
import unnamed.OfflineRepository;
import unnamed.PreferencesManager;
import unnamed.ShipmentImageMapRepository;
import unnamed.UserRepository;

public final class CompleteIncompleteFormActivityMembersInjector implements MembersInjector<CompleteIncompleteFormActivity> {
  /**
   * Providers for the base-class members, listed in the order injectMembers applies them.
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

  /**
   * This provider and applicationProvider both supply TrackNextApplication, each to a different
   * base-class member: injectTrackNextApplication and injectApplication respectively.
   */
  private Provider<TrackNextApplication> trackNextApplicationProvider;

  private Provider<PreferencesManager> preferencesManagerProvider;

  private Provider<TrackNextApplication> applicationProvider;

  private Provider<FirebaseUtility> firebaseUtilityProvider;

  /**
   * The last five providers serve the activity's own fields. PreferencesManager, LabelsRepository
   * and UserRepository each have a second provider here because the activity declares its own
   * field of that type in addition to the base-class one.
   */
  private Provider<CompleteIncompleteFormMvpPresenter> mPresenterProvider;

  private Provider<PreferencesManager> preferencesManagerProvider2;

  private Provider<FormStatusRepository> formStatusRepositoryProvider;

  private Provider<LabelsRepository> labelsRepositoryProvider2;

  private Provider<UserRepository> userRepositoryProvider2;

  /**
   * Argument order has to match: the first thirteen feed base-class members and the last five feed
   * this activity's fields. Swapping two providers of the same type, such as the two
   * LabelsRepository ones, would still compile but would cross which field gets which provider.
   */
  public CompleteIncompleteFormActivityMembersInjector(Provider<AnalyticsUtility> analyticsUtilityProvider,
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
      Provider<CompleteIncompleteFormMvpPresenter> mPresenterProvider,
      Provider<PreferencesManager> preferencesManagerProvider2,
      Provider<FormStatusRepository> formStatusRepositoryProvider,
      Provider<LabelsRepository> labelsRepositoryProvider2,
      Provider<UserRepository> userRepositoryProvider2) {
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
    this.mPresenterProvider = mPresenterProvider;
    this.preferencesManagerProvider2 = preferencesManagerProvider2;
    this.formStatusRepositoryProvider = formStatusRepositoryProvider;
    this.labelsRepositoryProvider2 = labelsRepositoryProvider2;
    this.userRepositoryProvider2 = userRepositoryProvider2;
  }

  @Override
  public void injectMembers(CompleteIncompleteFormActivity instance) {
    // Inherited members are injected before the subclass's own fields.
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
    // From here on, the targets are the activity's own @Inject fields, written through the setters
    // below.
    setPresenter(instance, mPresenterProvider.get());
    setPreferencesManager(instance, preferencesManagerProvider2.get());
    setFormStatusRepository(instance, formStatusRepositoryProvider.get());
    setLabelsRepository(instance, labelsRepositoryProvider2.get());
    setUserRepository(instance, userRepositoryProvider2.get());
  }

  /**
   * The setters assign the fields directly. This works only because those fields have no access
   * modifier and this class is in the same package, so making a field private would break these
   * calls.
   */
  public static void setPresenter(CompleteIncompleteFormActivity instance,
      CompleteIncompleteFormMvpPresenter presenter) {
    instance.presenter = presenter;
  }

  public static void setPreferencesManager(CompleteIncompleteFormActivity instance,
      PreferencesManager preferencesManager) {
    instance.preferencesManager = preferencesManager;
  }

  public static void setFormStatusRepository(CompleteIncompleteFormActivity instance,
      FormStatusRepository formStatusRepository) {
    instance.formStatusRepository = formStatusRepository;
  }

  public static void setLabelsRepository(CompleteIncompleteFormActivity instance,
      LabelsRepository labelsRepository) {
    instance.labelsRepository = labelsRepository;
  }

  public static void setUserRepository(CompleteIncompleteFormActivity instance,
      UserRepository userRepository) {
    instance.userRepository = userRepository;
  }
}
