/*
 * Dagger provider that builds an OdometerHistoryPresenter with its no-argument constructor and
 * then sets five dependencies through the presenter's members injector. Each get call makes a new
 * presenter and asks every provider for a value again, so nothing is cached here. Dependencies
 * arrive only after construction, so the presenter's constructor cannot use them.
 */
package unnamed;

import android.content.Context;

import com.norvalia.tracknext.ui.odometerHistory.OdometerHistoryPresenter;
import com.norvalia.tracknext.ui.odometerHistory.OdometerHistoryPresenter_MembersInjector;

import javax.inject.Provider;

public final class OdometerHistoryFactory implements Provider<OdometerHistoryPresenter> {

  private Provider<Context> mContextProvider;

  private Provider<ScreenContract> mViewProvider;

  private Provider<LabelsRepository> labelsRepositoryProvider;

  private Provider<ApiDataSource> apiDataSourceProvider;

  private Provider<OdometerHistoryRepository> odometerHistoryRepositoryProvider;

  public OdometerHistoryFactory(Provider<Context> mContextProvider,
      Provider<ScreenContract> mViewProvider,
      Provider<LabelsRepository> labelsRepositoryProvider,
      Provider<ApiDataSource> apiDataSourceProvider,
      Provider<OdometerHistoryRepository> odometerHistoryRepositoryProvider) {
    this.mContextProvider = mContextProvider;
    this.mViewProvider = mViewProvider;
    this.labelsRepositoryProvider = labelsRepositoryProvider;
    this.apiDataSourceProvider = apiDataSourceProvider;
    this.odometerHistoryRepositoryProvider = odometerHistoryRepositoryProvider;
  }


  @Override
  public OdometerHistoryPresenter get() {
    OdometerHistoryPresenter instance = createPresenter();
    // Injection order is context, labels repository, API data source, view, then odometer
    // repository, which differs from the constructor's parameter order where the view comes
    // second.
    OdometerHistoryPresenter_MembersInjector.injectContext(instance,mContextProvider.get());
    OdometerHistoryPresenter_MembersInjector.injectLabelsRepository(instance,labelsRepositoryProvider.get());
    OdometerHistoryPresenter_MembersInjector.injectApiDataSource(instance,apiDataSourceProvider.get());
    OdometerHistoryPresenter_MembersInjector.injectView(instance,mViewProvider.get());
    OdometerHistoryPresenter_MembersInjector.injectOdometerHistoryRepository(instance,odometerHistoryRepositoryProvider.get());
    return instance;
  }


  /**
   * Creates the bare presenter with nothing injected; callers using this directly must set its
   * dependencies themselves.
   */
  public static OdometerHistoryPresenter createPresenter() {
    return new OdometerHistoryPresenter();
  }
}
