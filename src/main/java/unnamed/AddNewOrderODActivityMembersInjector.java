/*
 * Fills an AddNewOrderODActivity's injectable fields from the providers given to the constructor.
 * injectMembers first sets inherited base-activity fields through BaseActivity_MembersInjector,
 * then the activity's own fields through the static setters below. Each provider's get() runs on
 * every injectMembers call, so whether a field gets a new or shared object depends on that
 * provider. Several types appear twice: one provider feeds the base field and a second feeds the
 * activity's own field of that type.
 */
package unnamed;

import com.norvalia.tracknext.TrackNextApplication;
import com.norvalia.tracknext.ui.addOrder.onDemand.AddNewOrderODActivity;
import com.norvalia.tracknext.ui.base.BaseActivity_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class AddNewOrderODActivityMembersInjector implements MembersInjector<AddNewOrderODActivity> {
   /**
    * Providers ending in 2 and mAddNewOrderODPresenterProvider feed the fields set by this class's
    * static setters; all others go to BaseActivity_MembersInjector.
    */
   private Provider<UserRepository> userRepositoryProvider;
   private Provider<AnalyticsUtility> analyticsUtilityProvider;
   private Provider<OfflineRepository> offlineRepositoryProvider;
   private Provider<LabelsRepository> labelsRepositoryProvider;
   private Provider<OdometerRepository> odometerRepositoryProvider;
   private Provider<FormBuilderImageRepository> formBuilderImageRepositoryProvider;
   private Provider<LocationTrackingRepository> locationTrackingRepositoryProvider;
   /**
    * Both this and the next provider supply TrackNextApplication but fill different base fields:
    * this one goes to injectApplication, the next to injectTrackNextApplication.
    */
   private Provider<TrackNextApplication> applicationProvider;
   private Provider<TrackNextApplication> trackNextApplicationProvider;
   private Provider<MenuAccessRepository> menuAccessRepositoryProvider;
   private Provider<PreferencesManager> preferencesManagerProvider;
   private Provider<UserRepository> userRepositoryProvider2;
   private Provider<LabelsRepository> labelsRepositoryProvider2;
   private Provider<AnalyticsUtility> analyticsUtilityProvider2;
   private Provider<FirebaseUtility> firebaseUtilityProvider;
   private Provider<PreferencesManager> preferencesManagerProvider2;
   /**
    * Supplies the ShipmentDao that setPresenter stores in the activity's presenter field.
    */
   private Provider<ShipmentDao> mAddNewOrderODPresenterProvider;
   private Provider<ShipmentImageMapRepository> shipmentImageMapRepositoryProvider;

   public AddNewOrderODActivityMembersInjector(Provider<UserRepository> userRepositoryProvider,
         Provider<AnalyticsUtility> analyticsUtilityProvider,
         Provider<OfflineRepository> offlineRepositoryProvider,
         Provider<LabelsRepository> labelsRepositoryProvider,
         Provider<OdometerRepository> odometerRepositoryProvider,
         Provider<FormBuilderImageRepository> formBuilderImageRepositoryProvider,
         Provider<LocationTrackingRepository> locationTrackingRepositoryProvider,
         Provider<TrackNextApplication> applicationProvider,
         Provider<TrackNextApplication> trackNextApplicationProvider,
         Provider<MenuAccessRepository> menuAccessRepositoryProvider,
         Provider<PreferencesManager> preferencesManagerProvider,
         Provider<UserRepository> userRepositoryProvider2,
         Provider<LabelsRepository> labelsRepositoryProvider2,
         Provider<AnalyticsUtility> analyticsUtilityProvider2,
         Provider<FirebaseUtility> firebaseUtilityProvider,
         Provider<PreferencesManager> preferencesManagerProvider2,
         Provider<ShipmentDao> mAddNewOrderODPresenterProvider,
         Provider<ShipmentImageMapRepository> shipmentImageMapRepositoryProvider) {
      // Only stores the providers; no get() runs until injectMembers. Several parameters share a
      // type, so swapped arguments would still compile, and the order must match the field list.
      this.userRepositoryProvider = userRepositoryProvider;
      this.analyticsUtilityProvider = analyticsUtilityProvider;
      this.offlineRepositoryProvider = offlineRepositoryProvider;
      this.labelsRepositoryProvider = labelsRepositoryProvider;
      this.odometerRepositoryProvider = odometerRepositoryProvider;
      this.formBuilderImageRepositoryProvider = formBuilderImageRepositoryProvider;
      this.locationTrackingRepositoryProvider = locationTrackingRepositoryProvider;
      this.applicationProvider = applicationProvider;
      this.trackNextApplicationProvider = trackNextApplicationProvider;
      this.menuAccessRepositoryProvider = menuAccessRepositoryProvider;
      this.preferencesManagerProvider = preferencesManagerProvider;
      this.userRepositoryProvider2 = userRepositoryProvider2;
      this.labelsRepositoryProvider2 = labelsRepositoryProvider2;
      this.analyticsUtilityProvider2 = analyticsUtilityProvider2;
      this.firebaseUtilityProvider = firebaseUtilityProvider;
      this.preferencesManagerProvider2 = preferencesManagerProvider2;
      this.mAddNewOrderODPresenterProvider = mAddNewOrderODPresenterProvider;
      this.shipmentImageMapRepositoryProvider = shipmentImageMapRepositoryProvider;
   }

   @Override
   public void injectMembers(AddNewOrderODActivity activity) {
      // Base-activity fields are set first, one provider at a time; if a get() throws, only the
      // fields set before it are filled.
      BaseActivity_MembersInjector.injectAnalyticsUtility(activity, this.analyticsUtilityProvider.get());
      BaseActivity_MembersInjector.injectUserRepository(activity, this.userRepositoryProvider.get());
      BaseActivity_MembersInjector.injectLabelsRepository(activity, this.labelsRepositoryProvider.get());
      BaseActivity_MembersInjector.injectOfflineRepository(activity, this.offlineRepositoryProvider.get());
      BaseActivity_MembersInjector.injectFormBuilderImageRepository(activity, this.formBuilderImageRepositoryProvider.get());
      BaseActivity_MembersInjector.injectLocationTrackingRepository(activity, this.locationTrackingRepositoryProvider.get());
      BaseActivity_MembersInjector.injectOdometerRepository(activity, this.odometerRepositoryProvider.get());
      BaseActivity_MembersInjector.injectMenuAccessRepository(activity, this.menuAccessRepositoryProvider.get());
      BaseActivity_MembersInjector.injectShipmentImageMapRepository(activity, this.shipmentImageMapRepositoryProvider.get());
      BaseActivity_MembersInjector.injectTrackNextApplication(activity, this.trackNextApplicationProvider.get());
      BaseActivity_MembersInjector.injectPreferencesManager(activity, this.preferencesManagerProvider.get());
      BaseActivity_MembersInjector.injectApplication(activity, this.applicationProvider.get());
      BaseActivity_MembersInjector.injectFirebaseUtility(activity, this.firebaseUtilityProvider.get());
      // The activity's own fields use the second set of providers, which may yield instances other
      // than those just given to base fields of the same type.
      setAnalyticsUtility(activity, this.analyticsUtilityProvider2.get());
      setLabelsRepository(activity, this.labelsRepositoryProvider2.get());
      setPreferencesManager(activity, this.preferencesManagerProvider2.get());
      setUserRepository(activity, this.userRepositoryProvider2.get());
      setPresenter(activity, this.mAddNewOrderODPresenterProvider.get());
   }

   /**
    * Each setter assigns one activity field directly and can be called without an injector
    * instance.
    */
   public static void setAnalyticsUtility(AddNewOrderODActivity instance, AnalyticsUtility analyticsUtility) {
      instance.analytics = analyticsUtility;
   }

   public static void setLabelsRepository(AddNewOrderODActivity instance, LabelsRepository labelsRepository) {
      instance.labelsRepository = labelsRepository;
   }

   public static void setPresenter(AddNewOrderODActivity instance, ShipmentDao presenter) {
      // The ShipmentDao lands in the field named presenter.
      instance.presenter = presenter;
   }

   public static void setPreferencesManager(AddNewOrderODActivity instance, PreferencesManager preferencesManager) {
      // Stored in the field named preferences.
      instance.preferences = preferencesManager;
   }

   public static void setUserRepository(AddNewOrderODActivity instance, UserRepository userRepository) {
      // The UserRepository goes into the field named userSession.
      instance.userSession = userRepository;
   }
}
