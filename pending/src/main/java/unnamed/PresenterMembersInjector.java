/*
 * Fills the five dependency fields of a Presenter. injectMembers draws one value from each stored
 * Provider and passes it to a static setter that assigns it straight to the matching field. Code
 * that already holds the values can call the setters by themselves, without any providers.
 */
package unnamed;

import android.content.Context;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class PresenterMembersInjector implements MembersInjector<Presenter> {
  private Provider<Context> contextProvider;

  private Provider<LabelsRepository> labelsRepositoryProvider;

  private Provider<ApiDataSource> apiDataSourceProvider;

  private Provider<PresenterView> mViewProvider;

  private Provider<UserRepository> userRepositoryProvider;

  /**
   * Stores the providers unchanged and queries none of them yet, so no dependency is created until
   * injectMembers runs.
   */
  public PresenterMembersInjector(Provider<Context> contextProvider,
      Provider<LabelsRepository> labelsRepositoryProvider,
      Provider<ApiDataSource> apiDataSourceProvider, Provider<PresenterView> mViewProvider,
      Provider<UserRepository> userRepositoryProvider) {
    this.contextProvider = contextProvider;
    this.labelsRepositoryProvider = labelsRepositoryProvider;
    this.apiDataSourceProvider = apiDataSourceProvider;
    this.mViewProvider = mViewProvider;
    this.userRepositoryProvider = userRepositoryProvider;
  }

  @Override
  public void injectMembers(Presenter instance) {
    // Queries each provider once per call in a fixed order: context, labels, data source, view,
    // user. Calling injectMembers again queries every provider again and overwrites the fields.
    injectContext(instance, contextProvider.get());
    injectLabelsRepository(instance, labelsRepositoryProvider.get());
    injectApiDataSource(instance, apiDataSourceProvider.get());
    injectView(instance, mViewProvider.get());
    injectUserRepository(instance, userRepositoryProvider.get());
  }

  /**
   * Assigns the argument with no null check, so a null value is stored as given and replaces any
   * earlier one.
   */
  public static void injectApiDataSource(Presenter instance, ApiDataSource apiDataSource) {
    instance.apiDataSource = apiDataSource;
  }

  public static void injectContext(Presenter instance, Context context) {
    instance.context = context;
  }

  public static void injectLabelsRepository(Presenter instance,
      LabelsRepository labelsRepository) {
    instance.labelsRepository = labelsRepository;
  }

  public static void injectView(Presenter instance, PresenterView view) {
    instance.view = view;
  }

  public static void injectUserRepository(Presenter instance,
      UserRepository userRepository) {
    instance.userRepository = userRepository;
  }
}
