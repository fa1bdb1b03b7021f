package unnamed;

/**
 * Presenter of CustomerHistoryFragment: loads one page of a customer's past orders.
 */
public interface CustomerHistoryPresenterContract {
    void loadCustomerHistory(int customerId, int pageNumber, int pageSize);
}
