package unnamed;

import com.norvalia.tracknext.ui.accountExpiry.AccountExpiryActivity;

/**
 * Fills the injectable fields of the given AccountExpiryActivity instance.
 */
public interface AccountExpiryActivityInjector {
    void inject(AccountExpiryActivity instance);
}
