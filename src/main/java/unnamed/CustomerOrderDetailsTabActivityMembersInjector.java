/*
 * Dagger members injector that fills the fields of the customer order details tab activity from
 * javax.inject providers. injectMembers first sets the fields inherited from the base activity
 * through BaseActivity_MembersInjector, then the activity's own fields through the static methods
 * below, so base state is in place before subclass fields. Each provider's get() is called once
 * per injection; whether that yields a new or shared object depends on the binding behind it.
 */
package unnamed;

import com.norvalia.tracknext.TrackNextApplication;
import com.norvalia.tracknext.ui.base.BaseActivity_MembersInjector;
import com.norvalia.tracknext.ui.customerOrderDetails.CustomerOrderDetailsTabActivity;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class CustomerOrderDetailsTabActivityMembersInjector implements MembersInjector<CustomerOrderDetailsTabActivity> {
  /**
   * Base-class and activity-level fields of the same type draw from separate providers, for
   * example analyticsUtilityProvider and analyticsUtilityProvider2, so the two fields may end up
   * with different instances.
   */
  private Provider<AnalyticsUtility> analyticsUtilityProvider ;
  private Provider<AnalyticsUtility> analyticsUtilityProvider2;

  private Provider<LabelsRepository> labelsRepositoryProvider;
  private Provider<MenuAccessRepository> menuAccessRepositoryProvider;
  private Provider<UserRepository> userRepositoryProvider;
  private Provider<PreferencesManager> preferencesManagerProvider;
  private Provider<CustomerOrderFormPresenterContract> mPresenterProvider;
  private Provider<UserRepository> userRepositoryProvider2;
  private Provider<LabelsRepository> labelsRepositoryProvider2;
  private Provider<MenuAccessRepository> menuAccessRepositoryProvider2;
  private Provider<PreferencesManager> preferencesManagerProvider2;
  private Provider<OfflineRepository> offlineRepositoryProvider;
  private Provider<FormBuilderImageRepository> formBuilderImageRepositoryProvider;
  private Provider<LocationTrackingRepository> locationTrackingRepositoryProvider;
  private Provider<OdometerRepository> odometerRepositoryProvider;
  private Provider<ShipmentImageMapRepository> shipmentImageMapRepositoryProvider;
  private Provider<TrackNextApplication> trackNextApplicationProvider;
  private Provider<TrackNextApplication> applicationProvider;
  private Provider<FirebaseUtility> firebaseUtilityProvider;

  /**
   * All nineteen providers must be set before this runs; a null provider throws
   * NullPointerException on get(), while a null value from a provider is assigned as it is, since
   * no setter checks it.
   */
  @Override
  public void injectMembers(CustomerOrderDetailsTabActivity instance) {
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
    // From here the static methods of this class set the activity's own fields, each from the
    // second provider of that type.
    injectLabelsRepository(instance, labelsRepositoryProvider2.get());
    injectMenuAccessRepository(instance, menuAccessRepositoryProvider2.get());
    injectUserRepository(instance, userRepositoryProvider2.get());
    injectPreferencesManager(instance, preferencesManagerProvider2.get());
    injectPresenter(instance, mPresenterProvider.get());
    injectAnalyticsUtility(instance, analyticsUtilityProvider2.get());
  }

  /**
   * Each static injector assigns one field directly and can also be called on its own; since the
   * activity lives in another package, the fields it writes must be public. Here the value lands
   * in the field named analyticsTracker.
   */
  public static void injectAnalyticsUtility(CustomerOrderDetailsTabActivity instance,
      AnalyticsUtility analyticsTracker) {
    instance.analyticsTracker = analyticsTracker;
  }

  public static void injectLabelsRepository(CustomerOrderDetailsTabActivity instance,
      LabelsRepository labelsRepository) {
    instance.labelsRepository = labelsRepository;
  }

  /**
   * The presenter comes from mPresenterProvider, the only provider of its type.
   */
  public static void injectPresenter(CustomerOrderDetailsTabActivity instance, CustomerOrderFormPresenterContract presenter) {
    instance.presenter = presenter;
  }

  public static void injectMenuAccessRepository(CustomerOrderDetailsTabActivity instance,
      MenuAccessRepository menuAccessRepository) {
    instance.menuAccessRepository = menuAccessRepository;
  }

  public static void injectPreferencesManager(CustomerOrderDetailsTabActivity instance,
      PreferencesManager preferencesManager) {
    instance.preferencesManager = preferencesManager;
  }

  public static void injectUserRepository(CustomerOrderDetailsTabActivity instance,
      UserRepository userRepository) {
    instance.userRepository = userRepository;
  }
}
