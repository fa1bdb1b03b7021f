/*
 * Fills an OrderScanActivity with its dependencies from the twenty-two providers handed to the
 * constructor. injectMembers first sets the thirteen BaseActivity fields through
 * BaseActivity_MembersInjector, then the nine fields the activity declares itself through the
 * static setters below. Several types have two providers here, one feeding a base field and one
 * feeding the activity's own field. Whether those two fields end up holding the same object
 * therefore depends on how each provider is bound. Every static setter writes one package-visible
 * activity field and can be called on its own.
 */
package com.norvalia.tracknext.ui.orderScan;

import com.norvalia.tracknext.TrackNextApplication;
import com.norvalia.tracknext.ui.base.BaseActivity_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

import unnamed.AnalyticsUtility;
import unnamed.ExceptionRepository;
import unnamed.FirebaseUtility;
import unnamed.FormBuilderImageRepository;
import unnamed.LabelsRepository;
import unnamed.LocationTrackingRepository;
import unnamed.MenuAccessRepository;
import unnamed.MetricConversionRepository;
import unnamed.OdometerDao2;
import unnamed.OfflineRepository;
import unnamed.PreferencesManager;
import unnamed.ScannedOrderRepository;
import unnamed.ShipmentImageDao2;
import unnamed.UserRepository;

public final class OrderScanActivityMembersInjector implements MembersInjector<OrderScanActivity> {
  /**
   * Feeds BaseActivity's application field. trackNextApplicationProvider has the same type but
   * feeds the TrackNextApplication field instead.
   */
  private Provider<TrackNextApplication> applicationProvider;

  private Provider<FirebaseUtility> firebaseUtilityProvider;

  private Provider<AnalyticsUtility> analyticsUtilityProvider;

  private Provider<UserRepository> userRepositoryProvider;

  private Provider<LabelsRepository> labelsRepositoryProvider;

  private Provider<OfflineRepository> offlineRepositoryProvider;

  private Provider<FormBuilderImageRepository> formBuilderImageRepositoryProvider;

  private Provider<LocationTrackingRepository> locationTrackingRepositoryProvider;

  private Provider<OdometerDao2> odometerRepositoryProvider;

  private Provider<MenuAccessRepository> menuAccessRepositoryProvider;

  private Provider<ShipmentImageDao2> shipmentImageMapRepositoryProvider;

  private Provider<PreferencesManager> preferencesManagerProvider;

  private Provider<TrackNextApplication> trackNextApplicationProvider;

  private Provider<OrderScanPresenter> mOrderScanPresenterProvider;

  private Provider<ExceptionRepository> exceptionRepositoryProvider;

  private Provider<MetricConversionRepository> metricConversionRepositoryProvider;

  private Provider<ScannedOrderRepository> scannedOrderRepositoryProvider;

  /**
   * This provider, the next three and mPreferencesManagerProvider repeat types already held above.
   * They feed only the activity's own fields.
   */
  private Provider<AnalyticsUtility> analyticsUtilityProvider2;

  private Provider<MenuAccessRepository> menuAccessRepositoryProvider2;

  private Provider<LabelsRepository> labelsRepositoryProvider2;

  private Provider<UserRepository> userRepositoryProvider2;

  private Provider<PreferencesManager> mPreferencesManagerProvider;

  /**
   * Several parameters share a type, such as the two TrackNextApplication providers or the two
   * AnalyticsUtility providers. A swapped argument still compiles, so argument order alone decides
   * which field each object reaches.
   */
  public OrderScanActivityMembersInjector(Provider<TrackNextApplication> applicationProvider,
      Provider<FirebaseUtility> firebaseUtilityProvider,
      Provider<AnalyticsUtility> analyticsUtilityProvider,
      Provider<UserRepository> userRepositoryProvider,
      Provider<LabelsRepository> labelsRepositoryProvider,
      Provider<OfflineRepository> offlineRepositoryProvider,
      Provider<FormBuilderImageRepository> formBuilderImageRepositoryProvider,
      Provider<LocationTrackingRepository> locationTrackingRepositoryProvider,
      Provider<OdometerDao2> odometerRepositoryProvider,
      Provider<MenuAccessRepository> menuAccessRepositoryProvider,
      Provider<ShipmentImageDao2> shipmentImageMapRepositoryProvider,
      Provider<PreferencesManager> preferencesManagerProvider,
      Provider<TrackNextApplication> trackNextApplicationProvider,
      Provider<OrderScanPresenter> mOrderScanPresenterProvider,
      Provider<ExceptionRepository> exceptionRepositoryProvider,
      Provider<MetricConversionRepository> metricConversionRepositoryProvider,
      Provider<ScannedOrderRepository> scannedOrderRepositoryProvider,
      Provider<AnalyticsUtility> analyticsUtilityProvider2,
      Provider<MenuAccessRepository> menuAccessRepositoryProvider2,
      Provider<LabelsRepository> labelsRepositoryProvider2,
      Provider<UserRepository> userRepositoryProvider2,
      Provider<PreferencesManager> mPreferencesManagerProvider) {
    this.applicationProvider = applicationProvider;
    this.firebaseUtilityProvider = firebaseUtilityProvider;
    this.analyticsUtilityProvider = analyticsUtilityProvider;
    this.userRepositoryProvider = userRepositoryProvider;
    this.labelsRepositoryProvider = labelsRepositoryProvider;
    this.offlineRepositoryProvider = offlineRepositoryProvider;
    this.formBuilderImageRepositoryProvider = formBuilderImageRepositoryProvider;
    this.locationTrackingRepositoryProvider = locationTrackingRepositoryProvider;
    this.odometerRepositoryProvider = odometerRepositoryProvider;
    this.menuAccessRepositoryProvider = menuAccessRepositoryProvider;
    this.shipmentImageMapRepositoryProvider = shipmentImageMapRepositoryProvider;
    this.preferencesManagerProvider = preferencesManagerProvider;
    this.trackNextApplicationProvider = trackNextApplicationProvider;
    this.mOrderScanPresenterProvider = mOrderScanPresenterProvider;
    this.exceptionRepositoryProvider = exceptionRepositoryProvider;
    this.metricConversionRepositoryProvider = metricConversionRepositoryProvider;
    this.scannedOrderRepositoryProvider = scannedOrderRepositoryProvider;
    this.analyticsUtilityProvider2 = analyticsUtilityProvider2;
    this.menuAccessRepositoryProvider2 = menuAccessRepositoryProvider2;
    this.labelsRepositoryProvider2 = labelsRepositoryProvider2;
    this.userRepositoryProvider2 = userRepositoryProvider2;
    this.mPreferencesManagerProvider = mPreferencesManagerProvider;
  }

  @Override
  public void injectMembers(OrderScanActivity instance) {
    // The base fields are written first, so every BaseActivity field is set before any of the
    // activity's own fields. Each provider is asked exactly once per injection.
    BaseActivity_MembersInjector.injectAnalyticsUtility(instance, analyticsUtilityProvider.get());
    BaseActivity_MembersInjector.injectUserRepository(instance, userRepositoryProvider.get());
    BaseActivity_MembersInjector.injectLabelsRepository(instance, labelsRepositoryProvider.get());
    BaseActivity_MembersInjector.injectOfflineRepository(instance, offlineRepositoryProvider.get());
    BaseActivity_MembersInjector.injectFormBuilderImageRepository(instance, formBuilderImageRepositoryProvider.get());
    BaseActivity_MembersInjector.injectLocationTrackingRepository(instance, locationTrackingRepositoryProvider.get());
    BaseActivity_MembersInjector.injectOdometerDao(instance, odometerRepositoryProvider.get());
    BaseActivity_MembersInjector.injectMenuAccessRepository(instance, menuAccessRepositoryProvider.get());
    BaseActivity_MembersInjector.injectShipmentImageMapRepository(instance, shipmentImageMapRepositoryProvider.get());
    BaseActivity_MembersInjector.injectTrackNextApplication(instance, trackNextApplicationProvider.get());
    BaseActivity_MembersInjector.injectPreferencesManager(instance, preferencesManagerProvider.get());
    BaseActivity_MembersInjector.injectApplication(instance, applicationProvider.get());
    BaseActivity_MembersInjector.injectFirebaseUtility(instance, firebaseUtilityProvider.get());
    // From here on, the providers with the 2 suffix and mPreferencesManagerProvider supply
    // analytics, featureFlags, localizer, userSession and preferences. These are separate
    // providers from the ones that filled the base class.
    setAnalyticsUtility(instance, analyticsUtilityProvider2.get());
    setMenuAccessRepository(instance, menuAccessRepositoryProvider2.get());
    setLabelsRepository(instance, labelsRepositoryProvider2.get());
    setUserRepository(instance, userRepositoryProvider2.get());
    setScannedOrderRepository(instance, scannedOrderRepositoryProvider.get());
    setPreferencesManager(instance, mPreferencesManagerProvider.get());
    setOrderScanPresenter(instance, mOrderScanPresenterProvider.get());
    setExceptionRepository(instance, exceptionRepositoryProvider.get());
    setMetricConversionRepository(instance, metricConversionRepositoryProvider.get());
  }

  /**
   * Stores the AnalyticsUtility in the activity's field analytics.
   */
  public static void setAnalyticsUtility(OrderScanActivity instance,
      AnalyticsUtility analytics) {
    instance.analytics = analytics;
  }

  /**
   * Stores the UserRepository in the field userSession.
   */
  public static void setUserRepository(OrderScanActivity instance, UserRepository userSession) {
    instance.userSession = userSession;
  }

  /**
   * Stores the LabelsRepository in the field localizer.
   */
  public static void setLabelsRepository(OrderScanActivity instance, LabelsRepository localizer) {
    instance.localizer = localizer;
  }

  /**
   * Stores the MenuAccessRepository in the field featureFlags.
   */
  public static void setMenuAccessRepository(OrderScanActivity instance,
      MenuAccessRepository featureFlags) {
    instance.featureFlags = featureFlags;
  }

  /**
   * scannedOrderRepositoryProvider is the only provider of this type, so no base field competes
   * for it.
   */
  public static void setScannedOrderRepository(OrderScanActivity instance,
      ScannedOrderRepository scannedOrderRepository) {
    instance.scannedOrderRepository = scannedOrderRepository;
  }

  /**
   * Receives the object from mPreferencesManagerProvider, not preferencesManagerProvider, which
   * fed the base class.
   */
  public static void setPreferencesManager(OrderScanActivity instance,
      PreferencesManager preferences) {
    instance.preferences = preferences;
  }

  /**
   * Stores the presenter from mOrderScanPresenterProvider in the field orderPresenter.
   */
  public static void setOrderScanPresenter(OrderScanActivity instance,
      OrderScanPresenter orderPresenter) {
    instance.orderPresenter = orderPresenter;
  }

  /**
   * Stores the ExceptionRepository in the field assignmentRepository.
   */
  public static void setExceptionRepository(OrderScanActivity instance,
      ExceptionRepository assignmentRepository) {
    instance.assignmentRepository = assignmentRepository;
  }

  /**
   * Stores the MetricConversionRepository in the field stringProvider.
   */
  public static void setMetricConversionRepository(OrderScanActivity instance,
      MetricConversionRepository stringProvider) {
    instance.stringProvider = stringProvider;
  }
}
