/*
 * Serializable data holders for a delivery response: a status, message and error flag wrap a list
 * of ShipmentOrder entries, and each order carries line items, crates and a list of
 * ShipmentLocation stops with address, timing, payment and capacity fields. The classes expose
 * getters only, with no setters and no filling constructors, so values arrive only through code
 * that writes private fields directly, such as Java deserialization. Unset reference fields read
 * as null, and unset numeric or boolean fields read as 0 or false.
 */
package unnamed;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class DeliveryResponse implements Serializable {


    /**
     * Null until filled; getData returns this list object itself, so a caller's changes alter the
     * response.
     */
    private ArrayList<ShipmentOrder> data;
    private boolean hasError;

    private String message;
    /**
     * Plain int, so an absent status reads as 0 rather than null.
     */
    private int status;

    public DeliveryResponse() {
    }

    public ArrayList<ShipmentOrder> getData() {
        return data;
    }

    public String getMessage() {
        return message;
    }

    public int getStatus() {
        return status;
    }

    /**
     * One shipment order; its three lists may each be null, and the getters return the stored list
     * objects without copying.
     */
    public static class ShipmentOrder implements Serializable {

        private List<ShipmentLineItemDto> shipmentLineItemMobileDTOs;
        private List<ShipmentCrateMobileDto> shipmentCrateMobileDTOs;
        private List<ShipmentLocation> locations;
        private String fromDeliveryMediumMasterName;
        private String offerId;
        private String orderNo;
        private int shipmentId;
        private double amount;
        /**
         * Defaults to false when never written; isRelayed reports it unchanged.
         */
        private boolean relayed;

        public ShipmentOrder() {
        }

        public List<ShipmentLineItemDto> getShipmentLineItemMobileDTOs() {
            return shipmentLineItemMobileDTOs;
        }

        public List<ShipmentCrateMobileDto> getShipmentCrateMobileDTOs() {
            return shipmentCrateMobileDTOs;
        }

        public List<ShipmentLocation> getLocations() {
            return locations;
        }

        public String getFromDeliveryMediumMasterName() {
            return fromDeliveryMediumMasterName;
        }

        public String getOfferId() {
            return offerId;
        }

        public String getOrderNo() {
            return orderNo;
        }

        public boolean isRelayed() {
            return relayed;
        }

        /**
         * One stop of an order. Many values keep raw types: flags and codes as String, some ids
         * and coordinates as Object, times as long, so callers must convert and validate them.
         */
        public static class ShipmentLocation implements Serializable {

            private int destClientNodeId;
            private String emailAddress;
            /**
             * Numeric time fields default to 0 when unset, and callers cannot tell that apart from
             * a real 0.
             */
            private long endDt;
            private long endTimeWindow;
            /**
             * A text flag, not a boolean; its content is passed through as stored.
             */
            private String isPartialDeliveryAllowedFl;
            private String locationStatusCd;
            /**
             * Separate from the int noOfItems: getNumberOfItems returns this Object and
             * getNoOfItems returns the int, and nothing here keeps the two in step.
             */
            private Object numberOfItems;
            private String orderNo;
            private String orderType;
            /**
             * Typed as Object, so whatever was stored, a number, a string or null, reaches callers
             * unconverted; they must check its type before use.
             */
            private Object origDestLatitude;
            private Object origDestLongitude;
            private Object originClientNodeId;
            /**
             * Boxed and initialized to false, so a newly constructed stop reports false, but a
             * direct field write can still leave null, and unboxing getIsP2POrder's result would
             * then throw a NullPointerException.
             */
            private Boolean isP2POrder = false;
            private String packageStatusCd;
            private double packageValue;
            private double packageVolume;
            private int deliveryOrder;
            private int noOfItems;
            private String paymentType;
            /**
             * Kept apart from cashToBeCollectedAmount; each has its own getter and nothing here
             * derives one from the other.
             */
            private double cashAmount;
            private String pincode;
            private String priority;
            /**
             * String value kept apart from the long endDt; the two are not linked.
             */
            private String shipemntEndDt;
            private long shipmentDetailsId;
            private long shipmentLocationId;
            private String shipmentNotes;
            private String shipmentOrderTypeCd;
            private long startDt;
            private String calculatedEndDate;
            private long calculatedEndDt;
            private long startTimeWindow;
            private String timeWindowConfirmedBy;
            /**
             * May be null when no numbers were written; getNodeMobileNumbers returns the list
             * object itself.
             */
            private List<String> nodeMobileNumbers;
            private String orderTransferredDAName;
            private String locality;
            private String country;
            private String state;
            private String streetName;
            private String apartment;
            /**
             * The full address and its parts are stored independently; nothing here rebuilds one
             * from the others.
             */
            private String address;
            private String addressLine1;
            private String addressLine2;
            private String landmark;
            private String city;
            /**
             * Primitive doubles default to 0.0, so an unset position reads as latitude 0,
             * longitude 0 rather than as missing.
             */
            private double longitude;
            private double latitude;
            private int serviceTimeInMins;

            private String serviceTypeDesc;
            /**
             * A single String returned as stored; any structure inside it is not parsed here.
             */
            private String addressFields;
            private String awbNumber;
            private String branchName;
            /**
             * Whole-number capacities, each reading 0 when unset.
             */
            private int capacityInUnits;
            private int capacityInVolume;
            private int capacityInWeight;
            private double cashToBeCollectedAmount;
            private long clientBranchId;
            private String clientName;
            private int clientNodeId;
            private String clientNodeName;
            private String clientNodePhone;
            private String clientShipmentId;
            /**
             * Opaque Object returned by getCustomFields as is; its shape is not fixed here.
             */
            private Object customFields;
            private String deliveryLocationType;
            /**
             * The delivery type appears both as deliveryType and as deliveryTypeCd, each with its
             * own getter and no link between them.
             */
            private String deliveryType;
            private String deliveryTypeCd;
            /**
             * Read through getEtaWithoutServiceTime and, like the other long fields, defaults to
             * 0.
             */
            private long etaWithoutServiceTime;

            public int getDestClientNodeId() {
                return destClientNodeId;
            }

            public String getEmailAddress() {
                return emailAddress;
            }

            public long getEndDt() {
                return endDt;
            }

            public long getEndTimeWindow() {
                return endTimeWindow;
            }

            public long getEtaWithoutServiceTime() {
                return etaWithoutServiceTime;
            }

            public String getIsPartialDeliveryAllowedFl() {
                return isPartialDeliveryAllowedFl;
            }

            public String getLandmark() {
                return landmark;
            }

            public double getLatitude() {
                return latitude;
            }

            public String getLocality() {
                return locality;
            }

            public String getLocationStatusCd() {
                return locationStatusCd;
            }

            public double getLongitude() {
                return longitude;
            }

            /**
             * Returns the int field, not numberOfItems.
             */
            public int getNoOfItems() {
                return noOfItems;
            }

            public List<String> getNodeMobileNumbers() {
                return nodeMobileNumbers;
            }

            public Object getNumberOfItems() {
                return numberOfItems;
            }

            public String getOrderNo() {
                return orderNo;
            }

            public String getOrderType() {
                return orderType;
            }

            public Object getOrigDestLatitude() {
                return origDestLatitude;
            }

            public Object getOrigDestLongitude() {
                return origDestLongitude;
            }

            public Boolean getIsP2POrder() {
                return isP2POrder;
            }

            public String getPackageStatusCd() {
                return packageStatusCd;
            }

            public double getPackageValue() {
                return packageValue;
            }

            public double getPackageVolume() {
                return packageVolume;
            }

            public String getPaymentType() {
                return paymentType;
            }

            public String getPincode() {
                return pincode;
            }

            public String getPriority() {
                return priority;
            }

            public int getServiceTimeInMins() {
                return serviceTimeInMins;
            }

            public String getAddress() {
                return address;
            }

            public String getServiceTypeDesc() {
                return serviceTypeDesc;
            }

            public String getAddressFields() {
                return addressFields;
            }

            public String getShipemntEndDt() {
                return shipemntEndDt;
            }

            public String getAddressLine1() {
                return addressLine1;
            }

            public long getShipmentDetailsId() {
                return shipmentDetailsId;
            }

            public String getAddressLine2() {
                return addressLine2;
            }

            public long getShipmentLocationId() {
                return shipmentLocationId;
            }

            public String getApartment() {
                return apartment;
            }

            public String getShipmentNotes() {
                return shipmentNotes;
            }

            public String getAwbNumber() {
                return awbNumber;
            }

            public String getShipmentOrderTypeCd() {
                return shipmentOrderTypeCd;
            }

            public String getBranchName() {
                return branchName;
            }

            public long getStartDt() {
                return startDt;
            }

            public long getCalculatedEndDt() {
                return calculatedEndDt;
            }

            public long getStartTimeWindow() {
                return startTimeWindow;
            }

            public int getCapacityInUnits() {
                return capacityInUnits;
            }

            public String getState() {
                return state;
            }

            public int getCapacityInVolume() {
                return capacityInVolume;
            }

            public String getStreetName() {
                return streetName;
            }

            public int getCapacityInWeight() {
                return capacityInWeight;
            }

            public String getTimeWindowConfirmedBy() {
                return timeWindowConfirmedBy;
            }

            public double getCashAmount() {
                return cashAmount;
            }

            public double getCashToBeCollectedAmount() {
                return cashToBeCollectedAmount;
            }

            public String getCity() {
                return city;
            }

            public long getClientBranchId() {
                return clientBranchId;
            }

            public String getClientName() {
                return clientName;
            }

            public int getClientNodeId() {
                return clientNodeId;
            }

            public String getClientNodeName() {
                return clientNodeName;
            }

            public String getClientNodePhone() {
                return clientNodePhone;
            }

            public String getClientShipmentId() {
                return clientShipmentId;
            }

            public String getCountry() {
                return country;
            }

            public Object getCustomFields() {
                return customFields;
            }

            public String getDeliveryLocationType() {
                return deliveryLocationType;
            }

            public int getDeliveryOrder() {
                return deliveryOrder;
            }

            public String getDeliveryType() {
                return deliveryType;
            }

            public String getDeliveryTypeCd() {
                return deliveryTypeCd;
            }


        }

    }
}
