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
   public final LabelsViewModel get() {
      LabelsViewModel viewModel = newInstance();
      LabelsViewModelInjector.injectContext(viewModel, (Context)this.contextProvider.get());
      LabelsViewModelInjector.injectApiDataSource(viewModel, (ApiDataSource)this.apiDataSourceProvider.get());
      LabelsViewModelInjector.injectPreferencesManager(viewModel, (PreferencesManager)this.preferencesManagerProvider.get());
      LabelsViewModelInjector.injectLabelsRepository(viewModel, (LabelsRepository)this.labelsRepositoryProvider.get());
      LabelsViewModelInjector.injectMView(viewModel, (ViewCallback)this.mViewProvider.get());
      return viewModel;
   }

   public static LabelsViewModel newInstance() {
      return new LabelsViewModel();
   }
}
