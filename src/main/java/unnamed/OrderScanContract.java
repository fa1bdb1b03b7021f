/*
 * The calls OrderScanActivity makes on its presenter, from checking a scanned id, through ticking
 * result rows, to assigning the orders with or without a trip. Only signatures are fixed here, so
 * any needed call order belongs to the implementing presenter.
 */
package unnamed;

import com.norvalia.tracknext.dataSource.domain.response.ManifestData;
import com.norvalia.tracknext.dataSource.domain.response.ManifestModelResponse;

import java.util.HashMap;
import java.util.List;

/**
 * Presenter of OrderScanActivity: looks up scanned orders, checks exceptions and assigns them.
 */
public interface OrderScanContract {
    boolean hasOrder(String scanId);

    void setOnBreak(boolean onBreak);

    void fetchOrderDetails(String orderId, boolean globalSearch, boolean awbScan);

    /**
     * Gets the scanned item with the full list and with that list split into manifests and orders,
     * and manifest data looked up by a string key.
     */
    void checkAssignExceptions(ShipmentIdList shipmentIds, String manifestNo, List<ApiResponse.ShipmentData> allItems,
                               ShipmentDetails shipmentDetails, ManifestModelResponse manifestModelResponse,
                               ApiResponse.ShipmentData item, boolean isManifest, HashMap<String, ManifestData> manifestMap,
                               List<ApiResponse.ShipmentData> manifests, List<ApiResponse.ShipmentData> orders);

    void onItemCheckChanged(int position, HashMap<String, ManifestData> manifestMap);

    void requestTripsByDate(String startTimeWindow, String endTimeWindow);

    void assignScannedOrders(List<ApiResponse.ShipmentData> allItems, boolean globalSearch, List<ApiResponse.ShipmentData> manifestOrders);

    void toggleItemChecked(int position);

    /**
     * Takes the inputs of assignScannedOrders plus the trip flags and the chosen trip's data.
     */
    void assignOrdersWithTrip(List<ApiResponse.ShipmentData> allItems, boolean globalSearch, boolean startTrip, boolean skipok,
                              List<ApiResponse.ShipmentData> manifestOrders, ListItem.PaymentOptionItem tripData, boolean selectedTrip);
}
