/*
 * Holds a response with a status, a message and a list of OrderData rows as plain private fields,
 * whose names act as the JSON keys under Gson's default naming. OrderData carries one order's
 * shipment, location, timing, payment and attempt details. Neither class has setters or
 * constructors taking values; both expose getters, OrderData sorts by its endDt string, and each
 * toString prints a subset of the fields.
 */
package unnamed;

import com.google.gson.annotations.SerializedName;
import java.util.ArrayList;
import java.util.List;

public class AttendedOrdersResponse {

    private int status;
    private String message;
    /**
     * The key given here equals the field name, so binding matches the default; the list has no
     * getter and toString leaves it out.
     */
    @SerializedName("error")
    private List<Object> error;
    /**
     * Stays false when the key is absent; it is printed by toString but has no getter.
     */
    private boolean hasError;
    /**
     * Null if the response carries no data key; getData returns this same list, so changes made
     * through it reach this object.
     */
    private List<OrderData> data;

    public List<OrderData> getData() {
        return data;
    }

    public String getMessage() {
        return message;
    }

    public int getStatus() {
        return status;
    }

    @Override
    public String toString() {
        // error is not printed, so two responses that differ only in error print the same text.
        return "AttendedOrders{" +
                "status=" + status +
                ", message='" + message + '\'' +
                ", hasError=" + hasError +
                ", data=" + data +
                '}';
    }

    /**
     * One order row; nothing in the class changes a field after the object exists.
     */
    public static class OrderData implements Comparable<OrderData>{

        private long shipmentLocationId;
        private long shipmentDetailsId;
        private int deliveryOrder;
        private String locationStatusCd;
        private int serviceTimeInMins;
        private int clientNodeId;
        private long startTimeWindow;
        private long endTimeWindow;
        private double packageValue;
        private String shipmentOrderTypeCd;
        private long startDt;
        /**
         * endDt is a String while startDt is a long; compareTo orders by this string's characters,
         * not by a parsed time.
         */
        private String endDt;
        private String deliveryTypeCd;
        private String paymentType;
        private int originClientNodeId;
        private int destClientNodeId;
        private String clientNodeName;
        private String address;
        private double latitude;
        private double longitude;
        private String clientNodePhone;
        private String orderType;
        private String clientShipmentId;
        private String isPartialDeliveryAllowedFl;
        private double origDestLatitude;
        private double origDestLongitude;
        /**
         * Declared as Object, so under Gson these hold whatever JSON shape arrives, such as a
         * Double for a number, a String, a List or a Map.
         */
        private Object numberOfItems;
        private Object nodeMobileNumbers;
        private String packageStatusCd;
        private long calculatedEndDt;
        private String calculatedEndDate;
        private String orderNo;
        private String emailAddress;
        private String pincode;
        private int maxAttemptAllowed;
        private long tripId;
        private int clientBranchId;
        private double cashAmount;
        /**
         * The JSON key follows the field name success_list, not the getter name getSuccessList, so
         * renaming the field changes the key.
         */
        private ArrayList<Boolean> success_list;
        private ArrayList<String> statustype;
        private long currentTripId;
        private String currentOrderStatus;
        private String deliveryType;

        public String getDeliveryType() {
            return deliveryType;
        }

        public String getDeliveryTypeCd() {
            return deliveryTypeCd;
        }

        /**
         * The getter drops the is prefix of isPartialDeliveryAllowedFl, and the value is a String,
         * not a boolean.
         */
        public String getPartialDeliveryAllowedFl() {
            return isPartialDeliveryAllowedFl;
        }

        public double getLatitude() {
            return latitude;
        }

        public String getLocationStatusCd() {
            return locationStatusCd;
        }

        public double getLongitude() {
            return longitude;
        }

        public int getMaxAttemptAllowed() {
            return maxAttemptAllowed;
        }

        public String getOrderNo() {
            return orderNo;
        }

        public String getOrderType() {
            return orderType;
        }

        public double getOrigDestLatitude() {
            return origDestLatitude;
        }

        public double getOrigDestLongitude() {
            return origDestLongitude;
        }

        public String getPackageStatusCd() {
            return packageStatusCd;
        }

        public double getPackageValue() {
            return packageValue;
        }

        public String getPaymentType() {
            return paymentType;
        }

        public String getEndDt() {
            return endDt;
        }

        public long getShipmentDetailsId() {
            return shipmentDetailsId;
        }

        public long getShipmentLocationId() {
            return shipmentLocationId;
        }

        // Orders by end date, latest first
        @Override
        public int compareTo(OrderData dataBean) {
            // Both endDt values must be non-null. The argument's value is the receiver, so with
            // this endDt "b" and the other "a" the call is "a".compareTo("b"), which is negative
            // and puts this order first.
            return dataBean.getEndDt().compareTo(getEndDt());
        }

        public String getShipmentOrderTypeCd() {
            return shipmentOrderTypeCd;
        }

        public long getStartTimeWindow() {
            return startTimeWindow;
        }

        public long getEndTimeWindow() {
            return endTimeWindow;
        }

        public String getAddress() {
            return address;
        }

        /**
         * Returns the stored list itself, as getSuccessList and getData do.
         */
        public ArrayList<String> getStatustype() {
            return statustype;
        }

        public double getCashAmount() {
            return cashAmount;
        }

        public ArrayList<Boolean> getSuccessList() {
            return success_list;
        }

        public int getClientBranchId() {
            return clientBranchId;
        }

        public long getTripId() {
            return tripId;
        }

        public String getClientNodeName() {
            return clientNodeName;
        }

        public String getClientShipmentId() {
            return clientShipmentId;
        }

        public String getCurrentOrderStatus() {
            return currentOrderStatus;
        }

        public long getCurrentTripId() {
            return currentTripId;
        }

        public int getDeliveryOrder() {
            return deliveryOrder;
        }

        public int getDestClientNodeId() {
            return destClientNodeId;
        }

        public int getLocationCustomFormCount() {
            return locationCustomFormCount;
        }

        /**
         * Declared below their getters; field order affects neither Gson binding nor the getters.
         */
        private int locationCustomFormCount;
        private int noOfAttempts;

        private int noOfAttemptsForCustomForm;

        public int getNoOfAttempts() {
            return noOfAttempts;
        }

        public int getNoOfAttemptsForCustomForm() {
            return noOfAttemptsForCustomForm;
        }

        /**
         * The attempt count the form screen receives, the same value as for completed orders.
         */
        public int getAttemptCount() {
            // Reads noOfAttemptsForCustomForm, the same field getNoOfAttemptsForCustomForm
            // returns, not noOfAttempts.
            return noOfAttemptsForCustomForm;
        }

        @Override
        public String toString() {
            // Labels the output DataBean, prints shipmentDetailsId as shipmentDetailId, prints
            // endDt twice (the second time as shipemntEndDt), and leaves out nodeMobileNumbers,
            // currentTripId, currentOrderStatus, deliveryType, locationCustomFormCount and both
            // attempt counts.
            return "DataBean{" +
                    "shipmentLocationId=" + shipmentLocationId +
                    ", shipmentDetailId=" + shipmentDetailsId +
                    ", deliveryOrder=" + deliveryOrder +
                    ", locationStatusCd='" + locationStatusCd + '\'' +
                    ", serviceTimeInMins=" + serviceTimeInMins +
                    ", clientNodeId=" + clientNodeId +
                    ", startTimeWindow=" + startTimeWindow +
                    ", endTimeWindow=" + endTimeWindow +
                    ", packageValue=" + packageValue +
                    ", shipmentOrderTypeCd='" + shipmentOrderTypeCd + '\'' +
                    ", startDt=" + startDt +
                    ", endDt='" + endDt + '\'' +
                    ", deliveryTypeCd='" + deliveryTypeCd + '\'' +
                    ", paymentType='" + paymentType + '\'' +
                    ", originClientNodeId=" + originClientNodeId +
                    ", destClientNodeId=" + destClientNodeId +
                    ", clientNodeName='" + clientNodeName + '\'' +
                    ", address='" + address + '\'' +
                    ", latitude=" + latitude +
                    ", longitude=" + longitude +
                    ", clientNodePhone='" + clientNodePhone + '\'' +
                    ", orderType='" + orderType + '\'' +
                    ", clientShipmentId='" + clientShipmentId + '\'' +
                    ", isPartialDeliveryAllowedFl='" + isPartialDeliveryAllowedFl + '\'' +
                    ", origDestLatitude=" + origDestLatitude +
                    ", origDestLongitude=" + origDestLongitude +
                    ", numberOfItems=" + numberOfItems +
                    ", packageStatusCd='" + packageStatusCd + '\'' +
                    ", calculatedEndDt=" + calculatedEndDt +
                    ", calculatedEndDate='" + calculatedEndDate + '\'' +
                    ", shipemntEndDt='" + endDt + '\'' +
                    ", orderNo='" + orderNo + '\'' +
                    ", emailAddress='" + emailAddress + '\'' +
                    ", pincode='" + pincode + '\'' +
                    ", success_list=" + success_list +
                    ", statustype=" + statustype +
                    ", maxAttemptAllowed=" + maxAttemptAllowed +
                    ", tripId=" + tripId +
                    ", clientBranchId=" + clientBranchId +
                    ", cashAmount=" + cashAmount +
                    '}';
        }
    }
}
