/*
 * Fills the three @Inject fields of an OrderDetailsDataProvider from the providers it holds.
 * injectMembers calls get() on each provider every time it runs, so whether instances are shared
 * depends on how each provider is scoped. The public static setters assign one field each and can
 * be used on their own.
 */
package com.norvalia.tracknext.ui.orderDetails;

import android.content.Context;

import dagger.MembersInjector;

import javax.inject.Provider;

import unnamed.FormBuilderRepository;
import unnamed.ShipmentLocationRepository2;

public final class OrderDetailsDataProviderMembersInjector implements MembersInjector<OrderDetailsDataProvider> {
  private Provider<Context> contextProvider;

  private Provider<ShipmentLocationRepository2> shipmentLocationRepositoryProvider;

  private Provider<FormBuilderRepository> formBuilderRepositoryProvider;

  public OrderDetailsDataProviderMembersInjector(Provider<Context> contextProvider,
      Provider<ShipmentLocationRepository2> shipmentLocationRepositoryProvider,
      Provider<FormBuilderRepository> formBuilderRepositoryProvider) {
    this.contextProvider = contextProvider;
    this.shipmentLocationRepositoryProvider = shipmentLocationRepositoryProvider;
    this.formBuilderRepositoryProvider = formBuilderRepositoryProvider;
  }

  /**
   * Static factory, equivalent to calling the constructor with the same three providers.
   */
  public static MembersInjector<OrderDetailsDataProvider> create(Provider<Context> contextProvider,
      Provider<ShipmentLocationRepository2> shipmentLocationRepositoryProvider,
      Provider<FormBuilderRepository> formBuilderRepositoryProvider) {
    return new OrderDetailsDataProviderMembersInjector(contextProvider, shipmentLocationRepositoryProvider, formBuilderRepositoryProvider);
  }

  @Override
  public void injectMembers(OrderDetailsDataProvider instance) {
    // The three assignments do not depend on each other; their order matters only if a provider's
    // get() has side effects.
    injectContext(instance, contextProvider.get());
    injectShipmentLocationRepository(instance, shipmentLocationRepositoryProvider.get());
    injectFormBuilderRepository(instance, formBuilderRepositoryProvider.get());
  }

  /**
   * Writes the package-private field directly, which works only because this class is in the
   * provider's package.
   */
  public static void injectContext(OrderDetailsDataProvider instance, Context context) {
    instance.context = context;
  }

  public static void injectFormBuilderRepository(OrderDetailsDataProvider instance, FormBuilderRepository formBuilderRepository) {
    instance.formBuilderRepository = formBuilderRepository;
  }

  public static void injectShipmentLocationRepository(OrderDetailsDataProvider instance, ShipmentLocationRepository2 shipmentLocationRepository) {
    instance.shipmentLocationRepository = shipmentLocationRepository;
  }
}
