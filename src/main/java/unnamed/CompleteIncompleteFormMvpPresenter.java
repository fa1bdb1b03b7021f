package unnamed;

/**
 * Presenter of CompleteIncompleteFormActivity: loads the customer forms filled for one order.
 */
public interface CompleteIncompleteFormMvpPresenter {
    void requestCustomerForms(long shipmentDetailsId, String requestType, int attemptCount);
}
