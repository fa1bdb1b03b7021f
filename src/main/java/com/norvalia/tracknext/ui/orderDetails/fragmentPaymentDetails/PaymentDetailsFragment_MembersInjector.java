/*
 * Fills the dependency fields of a PaymentDetailsFragment from seven javax.inject Providers. The
 * constructor or the static create factory stores the providers. injectMembers then calls get() on
 * each provider once and hands the result to a static setter that writes the field of the same
 * name. The setters can also be called individually to set one field.
 */
package com.norvalia.tracknext.ui.orderDetails.fragmentPaymentDetails;

import dagger.MembersInjector;

import javax.inject.Provider;

import unnamed.ClientPropertyRepository;
import unnamed.LabelsRepository;
import unnamed.MenuAccessRepository;
import unnamed.PaymentDetailsPresenterContract;
import unnamed.PreferencesManager;
import unnamed.ShipmentLocationRepository;
import unnamed.UserRepository;

public final class PaymentDetailsFragment_MembersInjector implements MembersInjector<PaymentDetailsFragment> {
  /**
   * The providers are held for the injector's lifetime and are read only in injectMembers. A null
   * provider fails only when injectMembers calls get() on it.
   */
  private Provider<MenuAccessRepository> menuAccessRepositoryProvider;

  private Provider<ShipmentLocationRepository> shipmentLocationRepositoryProvider;

  private Provider<LabelsRepository> labelsRepositoryProvider;

  private Provider<PaymentDetailsPresenterContract> mPaymentDetailsPresenterProvider;

  private Provider<UserRepository> userRepositoryProvider;

  private Provider<PreferencesManager> mPreferencesManagerProvider;

  private Provider<ClientPropertyRepository> clientPropertyRepositoryProvider;

  /**
   * Only stores the providers and resolves nothing, so building the injector creates no
   * dependency.
   */
  public PaymentDetailsFragment_MembersInjector(
      Provider<MenuAccessRepository> menuAccessRepositoryProvider,
      Provider<ShipmentLocationRepository> shipmentLocationRepositoryProvider,
      Provider<LabelsRepository> labelsRepositoryProvider,
      Provider<PaymentDetailsPresenterContract> mPaymentDetailsPresenterProvider,
      Provider<UserRepository> userRepositoryProvider,
      Provider<PreferencesManager> mPreferencesManagerProvider,
      Provider<ClientPropertyRepository> clientPropertyRepositoryProvider) {
    this.menuAccessRepositoryProvider = menuAccessRepositoryProvider;
    this.shipmentLocationRepositoryProvider = shipmentLocationRepositoryProvider;
    this.labelsRepositoryProvider = labelsRepositoryProvider;
    this.mPaymentDetailsPresenterProvider = mPaymentDetailsPresenterProvider;
    this.userRepositoryProvider = userRepositoryProvider;
    this.mPreferencesManagerProvider = mPreferencesManagerProvider;
    this.clientPropertyRepositoryProvider = clientPropertyRepositoryProvider;
  }

  /**
   * Factory form of the constructor. It takes the same seven providers in the same order and
   * returns a new injector each call.
   */
  public static MembersInjector<PaymentDetailsFragment> create(
      Provider<MenuAccessRepository> menuAccessRepositoryProvider,
      Provider<ShipmentLocationRepository> shipmentLocationRepositoryProvider,
      Provider<LabelsRepository> labelsRepositoryProvider,
      Provider<PaymentDetailsPresenterContract> mPaymentDetailsPresenterProvider,
      Provider<UserRepository> userRepositoryProvider,
      Provider<PreferencesManager> mPreferencesManagerProvider,
      Provider<ClientPropertyRepository> clientPropertyRepositoryProvider) {
    return new PaymentDetailsFragment_MembersInjector(menuAccessRepositoryProvider,
        shipmentLocationRepositoryProvider, labelsRepositoryProvider,
        mPaymentDetailsPresenterProvider, userRepositoryProvider, mPreferencesManagerProvider,
        clientPropertyRepositoryProvider);
  }

  /**
   * Every call fetches all seven values again and overwrites the fragment's fields. The fields
   * must be set before initValues runs in onViewCreated, which reads the presenter and the
   * repositories.
   */
  @Override
  public void injectMembers(PaymentDetailsFragment instance) {
    injectMenuAccessRepository(instance, menuAccessRepositoryProvider.get());
    injectShipmentLocationRepository(instance, shipmentLocationRepositoryProvider.get());
    injectLabelsRepository(instance, labelsRepositoryProvider.get());
    injectPaymentDetailsPresenter(instance, mPaymentDetailsPresenterProvider.get());
    injectClientPropertyRepository(instance, clientPropertyRepositoryProvider.get());
    injectUserRepository(instance, userRepositoryProvider.get());
    injectPreferencesManager(instance, mPreferencesManagerProvider.get());
  }

  public static void injectClientPropertyRepository(PaymentDetailsFragment instance,
      ClientPropertyRepository clientPropertyRepository) {
    instance.clientPropertyRepository = clientPropertyRepository;
  }

  public static void injectLabelsRepository(PaymentDetailsFragment instance,
      LabelsRepository labelsRepository) {
    instance.labelsRepository = labelsRepository;
  }

  /**
   * The presenter is stored under its contract type, so the fragment depends only on
   * PaymentDetailsPresenterContract and not on a concrete class.
   */
  public static void injectPaymentDetailsPresenter(PaymentDetailsFragment instance,
      PaymentDetailsPresenterContract paymentDetailsPresenter) {
    instance.paymentDetailsPresenter = paymentDetailsPresenter;
  }

  public static void injectPreferencesManager(PaymentDetailsFragment instance,
      PreferencesManager preferencesManager) {
    instance.preferencesManager = preferencesManager;
  }

  public static void injectMenuAccessRepository(PaymentDetailsFragment instance,
      MenuAccessRepository menuAccessRepository) {
    instance.menuAccessRepository = menuAccessRepository;
  }

  public static void injectShipmentLocationRepository(PaymentDetailsFragment instance,
      ShipmentLocationRepository shipmentLocationRepository) {
    instance.shipmentLocationRepository = shipmentLocationRepository;
  }

  public static void injectUserRepository(PaymentDetailsFragment instance,
      UserRepository userRepository) {
    instance.userRepository = userRepository;
  }
}
