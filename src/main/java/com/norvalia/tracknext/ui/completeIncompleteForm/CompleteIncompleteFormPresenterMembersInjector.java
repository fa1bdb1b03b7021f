/*
 * Fills the five @Inject fields of CompleteIncompleteFormPresenter from Dagger providers. The
 * constructor stores the providers, and injectMembers calls each one's get() and writes the result
 * through a static setter. Because of this, the fields are set only after the presenter has been
 * constructed. requestCustomerForms reads context, view, labelsRepository and apiDataSource, so it
 * must not run before this injection has happened.
 */
package com.norvalia.tracknext.ui.completeIncompleteForm;

import android.content.Context;

import dagger.MembersInjector;

import javax.inject.Provider;

import unnamed.ApiDataSource;
import unnamed.CompleteIncompleteFormView;
import unnamed.LabelsRepository;
import unnamed.ShipmentLocationRepository2;

public final class CompleteIncompleteFormPresenterMembersInjector
    implements MembersInjector<CompleteIncompleteFormPresenter> {
  private Provider<Context> contextProvider;

  private Provider<ApiDataSource> apiDataSourceProvider;

  private Provider<LabelsRepository> labelsRepositoryProvider;

  private Provider<ShipmentLocationRepository2> shipmentLocationRepositoryProvider;

  private Provider<CompleteIncompleteFormView> mViewProvider;

  public CompleteIncompleteFormPresenterMembersInjector(Provider<Context> contextProvider,
      Provider<ApiDataSource> apiDataSourceProvider,
      Provider<LabelsRepository> labelsRepositoryProvider,
      Provider<ShipmentLocationRepository2> shipmentLocationRepositoryProvider,
      Provider<CompleteIncompleteFormView> mViewProvider) {
    this.contextProvider = contextProvider;
    this.apiDataSourceProvider = apiDataSourceProvider;
    this.labelsRepositoryProvider = labelsRepositoryProvider;
    this.shipmentLocationRepositoryProvider = shipmentLocationRepositoryProvider;
    this.mViewProvider = mViewProvider;
  }

  /**
   * Each injection calls get() afresh, so whether presenters share these values depends on the
   * providers' scopes.
   */
  @Override
  public void injectMembers(CompleteIncompleteFormPresenter instance) {
    setContext(instance, contextProvider.get());
    setApiDataSource(instance, apiDataSourceProvider.get());
    setLabelsRepository(instance, labelsRepositoryProvider.get());
    setShipmentLocationRepository(instance, shipmentLocationRepositoryProvider.get());
    setView(instance, mViewProvider.get());
  }

  /**
   * The setters assign package-private fields directly, so they rely on this class sharing the
   * presenter's package and on those fields staying non-private.
   */
  public static void setContext(CompleteIncompleteFormPresenter instance, Context context) {
    instance.context = context;
  }

  public static void setApiDataSource(CompleteIncompleteFormPresenter instance,
      ApiDataSource apiDataSource) {
    instance.apiDataSource = apiDataSource;
  }

  public static void setLabelsRepository(CompleteIncompleteFormPresenter instance,
      LabelsRepository labelsRepository) {
    instance.labelsRepository = labelsRepository;
  }

  public static void setShipmentLocationRepository(CompleteIncompleteFormPresenter instance,
      ShipmentLocationRepository2 shipmentLocationRepository) {
    instance.shipmentLocationRepository = shipmentLocationRepository;
  }

  public static void setView(CompleteIncompleteFormPresenter instance, CompleteIncompleteFormView view) {
    instance.view = view;
  }
}
