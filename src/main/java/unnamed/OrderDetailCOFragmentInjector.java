package unnamed;

import com.norvalia.tracknext.ui.addOrder.mile.orderDetails.OrderDetailCOFragment;

/** Fragment injector that OrderDetailCOFragmentBase casts the fragment component to. */
public interface OrderDetailCOFragmentInjector {
    void injectOrderDetailCOFragment(OrderDetailCOFragment fragment);
}
