package unnamed;

import com.norvalia.tracknext.ui.customerOrderDetails.fragmentCustomerOrderCrateSummary.CustomerOrderCrateSummaryFragment;

/** Fragment injector that CustomerOrderCrateSummaryFragmentBase casts the fragment component to. */
public interface CustomerOrderCrateSummaryFragmentInjector {
    void injectCustomerOrderCrateSummaryFragment(CustomerOrderCrateSummaryFragment fragment);
}
