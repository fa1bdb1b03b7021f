package unnamed;

import com.norvalia.tracknext.ui.addOrder.mile.accountDetails.AccountDetailsFragment;

/** Fragment injector that AccountDetailsFragmentBase casts the fragment component to. */
public interface AccountDetailsFragmentInjector {
    void injectAccountDetailsFragment(AccountDetailsFragment fragment);
}
