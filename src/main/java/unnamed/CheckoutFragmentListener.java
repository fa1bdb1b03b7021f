/*
 * Callback that receives a CheckoutFragment when it is ready.
 */
package unnamed;

import com.norvalia.tracknext.ui.dlc.checkout.CheckoutFragment;

public interface CheckoutFragmentListener {
    void onCheckoutFragmentReady(CheckoutFragment checkoutFragment);
}
