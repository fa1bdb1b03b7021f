package unnamed;

import javax.inject.Provider;

public final class ViewPresenterProvider implements Provider {

      private Provider<ViewDependency> mViewProvider;

      @Override
    public ViewPresenter get() {

          // Each call builds a new presenter and injects a fresh view dependency.
          ViewPresenter instance =  create();
          ViewInjector.injectView(instance, mViewProvider.get());
          return instance;
      }

      public static ViewPresenter create() {
          return new ViewPresenter();
      }

}
