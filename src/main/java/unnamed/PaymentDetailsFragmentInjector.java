package unnamed;

import com.norvalia.tracknext.ui.orderDetails.fragmentPaymentDetails.PaymentDetailsFragment;

/**
 * Component interface that injects the members of a PaymentDetailsFragment.
 */
public interface PaymentDetailsFragmentInjector {
    void inject(PaymentDetailsFragment paymentDetailsFragment);
}
