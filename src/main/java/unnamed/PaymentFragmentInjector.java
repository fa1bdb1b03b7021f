/*
 * Injection entry point taking a payment fragment to supply its dependencies.
 */
package unnamed;

import com.norvalia.tracknext.ui.dlc.payment.PaymentFragment;

public interface PaymentFragmentInjector {
    void inject(PaymentFragment paymentFragment);
}
