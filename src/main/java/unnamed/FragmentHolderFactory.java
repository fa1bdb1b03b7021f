package unnamed;

import androidx.fragment.app.Fragment;

import javax.inject.Provider;

public final class FragmentHolderFactory
implements Provider
{
 private Provider<Fragment> fragmentProvider;
 
 public static OrderAdditionalDetailsFragment provide(Fragment fragment)
 {
  // checkNotNull stops a null host from the module before it is returned to callers.
  return Preconditions4.checkNotNull(FragmentHostModule.INSTANCE.provideHost(fragment));
 }
  
 @Override
 public OrderAdditionalDetailsFragment get()
 {
  return provide(fragmentProvider.get());
 }
}
