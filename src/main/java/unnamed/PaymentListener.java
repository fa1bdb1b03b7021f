package unnamed;

/**
 * Payment events the delivery life cycle screen acts on: the wallet payment switching on or off,
 * and a Touch 'n Go payment link to open.
 */
public interface PaymentListener {

    void payOnOff(String status);

    void touchNGoAction(String status, String strRedirectUrl, String strPaymentLink, String strPaymentReferenceId);
}
