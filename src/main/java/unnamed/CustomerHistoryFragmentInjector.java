package unnamed;

import com.norvalia.tracknext.ui.orderDetails.fragmentCustomerHistory.CustomerHistoryFragment;

/** Fragment injector that CustomerHistoryFragmentBase casts the fragment component to. */
public interface CustomerHistoryFragmentInjector {
    void injectCustomerHistoryFragment(CustomerHistoryFragment fragment);
}
