/*
 * Holds a result record made of an int status, a message, a reference id, an error flag and a list
 * of ShipmentItem entries. The class never assigns its own fields, so their values come only from
 * whatever fills them from outside. Its getters expose a subset, and the rest appear only through
 * toString. ShipmentItem carries one stop's ids, time windows, location, payment and contact data
 * in the same read-only way.
 */
package unnamed;

import java.util.List;

public class CompletedPunchedOrder {
    /**
     * Read only by toString; no getter exposes it.
     */
    private int status;
    private String message;
    /**
     * Typed as Object, so any value type is accepted and printed through its own toString.
     */
    private Object referenceId;
    private boolean hasError;
    /**
     * Stays null until assigned from outside; getData returns it as is, so callers must handle
     * null.
     */
    private List<ShipmentItem> data;

    public String getMessage() {
        return message;
    }

    public boolean isHasError() {
        return hasError;
    }

    public List<ShipmentItem> getData() {
        return data;
    }

    @Override
    public String toString() {
        // Prints under the label CompletedPunchedOrderModel, and each element of data prints
        // through ShipmentItem.toString.
        return "CompletedPunchedOrderModel{" +
                "status=" + status +
                ", message='" + message + '\'' +
                ", referenceId=" + referenceId +
                ", hasError=" + hasError +
                ", data=" + data +
                '}';
    }

    /**
     * Static nested class, so it can be created without an outer instance.
     */
    public static class ShipmentItem {
        private int shipmentLocationId;
        private int shipmentDetailsId;
        private int deliveryOrder;
        private String locationStatusCd;
        /**
         * The Object-typed fields here accept any value, including null, with no type fixed by
         * this class.
         */
        private Object capacityInUnits;
        private Object capacityInVolume;
        private Object capacityInWeight;
        private Object serviceTimeInMins;
        private Object clientBranchId;
        private int clientNodeId;
        /**
         * Time values are held as long, and this class sets no unit for them; unset ones stay 0.
         */
        private long startTimeWindow;
        private long endTimeWindow;
        private Object packageValue;
        private String shipmentOrderTypeCd;
        private long startDt;
        private long endDt;
        private String deliveryTypeCd;
        private String paymentType;
        private int originClientNodeId;
        private int destClientNodeId;
        private String clientNodeName;
        private String address;
        /**
         * Coordinates default to 0.0 when never assigned, which cannot be told apart from a real
         * zero.
         */
        private double latitude;
        private double longitude;
        private Object clientNodePhone;
        private String orderType;
        private String clientShipmentId;
        /**
         * This flag is held as a String, not a boolean, so its text is printed as is.
         */
        private String isPartialDeliveryAllowedFl;
        private Object origDestLatitude;
        private Object origDestLongitude;
        private Object numberOfItems;
        private String packageStatusCd;
        private long calculatedEndDt;
        private String orderNo;
        private Object emailAddress;
        private String pincode;
        private long calculatedStartDt;
        private Object cashAmount;
        private Object actualCashAmount;
        private Object shipmentNotes;
        private Object orderState;
        private Object deliveryType;
        private Object nodeMobileNumbers;

        /**
         * Only six fields have getters; every other field is visible only through toString.
         */
        public int getShipmentDetailsId() {
            return shipmentDetailsId;
        }

        public String getDeliveryTypeCd() {
            return deliveryTypeCd;
        }

        public String getClientNodeName() {
            return clientNodeName;
        }

        public String getAddress() {
            return address;
        }

        public String getClientShipmentId() {
            return clientShipmentId;
        }

        public long getCalculatedEndDt() {
            return calculatedEndDt;
        }

        @Override
        public String toString() {
            // Prints under the label DataBean; String fields are wrapped in single quotes while
            // numbers and Object fields are not, so a null address prints as 'null' but a null
            // cashAmount prints as null.
            return "DataBean{" +
                    "shipmentLocationId=" + shipmentLocationId +
                    ", shipmentDetailsId=" + shipmentDetailsId +
                    ", deliveryOrder=" + deliveryOrder +
                    ", locationStatusCd='" + locationStatusCd + '\'' +
                    ", capacityInUnits=" + capacityInUnits +
                    ", capacityInVolume=" + capacityInVolume +
                    ", capacityInWeight=" + capacityInWeight +
                    ", serviceTimeInMins=" + serviceTimeInMins +
                    ", clientBranchId=" + clientBranchId +
                    ", clientNodeId=" + clientNodeId +
                    ", startTimeWindow=" + startTimeWindow +
                    ", endTimeWindow=" + endTimeWindow +
                    ", packageValue=" + packageValue +
                    ", shipmentOrderTypeCd='" + shipmentOrderTypeCd + '\'' +
                    ", startDt=" + startDt +
                    ", endDt=" + endDt +
                    ", deliveryTypeCd='" + deliveryTypeCd + '\'' +
                    ", paymentType='" + paymentType + '\'' +
                    ", originClientNodeId=" + originClientNodeId +
                    ", destClientNodeId=" + destClientNodeId +
                    ", clientNodeName='" + clientNodeName + '\'' +
                    ", address='" + address + '\'' +
                    ", latitude=" + latitude +
                    ", longitude=" + longitude +
                    ", clientNodePhone=" + clientNodePhone +
                    ", orderType='" + orderType + '\'' +
                    ", clientShipmentId='" + clientShipmentId + '\'' +
                    ", isPartialDeliveryAllowedFl='" + isPartialDeliveryAllowedFl + '\'' +
                    ", origDestLatitude=" + origDestLatitude +
                    ", origDestLongitude=" + origDestLongitude +
                    ", numberOfItems=" + numberOfItems +
                    ", packageStatusCd='" + packageStatusCd + '\'' +
                    ", calculatedEndDt=" + calculatedEndDt +
                    ", orderNo='" + orderNo + '\'' +
                    ", emailAddress=" + emailAddress +
                    ", pincode='" + pincode + '\'' +
                    ", calculatedStartDt=" + calculatedStartDt +
                    ", cashAmount=" + cashAmount +
                    ", actualCashAmount=" + actualCashAmount +
                    ", shipmentNotes=" + shipmentNotes +
                    ", orderState=" + orderState +
                    ", deliveryType=" + deliveryType +
                    ", nodeMobileNumbers=" + nodeMobileNumbers +
                    '}';
        }
    }
}
