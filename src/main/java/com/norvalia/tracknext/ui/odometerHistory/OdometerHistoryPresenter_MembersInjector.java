/*
 * Dagger members injector that fills the five injected fields of an OdometerHistoryPresenter from
 * providers passed in at construction. injectMembers asks each provider for a value and assigns it
 * through a static helper, in the order context, labels repository, API source, view and odometer
 * repository. The static helpers can also set a single field on an existing presenter.
 */
package com.norvalia.tracknext.ui.odometerHistory;

import android.content.Context;

import dagger.MembersInjector;

import javax.inject.Provider;

import unnamed.ApiDataSource;
import unnamed.LabelsRepository;
import unnamed.OdometerHistoryRepository;
import unnamed.ScreenContract;

public final class OdometerHistoryPresenter_MembersInjector implements MembersInjector<OdometerHistoryPresenter> {
  private Provider<ApiDataSource> apiDataSourceProvider;

  private Provider<LabelsRepository> labelsRepositoryProvider;

  private Provider<Context> mContextProvider;

  private Provider<ScreenContract> mViewProvider;

  private Provider<OdometerHistoryRepository> odometerHistoryRepositoryProvider;

  /**
   * The providers are only stored here. No dependency is resolved until injectMembers runs.
   */
  public OdometerHistoryPresenter_MembersInjector(Provider<ApiDataSource> apiDataSourceProvider,
      Provider<LabelsRepository> labelsRepositoryProvider, Provider<Context> mContextProvider,
      Provider<ScreenContract> mViewProvider,
      Provider<OdometerHistoryRepository> odometerHistoryRepositoryProvider) {
    this.apiDataSourceProvider = apiDataSourceProvider;
    this.labelsRepositoryProvider = labelsRepositoryProvider;
    this.mContextProvider = mContextProvider;
    this.mViewProvider = mViewProvider;
    this.odometerHistoryRepositoryProvider = odometerHistoryRepositoryProvider;
  }

  /**
   * Each call asks every provider again, so whether presenters share instances depends on how each
   * provider is scoped.
   */
  @Override
  public void injectMembers(OdometerHistoryPresenter instance) {
    injectContext(instance, mContextProvider.get());
    injectLabelsRepository(instance, labelsRepositoryProvider.get());
    injectApiDataSource(instance, apiDataSourceProvider.get());
    injectView(instance, mViewProvider.get());
    injectOdometerHistoryRepository(instance, odometerHistoryRepositoryProvider.get());
  }

  public static void injectApiDataSource(OdometerHistoryPresenter instance,
      ApiDataSource apiDataSource) {
    instance.apiDataSource = apiDataSource;
  }

  public static void injectLabelsRepository(OdometerHistoryPresenter instance,
      LabelsRepository labelsRepository) {
    instance.labelsRepository = labelsRepository;
  }

  public static void injectContext(OdometerHistoryPresenter instance, Context context) {
    instance.context = context;
  }

  public static void injectView(OdometerHistoryPresenter instance, ScreenContract view) {
    instance.view = view;
  }

  public static void injectOdometerHistoryRepository(OdometerHistoryPresenter instance,
      OdometerHistoryRepository odometerHistoryRepository) {
    instance.odometerHistoryRepository = odometerHistoryRepository;
  }
}
