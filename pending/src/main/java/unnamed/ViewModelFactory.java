/*
 * Builds an OrderCratesPresenter with its no-argument constructor, then injects its context,
 * network client, user session, user info and view. Each value comes from one of five held
 * providers. Each provider's get runs once per call.
 */
package unnamed;

import android.content.Context;

import javax.inject.Provider;

public final class ViewModelFactory implements Provider {
   private Provider contextProvider;
   private Provider apiDataSourceProvider;
   private Provider labelsRepositoryProvider;
   private Provider mViewProvider;
   private Provider preferencesManagerProvider;

   @Override
   public final OrderCratesPresenter get() {
      // Injection happens only after construction, so the presenter cannot rely on these members
      // inside its constructor.
      OrderCratesPresenter viewModel = newInstance();
      OrderCratesPresenter_MembersInjector.injectContext(viewModel, (Context)this.contextProvider.get());
      OrderCratesPresenter_MembersInjector.injectNetworkClient(viewModel, (ApiDataSource)this.apiDataSourceProvider.get());
      OrderCratesPresenter_MembersInjector.injectUserSession(viewModel, (PreferencesManager)this.preferencesManagerProvider.get());
      OrderCratesPresenter_MembersInjector.injectUserInfo(viewModel, (LabelsRepository)this.labelsRepositoryProvider.get());
      OrderCratesPresenter_MembersInjector.injectView(viewModel, (ViewCallback)this.mViewProvider.get());
      return viewModel;
   }

   public static OrderCratesPresenter newInstance() {
      return new OrderCratesPresenter();
   }
}
