/*
 * Dagger-style factory that takes a Fragment from the injected provider and asks
 * FragmentHostModule for its host, typed as OrderAdditionalDetailsFragment.
 */
package unnamed;

import dagger.internal.Preconditions;

import androidx.fragment.app.Fragment;

import javax.inject.Provider;

public final class FragmentHolderFactory
implements Provider
{
 private Provider<Fragment> fragmentProvider;
 
 public FragmentHolderFactory(Provider<Fragment> fragmentProvider)
 {
  this.fragmentProvider = fragmentProvider;
 }
 
 public static OrderAdditionalDetailsFragment provide(Fragment fragment)
 {
  // checkNotNull throws NullPointerException if the module returns null.
  return Preconditions.checkNotNull(FragmentHostModule.INSTANCE.provideHost(fragment));
 }
  
 @Override
 public OrderAdditionalDetailsFragment get()
 {
  return provide(fragmentProvider.get());
 }
}
