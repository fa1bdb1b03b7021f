/*
 * Response body holding a status, a message and a list of crates, each crate with its line items.
 * No constructor or setter writes any field, so only a reflective deserializer can fill them.
 * Anything absent from the JSON keeps its Java default.
 */
package unnamed;

import java.util.List;

/**
 * Crates (with their line items) of one order in the customer history (GET customer order crates).
 */
public class OrderCratesResponse {
    /**
     * Stays 0 when the body has no status.
     */
    private int status;
    private String message;
    /**
     * Null, not empty, when the body has no data array.
     */
    private List<Item> data;

    public int getStatus() {
        return status;
    }

    public String getMessage() {
        return message;
    }

    public List<Item> getData() {
        return data;
    }

    /**
     * One crate.
     */
    public static class Item {
        private long shipmentId;
        /**
         * An int, while the other ids here are long.
         */
        private int shipmentItemId;
        private long shipmentMappingId;
        private String barcode;
        private String crateCd;
        private String crateType;
        /**
         * A String, so any arithmetic on the amount must parse it first.
         */
        private String crateAmount;
        /**
         * Primitive doubles: a missing count reads as 0.0, which cannot be told apart from a real
         * zero.
         */
        private double loadedUnits;
        private double unloadedUnits;
        private double noOfUnits;
        private String statusCd;
        /**
         * Null when the crate has no lineItems array.
         */
        private List<LineItem> lineItems;

        public long getShipmentId() {
            return shipmentId;
        }

        public int getShipmentItemId() {
            return shipmentItemId;
        }

        public long getShipmentMappingId() {
            return shipmentMappingId;
        }

        public String getBarcode() {
            return barcode;
        }

        public String getCrateCd() {
            return crateCd;
        }

        public String getCrateType() {
            return crateType;
        }

        public String getCrateAmount() {
            return crateAmount;
        }

        public double getLoadedUnits() {
            return loadedUnits;
        }

        public double getUnloadedUnits() {
            return unloadedUnits;
        }

        public double getNoOfUnits() {
            return noOfUnits;
        }

        public String getStatusCd() {
            return statusCd;
        }

        public List<LineItem> getLineItems() {
            return lineItems;
        }
    }

    /**
     * One line item inside a crate.
     */
    public static class LineItem {
        private long shipmentLineItemId;
        private String itemCd;
        private String itemName;
        private String itemType;
        /**
         * Boxed Doubles stay null when missing. Unboxing one into a double, for example
         * getItemPrice() * 2, then throws NullPointerException.
         */
        private Double itemPrice;
        private Double itemQuantity;
        private Double loadedQuantity;
        private Double unloadedQuantity;
        /**
         * Line-item status, read separately from the crate's own statusCd.
         */
        private String statusCd;

        public long getShipmentLineItemId() {
            return shipmentLineItemId;
        }

        public String getItemCd() {
            return itemCd;
        }

        public String getItemName() {
            return itemName;
        }

        public String getItemType() {
            return itemType;
        }

        public Double getItemPrice() {
            return itemPrice;
        }

        public Double getItemQuantity() {
            return itemQuantity;
        }

        public Double getLoadedQuantity() {
            return loadedQuantity;
        }

        public Double getUnloadedQuantity() {
            return unloadedQuantity;
        }

        public String getStatusCd() {
            return statusCd;
        }
    }
}
