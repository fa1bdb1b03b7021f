package unnamed;

import org.json.JSONArray;

/**
 * Buttons of AlertDialogs.showAddOrderDialog: Create hands the built shipments, the id the dialog
 * was opened with and the scanned value to the screen, which reports back through callback.
 */
public interface AddOrderListener {
    void onCancel();

    void onAdded(JSONArray shipmentsArray, long manifestId, String barcodeValue, ScanResultCallback callback);
}
