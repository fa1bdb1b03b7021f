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

/**
 * Sets the seven injected fields of PaymentDetailsFragment, including the presenter that
 * initValues and initView depend on.
 */
public final class PaymentDetailsFragment_MembersInjector implements MembersInjector<PaymentDetailsFragment> {
  private Provider<MenuAccessRepository> menuAccessRepositoryProvider;

  private Provider<ShipmentLocationRepository> shipmentLocationRepositoryProvider;

  private Provider<LabelsRepository> labelsRepositoryProvider;

  private Provider<PaymentDetailsPresenterContract> mPaymentDetailsPresenterProvider;

  private Provider<UserRepository> userRepositoryProvider;

  private Provider<PreferencesManager> mPreferencesManagerProvider;

  private Provider<ClientPropertyRepository> clientPropertyRepositoryProvider;

  @Override
  public void injectMembers(PaymentDetailsFragment instance) {
    setMenuAccessRepository(instance, menuAccessRepositoryProvider.get());
    setShipmentLocationRepository(instance, shipmentLocationRepositoryProvider.get());
    setLabelsRepository(instance, labelsRepositoryProvider.get());
    setPaymentDetailsPresenter(instance, mPaymentDetailsPresenterProvider.get());
    setClientPropertyRepository(instance, clientPropertyRepositoryProvider.get());
    setUserRepository(instance, userRepositoryProvider.get());
    setPreferencesManager(instance, mPreferencesManagerProvider.get());
  }

  /**
   * Each setter assigns one field with no null check, so a single dependency can be replaced
   * without running injectMembers.
   */
  public static void setClientPropertyRepository(PaymentDetailsFragment instance,
      ClientPropertyRepository clientPropertyRepository) {
    instance.clientPropertyRepository = clientPropertyRepository;
  }

  public static void setLabelsRepository(PaymentDetailsFragment instance,
      LabelsRepository labelsRepository) {
    instance.labelsRepository = labelsRepository;
  }

  public static void setPaymentDetailsPresenter(PaymentDetailsFragment instance,
      PaymentDetailsPresenterContract paymentDetailsPresenter) {
    instance.paymentDetailsPresenter = paymentDetailsPresenter;
  }

  public static void setPreferencesManager(PaymentDetailsFragment instance,
      PreferencesManager preferencesManager) {
    instance.preferencesManager = preferencesManager;
  }

  public static void setMenuAccessRepository(PaymentDetailsFragment instance,
      MenuAccessRepository menuAccessRepository) {
    instance.menuAccessRepository = menuAccessRepository;
  }

  public static void setShipmentLocationRepository(PaymentDetailsFragment instance,
      ShipmentLocationRepository shipmentLocationRepository) {
    instance.shipmentLocationRepository = shipmentLocationRepository;
  }

  public static void setUserRepository(PaymentDetailsFragment instance,
      UserRepository userRepository) {
    instance.userRepository = userRepository;
  }
}
