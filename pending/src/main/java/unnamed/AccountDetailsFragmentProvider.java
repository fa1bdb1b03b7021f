/*
 * Supplies AccountDetailsFragment instances for injection by taking a Fragment from
 * fragmentProvider and passing it through FragmentModule.FragmentProvider.provideFragment.
 */
package unnamed;

import dagger.internal.Preconditions;

import androidx.fragment.app.Fragment;

import com.norvalia.tracknext.ui.addOrder.mile.accountDetails.AccountDetailsFragment;

import javax.inject.Provider;

public final class AccountDetailsFragmentProvider implements Provider<AccountDetailsFragment> {
    private Provider<Fragment> fragmentProvider;

    public static AccountDetailsFragment proxyFragment(Fragment fragment) {
        // checkNotNull throws if provideFragment returns null, so neither this method nor get ever
        // returns null.
        return Preconditions.checkNotNull(FragmentModule.FragmentProvider.provideFragment(fragment));
    }

    /**
     * Asks fragmentProvider on every get. This class caches nothing.
     */
    @Override
    public AccountDetailsFragment get() {
        return proxyFragment(fragmentProvider.get());
    }
}
