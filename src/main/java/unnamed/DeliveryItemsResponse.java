/*
 * Holds a reply that lists shipment details: a status code, an error flag, a message and a list of
 * ShipmentDetails, each describing one order's delivery. No setters or constructors assign the
 * fields, so they keep Java defaults (null, 0, false) unless filled from outside the class.
 * Callers read the list and status through the getters.
 */
package unnamed;

import java.util.List;

public class DeliveryItemsResponse {

    private boolean hasError;
    private String message;
    private List<ShipmentDetails> data;
    private int status;

    /**
     * Hands back the stored list itself, not a copy, so changes to it show in this response; it is
     * null when never filled.
     */
    public List<ShipmentDetails> getData() {
        return data;
    }

    /**
     * Reads 0 when the reply never supplied a status.
     */
    public int getStatus() {
        return status;
    }

    /**
     * Static nested, so instances exist without an enclosing response; only some of its fields
     * have getters.
     */
    public static class ShipmentDetails {
        private String orderNo;
        private int shipmentDetailsId;
        private String packageStatusCd;
        private int noOfAttempts;
        private String address;
        private String pincode;
        private String clientNodeName;
        private String tripName;
        private String deliveryMediumName;
        private String orderState;
        /**
         * Cash amounts are doubles, so sums of them can carry binary rounding error.
         */
        private double cashAmount;
        private String deliveryTypeCd;
        private String paymentType;
        private double actualCashAmount;
        private String shipmentOrderTypeCd;
        private String shipmentNotes;
        private double latitude;
        private double checkOutLatitude;
        private double longitude;
        private double checkOutLongitude;
        private long startDt;
        private long endDt;
        private long startTimeWindow;
        private long endTimeWindow;
        private int deliveryOrder;
        private String userName;
        private String dmPhoneNumber;
        private String awbNumber;
        /**
         * These flags are kept as text rather than boolean, so callers compare strings.
         */
        private String isPartialDeliveryAllowedFl;
        private String isPartialDeliveredFl;
        private int clientNodeId;
        private long checkOutTime;

        public double getActualCashAmount() {
            return actualCashAmount;
        }

        public String getAddress() {
            return address;
        }

        public long getCheckOutTime() {
            return checkOutTime;
        }

        public String getClientNodeName() {
            return clientNodeName;
        }

        public String getDeliveryMediumName() {
            return deliveryMediumName;
        }

        public String getDeliveryTypeCd() {
            return deliveryTypeCd;
        }

        public long getEndTimeWindow() {
            return endTimeWindow;
        }

        public int getNoOfAttempts() {
            return noOfAttempts;
        }

        public String getOrderNo() {
            return orderNo;
        }

        public String getPackageStatusCd() {
            return packageStatusCd;
        }

        public String getPaymentType() {
            return paymentType;
        }

        public int getShipmentDetailsId() {
            return shipmentDetailsId;
        }

        public long getStartDt() {
            return startDt;
        }

        public String getTripName() {
            return tripName;
        }
    }


}
