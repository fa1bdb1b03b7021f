package unnamed;

import com.norvalia.tracknext.ui.customerOrderDetails.fragmentCustomerOrderForms.CustomerOrderFormFragment;

/**
 * Injects CustomerOrderFormFragment; implemented by the fragment component.
 */
public interface FragmentComponent2 {
    void injectCustomerOrderFormFragment(CustomerOrderFormFragment fragment);
}
