/*
 * Produces a GeneralNewOrderDetailsFragment by taking a Fragment from the wrapped provider and
 * passing it to OrderDetailsFragmentModule. Dagger's checkNotNull throws NullPointerException if
 * the module returns null, and get repeats both steps on every call.
 */
package unnamed;

import dagger.internal.Preconditions;

import androidx.fragment.app.Fragment;

import com.norvalia.tracknext.ui.orderDetails.fragmentNewOrderGeneralDetails.GeneralNewOrderDetailsFragment;

import javax.inject.Provider;

public final class GeneralNewOrderDetailsFragmentFactory implements Provider {
   private Provider<Fragment> fragmentProvider;

   public GeneralNewOrderDetailsFragmentFactory(Provider<Fragment> fragmentProvider) {
      this.fragmentProvider = fragmentProvider;
   }

   public static GeneralNewOrderDetailsFragment provideFragment(Fragment fragment) {
      return Preconditions.checkNotNull(OrderDetailsFragmentModule.INSTANCE.provideOrderDetailsFragment(fragment));
   }

   @Override
   public GeneralNewOrderDetailsFragment get() {
      return provideFragment(this.fragmentProvider.get());
   }
}
