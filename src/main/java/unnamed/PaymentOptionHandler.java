package unnamed;

/**
 * Holder of the payment screen's listener for the card-payment flows: the mPOS app launch result
 * and the partner event that records a collected payment.
 */
public final class PaymentOptionHandler {

    private PaymentOptionHandler() {
    }

    public interface Listener {
        void onLaunchFailed(Exception e);

        void onMposLaunchSuccess();

        void changeStatusAndCall(String partnerEventType);
    }
}
