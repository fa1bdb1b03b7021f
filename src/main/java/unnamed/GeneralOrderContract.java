/*
 * Declares what the order details tab needs from its presenter: which shipment locations are
 * shown, and whether they are clubbed or multi-selected. It also covers labels and client
 * properties, shipment counts and lists, check-in and wait time, and the notification and OTP
 * calls whose outcomes GeneralOrderView receives.
 */
package unnamed;

import com.norvalia.tracknext.dataSource.domain.response.UserResponse;

import java.util.HashMap;
import java.util.List;

/**
 * Presenter of GeneralDetailsFragment (order details tab): the order(s) shown, check-in, wait time,
 * customer/branch OTP and labels.
 */
public interface GeneralOrderContract {
    /**
     * GeneralOrderView.onNotificationSent takes the same orderNo and shipmentId, but not the
     * customer name.
     */
    void sendNotification(String orderNo, long shipmentId, String CustomerName);

    long[] getShipmentLocationIds();

    long getShipmentLocationId();

    HashMap<Long, String> getOverallShipmentIds();

    boolean isClubbed();

    UserResponse getUserResponse();

    String getClientProperty(String key);

    List<String> getShipmentStatuses(int shipmentIdArrayLength, String listType);

    String getLocalizedString(String key, String defaultString);

    boolean isFeatureEnabled(String key);

    HashMap<String, String> localizeMap(HashMap<String, String> map);

    void reset();

    String getStringForCode(int orderCount, String shipmentStatus);

    int getShipmentCount(int arrayLength, String orderType, String branchCode);

    List<String> getShipmentList(int category, String orderType, String branchCode);

    int getOrderCount(int arrayLength, String orderType, String branchCode);

    ShipmentLocationBean loadShipmentLocation();

    void requestCheckIn();

    boolean isReadyToCheckIn();

    Long startWaitTime();

    String formatDuration(long howlong);

    boolean isMultiSelected();

    long[] getOverallShipmentLocationIds();

    long[] getShipmentIds();

    ShipmentStatus getShipmentStatus();

    /**
     * The arguments come in a different order from sendOtp's: here sourceCode is second and
     * orderLeg sixth, so positional calls must not be copied between the two.
     */
    void sendBranchOtp(long shipmentId, String sourceCode, String orderState, String shipmentOrderTypeCd, String orderNumber, String orderLeg, String accessLabel, boolean isResend);

    void sendOtp(long shipmentId, String orderLeg, String accessLabel, String orderState, String sourceCode, boolean isResend);

    /**
     * Takes the verificationKey and StatusChangeListener that GeneralOrderView's verified and
     * not-verified callbacks also take.
     */
    void verifyBranchOtp(String otp, long shipmentId, String orderState, String shipmentOrderTypeCd, String label, String verificationKey, String orderLeg, StatusChangeListener statusChangeListener);

    void setShipmentData(long shipmentLocationId, long[] shipmentLocationIdArray, boolean isClubbed, boolean isMultiSelected);
}
