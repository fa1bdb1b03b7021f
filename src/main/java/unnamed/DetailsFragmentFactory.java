/*
 * Provider that builds a BreakSchedulePresenter and fills its fields from four other providers.
 * Each get() call constructs a new presenter through create(), then injects context, API data
 * source, labels repository and view, asking every provider again, so whether those values are
 * shared is up to the providers.
 */
package unnamed;

import android.content.Context;

import javax.inject.Provider;

public final class DetailsFragmentFactory implements Provider<BreakSchedulePresenter> {
  private Provider<Context> contextProvider;

  private Provider<ApiDataSource> apiDataSourceProvider;

  private Provider<LabelsRepository> labelsRepositoryProvider;

  private Provider<ItemListener> mViewProvider;

  public DetailsFragmentFactory(Provider<Context> contextProvider,
      Provider<ApiDataSource> apiDataSourceProvider,
      Provider<LabelsRepository> labelsRepositoryProvider,
      Provider<ItemListener> mViewProvider) {
    this.contextProvider = contextProvider;
    this.apiDataSourceProvider = apiDataSourceProvider;
    this.labelsRepositoryProvider = labelsRepositoryProvider;
    this.mViewProvider = mViewProvider;
  }

  @Override
  public BreakSchedulePresenter get() {
    BreakSchedulePresenter instance = create();
    BreakSchedulePresenter_MembersInjector.injectContext(instance, contextProvider.get());
    BreakSchedulePresenter_MembersInjector.injectApiDataSource(instance, apiDataSourceProvider.get());
    BreakSchedulePresenter_MembersInjector.injectLabelsRepository(instance, labelsRepositoryProvider.get());
    BreakSchedulePresenter_MembersInjector.injectMView(instance, mViewProvider.get());
    return instance;
  }

  /**
   * Returns a presenter with nothing injected; callers using it directly must inject the four
   * fields themselves.
   */
  public static BreakSchedulePresenter create() {
    return new BreakSchedulePresenter();
  }
}
