/*
 * Sets the two repository fields of a PaymentDetailsPresenter from the providers passed to its
 * constructor. injectMembers asks each provider once per call and hands the results to the static
 * setters. Those setters write the presenter's package-visible fields directly and can also be
 * called one at a time.
 */
package com.norvalia.tracknext.ui.orderDetails.fragmentPaymentDetails;

import dagger.MembersInjector;

import javax.inject.Provider;

import unnamed.ShipmentLocationDao2;
import unnamed.ShipmentLocationRepository2;

public final class PaymentDetailsPresenterMembersInjector
    implements MembersInjector<PaymentDetailsPresenter> {
  private Provider<ShipmentLocationRepository2> shipmentLocationRepositoryProvider;

  private Provider<ShipmentLocationDao2> shipmentStatusRepositoryProvider;

  public PaymentDetailsPresenterMembersInjector(
      Provider<ShipmentLocationRepository2> shipmentLocationRepositoryProvider,
      Provider<ShipmentLocationDao2> shipmentStatusRepositoryProvider) {
    this.shipmentLocationRepositoryProvider = shipmentLocationRepositoryProvider;
    this.shipmentStatusRepositoryProvider = shipmentStatusRepositoryProvider;
  }

  /**
   * Every call asks both providers again, so whether two presenters share a repository depends on
   * how those providers are bound.
   */
  @Override
  public void injectMembers(PaymentDetailsPresenter instance) {
    setShipmentLocationRepository(instance, shipmentLocationRepositoryProvider.get());
    setShipmentStatusRepository(instance, shipmentStatusRepositoryProvider.get());
  }

  public static void setShipmentLocationRepository(
      PaymentDetailsPresenter instance, ShipmentLocationRepository2 shipmentLocationRepository) {
    instance.shipmentLocationRepository = shipmentLocationRepository;
  }

  public static void setShipmentStatusRepository(PaymentDetailsPresenter instance,
      ShipmentLocationDao2 shipmentStatusRepository) {
    instance.shipmentStatusRepository = shipmentStatusRepository;
  }
}
