package unnamed;

/**
 * What OrderGeneralDetailsPresenter shows on GeneralNewOrderDetailsFragment (accept, reject or
 * relay a new order).
 */
public interface OrderGeneralDetailsView extends OrderDetailsView {
    void showBannerMessage(String message, SnackbarHelper.MessageType messageType, int duration);

    /**
     * The order list changed after an accept/reject: back to the dashboard.
     */
    void navigateToDashboard();

    /**
     * A trip form must be filled before this shipment goes on.
     */
    void navigateToShipmentDetails(long shipmentDetailsId);

    void navigateToDisableApp();
}
