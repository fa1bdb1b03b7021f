package unnamed;

import com.norvalia.tracknext.ui.customerOrderDetails.fragmentCustomerOrderGeneralDetails.CustomerOrderGeneralDetailsFragment;

/** Fragment injector that CustomerOrderGeneralDetailsFragmentBase casts the fragment component to. */
public interface CustomerOrderGeneralDetailsFragmentInjector {
    void injectCustomerOrderGeneralDetailsFragment(CustomerOrderGeneralDetailsFragment fragment);
}
