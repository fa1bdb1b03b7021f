/*
 * Sets the seven injected fields of CustomerHistoryFragment from Providers. The constructor keeps
 * one provider per field. injectMembers asks each provider for a value in turn and hands it to the
 * matching static setter. Each setter writes the package-visible field directly, so this class
 * must stay in the fragment's package.
 */
package com.norvalia.tracknext.ui.orderDetails.fragmentCustomerHistory;

import com.norvalia.tracknext.TrackNextApplication;

import dagger.MembersInjector;

import javax.inject.Provider;

import unnamed.ClientPropertyRepository;
import unnamed.LabelsRepository;
import unnamed.PreferencesManager;
import unnamed.ShipmentLocationRepository2;
import unnamed.UserRepository;

public final class CustomerHistoryFragment_MembersInjector
    implements MembersInjector<CustomerHistoryFragment> {
  /**
   * One provider per injected field. get() is called on every injectMembers call, so whether a
   * value is shared or new each time depends on that provider.
   */
  private Provider<TrackNextApplication> applicationProvider;

  private Provider<CustomerHistoryPresenter> mPresenterProvider;

  private Provider<PreferencesManager> mPreferenceManagerProvider;

  private Provider<UserRepository> userRepositoryProvider;

  private Provider<ClientPropertyRepository> clientPropertyRepositoryProvider;

  private Provider<ShipmentLocationRepository2> shipmentLocationRepositoryProvider;

  private Provider<LabelsRepository> labelsRepositoryProvider;

  public CustomerHistoryFragment_MembersInjector(
      Provider<TrackNextApplication> applicationProvider,
      Provider<CustomerHistoryPresenter> mPresenterProvider,
      Provider<PreferencesManager> mPreferenceManagerProvider,
      Provider<UserRepository> userRepositoryProvider,
      Provider<ClientPropertyRepository> clientPropertyRepositoryProvider,
      Provider<ShipmentLocationRepository2> shipmentLocationRepositoryProvider,
      Provider<LabelsRepository> labelsRepositoryProvider) {
    this.applicationProvider = applicationProvider;
    this.mPresenterProvider = mPresenterProvider;
    this.mPreferenceManagerProvider = mPreferenceManagerProvider;
    this.userRepositoryProvider = userRepositoryProvider;
    this.clientPropertyRepositoryProvider = clientPropertyRepositoryProvider;
    this.shipmentLocationRepositoryProvider = shipmentLocationRepositoryProvider;
    this.labelsRepositoryProvider = labelsRepositoryProvider;
  }

  /**
   * Values are fetched in field declaration order. No setter reads another field, so the order
   * does not change the result. A provider that returns null leaves its field null.
   */
  @Override
  public void injectMembers(CustomerHistoryFragment instance) {
    injectApplication(instance, applicationProvider.get());
    injectPresenter(instance, mPresenterProvider.get());
    injectPreferenceManager(instance, mPreferenceManagerProvider.get());
    injectUserRepository(instance, userRepositoryProvider.get());
    injectClientPropertyRepository(instance, clientPropertyRepositoryProvider.get());
    injectShipmentLocationRepository(instance, shipmentLocationRepositoryProvider.get());
    injectLabelsRepository(instance, labelsRepositoryProvider.get());
  }

  /**
   * Static, so a single field can be set without an injector instance. Each target field must not
   * be private.
   */
  public static void injectApplication(
      CustomerHistoryFragment instance, TrackNextApplication application) {
    instance.application = application;
  }

  public static void injectPresenter(
      CustomerHistoryFragment instance, CustomerHistoryPresenter presenter) {
    instance.presenter = presenter;
  }

  public static void injectPreferenceManager(
      CustomerHistoryFragment instance, PreferencesManager preferenceManager) {
    instance.preferenceManager = preferenceManager;
  }

  public static void injectUserRepository(
      CustomerHistoryFragment instance, UserRepository userRepository) {
    instance.userRepository = userRepository;
  }

  public static void injectClientPropertyRepository(
      CustomerHistoryFragment instance, ClientPropertyRepository clientPropertyRepository) {
    instance.clientPropertyRepository = clientPropertyRepository;
  }

  public static void injectShipmentLocationRepository(
      CustomerHistoryFragment instance, ShipmentLocationRepository2 shipmentLocationRepository) {
    instance.shipmentLocationRepository = shipmentLocationRepository;
  }

  public static void injectLabelsRepository(
      CustomerHistoryFragment instance, LabelsRepository labelsRepository) {
    instance.labelsRepository = labelsRepository;
  }
}
