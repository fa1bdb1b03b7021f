/*
 * Builds a new CommentPresenter2 on every get call and injects the view taken from mViewProvider
 * before returning it.
 */
package unnamed;

import javax.inject.Provider;

public final class ViewPresenterProvider implements Provider {

      private Provider<ViewDependency> mViewProvider;

      @Override
    public CommentPresenter2 get() {

          CommentPresenter2 instance =  create();
          CommentPresenter2_MembersInjector.injectView(instance, mViewProvider.get());
          return instance;
      }

      public static CommentPresenter2 create() {
          return new CommentPresenter2();
      }

}
