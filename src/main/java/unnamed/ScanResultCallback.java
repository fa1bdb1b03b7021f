package unnamed;

/**
 * Result of saving an order added from the scan screen's add-order dialog: the message to show and
 * whether it succeeded (AlertDialogs.showAddOrderDialog closes on success, shows the message
 * otherwise).
 */
public interface ScanResultCallback {
    void onResult(String message, boolean success);
}
