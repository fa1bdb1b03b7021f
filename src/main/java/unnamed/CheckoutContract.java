/*
 * Declares the checkout step's operations, which CheckoutBindingsModule binds to
 * CheckoutPresenter. The methods fall into queries and actions. Queries return something the
 * screen can use at once: a shipment location or status, a config value, arrays of shipment
 * location ids, or yes/no checks. Actions return void, so their outcome does not come back through
 * the call.
 */
package unnamed;

import java.util.List;

/**
 * The checkout step's logic as the checkout screen uses it: which orders are complete, partial
 * or incomplete, the pending processes, OTPs and the final status updates.
 */
public interface CheckoutContract {

    void splitShipmentIds(long[] shipmentLocIdArray, String type);

    void sendPartialDelivery(long[] shipmentLocIdArray, String reasonCode, String otherPaymentInfo);

    void sendNotPickedUp(long shipmentId, long shipmentLocationId, String reason, long pickupReasonCode);

    void sendBranchOtp(long shipmentDetailsId, String trackingKey, String orderState, String shipmentOrderTypeCd,
                       String orderNo, String orderLeg, String type, boolean resend);

    void sendOtp(long shipmentLocationId, String trackingKey, String orderNumber, String type, String currentResultCode,
                 boolean resend);

    /**
     * The list parameter is typed ? extends PendingProcess, so a list of any PendingProcess
     * subtype can be passed in, while the result is typed List<PendingProcess>.
     */
    List<PendingProcess> getPendingProcesses(long locationId, List<? extends PendingProcess> pendingProcessesList, String type,
                                             String shipmentTypeCd, String orderType, String orderTypeCd,
                                             String currentP2PCode, boolean isFMLMOrderClubbed,
                                             boolean isLoadUnloadAllowed);

    ShipmentLocationBean getShipmentLocation(long shipmentLocId);

    ShipmentStatus getShipmentStatus(long shipmentLocId);

    String getConfigValue(String key);

    boolean sendLocationUpdate(long shipmentDetailsId, long shipmentLocationId);

    /**
     * These three getters return long[] like the id parameters the actions take, so their results
     * can be passed straight into those actions.
     */
    long[] getCompletedShipmentLocIds();

    long[] getInCompletedShipmentLocIds();

    long[] getPartialShipmentLocIds();

    boolean isLoadUnloadProcessPending();

    void sendDeliveryStatus(long shipmentId, long shipmentLocationId, long[] shipmentLocIdArray, long[] shipmentLocArray,
                            String resultCode, long pickReasonId, String status, boolean isPartialOrder);

    boolean isLoadingDone(long[] shipmentLocIdArray, String type);

    void sendNotDelivered(long[] shipmentLocIdArray, String resultCode);

    boolean isUnloadingAllowed(long[] shipmentLocIdArray, String type);

    boolean sendShipmentLocationStatus(long[] shipmentLocIdArray, long[] shipmentDetailIdArray);

    boolean hasPendingMandatoryProcess();

    void loadLabels();

    void processShipmentCompletion(boolean isOrderClubbed, long[] shipmentLocIdArray, long[] shipmentLocArray,
                                   boolean isOrderSeek);

    void sendNotPickedUpStatus(long[] shipmentLocIdArray, String reasonCode);

    /**
     * This is the only method here that takes a StatusChangeListener from the caller.
     */
    void sendOtpVerification(String trackingKey, long shipmentDetailsId, String result, String currentP2PCode, String name,
                             String trackingId, String userKey, String orderNo, StatusChangeListener listener);
}
