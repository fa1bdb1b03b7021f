package unnamed;

import com.norvalia.tracknext.ui.customerOrderDetails.fragmentCustomerOrderForms.CustomerOrderFormFragment;

/**
 * Injects CustomerOrderFormFragment; implemented by the fragment component.
 */
public interface CustomerOrderFormFragmentInjector {
    void injectCustomerOrderFormFragment(CustomerOrderFormFragment fragment);
}
