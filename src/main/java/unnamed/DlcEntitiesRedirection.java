package unnamed;

/**
 * Host of the delivery-flow fragments (the DLC screen): the fragments call it to refresh the entity list and move
 * between entities after a form, payment, e-sign or load step. Written from the calls in FormBuilderFragment,
 * PaymentFragment, EsignFragment and LoadDLCFragment; the host activity must implement it.
 */
public interface DlcEntitiesRedirection {
    void refreshEntities();

    void moveToEntity(int position);

    void redirectToEntity(int position);

    void redirectToPosition(int position);

    void updateSelectedPosition(int position);

    void onEntityUpdated(int position);

    void onProceed();

    void proceedToNext();

    void onPaymentCompleted();

    void onPaymentLinkGenerated(String paymentType, String redirectUrl, String paymentLink, String paymentReferenceId);

    void updateTrueMoneyPayment(String paymentMode);
}
