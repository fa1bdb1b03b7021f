/*
 * Declares the payment rules behind the payment screen. These cover totals due for single or bulk
 * shipments after crate or line item load and unload, recording collected cash online or offline,
 * payment updates, and the TrueMoney request and verification pair. Single-shipment methods take
 * one shipment and location id; bulk ones take arrays.
 */
package unnamed;

import java.util.Map;

import org.json.JSONObject;

/**
 * The payment logic the payment screen works with (implemented by PaymentCondition): amounts due
 * after load/unload, the online and offline records of a collected payment, and the gateway calls.
 */
public interface IPaymentCondition {

    double getTotalAmountAfterCrateLoad(long shipmentId, long locationId, String paymentView);

    double getBulkTotalAmountAfterCrateUnload(long[] shipmentIds, long[] locationIds, String paymentView);

    double getTotalAmountAfterLineItemLoad(String paymentCode, long shipmentId, long locationId, String paymentView);

    double getTotalCashAmountForAll(String paymentCode, long[] shipmentIds, long[] shipmentLocationIds, String paymentView);

    /**
     * Takes the shipment ids as one String, unlike the array-taking methods, while
     * verifyTrueMoneyPayment takes a single long id.
     */
    void callTrueMoneyApi(String paymentCode, String scanKey, String shipmentIds, double amountCalculated);

    void onlineCollectedCashCall(boolean isOrderClubbed, boolean isBulkCollection, String paymentSubType, String updatedOnDt,
                                 int action, ShipmentLocationBean shipmentLocation, long[] shipmentLocationIds, long mismatchReasonId,
                                 String mismatchReason, JSONObject jsonExtra, PaymentDetails paymentDetails,
                                 boolean isDeliveryFeeAvailable, Map<Long, Double> totalEstimatedDeliveryFeeMap);

    double getTotalAmountAfterCrateUnload(long shipmentDvrId, long shipmentLocId, String shipmentOrderPaymentType);

    /**
     * Its parameters line up position by position with onlineCollectedCashCall's, though the first
     * two flags carry different names; unlike that call, it returns an OfflineData record.
     */
    OfflineData requestOfflineCollectedCash(boolean isLoad, boolean isUnload, String paymentSubType, String latestTime,
                                            int actionId, ShipmentLocationBean shipmentLocation, long[] shipmentLocationList,
                                            long reasonId, String reasonText, JSONObject reposeJsonObject, PaymentDetails paymentDetails,
                                            boolean isDeliveryFeeAvailable, Map<Long, Double> totalEstimatedDeliveryFeeMap);

    double getBulkTotalAmountAfterLineItemLoad(String shipmentStatus, long[] shipmentIds, long[] shipmentLocationIds, String loadedStatus);

    boolean isAllPrepaid2(long[] shipmentLocationIds);

    double getTotalAmountAfterLineItemUnload(String shipmentStatus, long shipmentLineItemIds, long shipmentLinesId, String loadedStatus);

    boolean isUnloadMandatory();

    void verifyTrueMoneyPayment(long shipmentId);

    /**
     * Location ids come first here, while getBulkTotalAmountAfterCrateUnload takes shipment ids
     * first, so arguments cannot be passed in the same order to both.
     */
    double getBulkTotalAmountAfterCrateLoad(long[] shipmentLocationIds, long[] shipmentOrderIds, String loginId);

    int getShipmentCount();

    ShipmentLocationBean getShipmentLocationById(long shipmentLocationId);

    int getStatusCode();

    /**
     * Unlike updateBulkPayment, it names the shipment location ids to update.
     */
    void updateBulkPaymentForShipments(boolean status, String paymentMode, long[] shipmentLocationIds, String reference, String comment, JSONObject extraData);

    ShipmentLocationBean getShipmentLocation(long shipmentLocationId);

    ShipmentStatus getShipmentStatus(long shipmentLocationId);

    boolean isOfflineMode(long shipmentLocationId);

    double getTotalAmount();

    /**
     * The single-location counterpart to the bulk updates, and the only update that takes an
     * amount.
     */
    void updatePayment(long shipmentLocationId, double amount, boolean status, String paymentMode, String reference, String comment, JSONObject extraData);

    double getPaidAmount();

    void updateBulkPayment(boolean status, String paymentMode, String reference, String comment, JSONObject extraData);
}
