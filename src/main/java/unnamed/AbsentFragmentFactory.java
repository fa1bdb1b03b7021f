/*
 * Provider that takes a Fragment, asks AbsentFragmentProviderModule for the AbsentFragment, and
 * checks the result with Dagger's checkNotNullFromProvides, which throws if the module returns
 * null.
 */
package unnamed;

import androidx.fragment.app.Fragment;

import com.norvalia.tracknext.ui.dashboard.fragmentAbsent.AbsentFragment;

import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AbsentFragmentFactory implements Provider<AbsentFragment> {
  private Provider<Fragment> fragmentProvider;

  public AbsentFragmentFactory(Provider<Fragment> fragmentProvider) {
    this.fragmentProvider = fragmentProvider;
  }

  @Override
  public AbsentFragment get() {
    return provideAbsentFragment(fragmentProvider.get());
  }

  /**
   * Static, so callers can build the fragment from a Fragment they already hold, without a
   * provider.
   */
  public static AbsentFragment provideAbsentFragment(Fragment fragment) {
    return Preconditions.checkNotNullFromProvides(AbsentFragmentProviderModule.INSTANCE.provideAbsentFragment(fragment));
  }
}
