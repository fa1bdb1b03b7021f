package unnamed;

/**
 * Loading overlay of the order-details screens (OrderDetailsTabActivity and its general-details
 * tab).
 */
public interface OrderDetailsView {
    void showLoader();

    void hideLoader();
}
