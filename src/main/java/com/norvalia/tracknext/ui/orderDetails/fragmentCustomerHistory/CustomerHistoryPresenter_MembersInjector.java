/*
 * Fills the five @Inject fields of CustomerHistoryPresenter through Dagger's MembersInjector
 * interface. One Provider is held per dependency, and injectMembers pulls a value from each and
 * hands it to a static setter that assigns a single field; each setter can also be called alone.
 */
package com.norvalia.tracknext.ui.orderDetails.fragmentCustomerHistory;

import android.content.Context;

import dagger.MembersInjector;

import javax.inject.Provider;

import unnamed.ApiDataSource;
import unnamed.CustomerHistoryView;
import unnamed.LabelsRepository;
import unnamed.PreferencesManager;

public final class CustomerHistoryPresenter_MembersInjector implements MembersInjector<CustomerHistoryPresenter> {
  /**
   * Providers are stored rather than values, so each injectMembers call asks them afresh; whether
   * that yields a new object depends on the provider.
   */
  private Provider<Context> contextProvider;

  private Provider<ApiDataSource> apiDataSourceProvider;

  private Provider<PreferencesManager> preferencesManagerProvider;

  private Provider<LabelsRepository> labelsRepositoryProvider;

  private Provider<CustomerHistoryView> mViewProvider;

  public CustomerHistoryPresenter_MembersInjector(
      Provider<Context> contextProvider,
      Provider<ApiDataSource> apiDataSourceProvider,
      Provider<PreferencesManager> preferencesManagerProvider,
      Provider<LabelsRepository> labelsRepositoryProvider,
      Provider<CustomerHistoryView> mViewProvider) {
    this.contextProvider = contextProvider;
    this.apiDataSourceProvider = apiDataSourceProvider;
    this.preferencesManagerProvider = preferencesManagerProvider;
    this.labelsRepositoryProvider = labelsRepositoryProvider;
    this.mViewProvider = mViewProvider;
  }

  /**
   * Order is context, API source, preferences, labels, then the view; an exception from one
   * provider's get leaves the later fields unset.
   */
  @Override
  public void injectMembers(CustomerHistoryPresenter instance) {
    injectContext(instance, contextProvider.get());
    injectApiDataSource(instance, apiDataSourceProvider.get());
    injectPreferencesManager(instance, preferencesManagerProvider.get());
    injectLabelsRepository(instance, labelsRepositoryProvider.get());
    injectMView(instance, mViewProvider.get());
  }

  public static void injectContext(CustomerHistoryPresenter instance, Context context) {
    instance.context = context;
  }

  public static void injectApiDataSource(
      CustomerHistoryPresenter instance, ApiDataSource apiDataSource) {
    instance.apiDataSource = apiDataSource;
  }

  public static void injectPreferencesManager(
      CustomerHistoryPresenter instance, PreferencesManager preferencesManager) {
    instance.preferencesManager = preferencesManager;
  }

  public static void injectLabelsRepository(
      CustomerHistoryPresenter instance, LabelsRepository labelsRepository) {
    instance.labelsRepository = labelsRepository;
  }

  /**
   * Writes the view field that the presenter's callbacks check for null before updating the
   * screen.
   */
  public static void injectMView(CustomerHistoryPresenter instance, CustomerHistoryView mView) {
    instance.mView = mView;
  }
}
