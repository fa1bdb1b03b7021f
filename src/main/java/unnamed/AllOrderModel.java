/*
 * Gson-mapped response for an order listing. It holds a status and message, a shipment payload of
 * locations, crates and line items, and per-order error entries that each hold keyed lists of
 * messages. The class has getters but no setters. The payload also has two extra getters that
 * return the same fields as getManifestOrderCountMap and getShipmentLineItemMobileDTOs.
 */
package unnamed;

import com.google.gson.annotations.SerializedName;
import java.util.List;

public class AllOrderModel {

    /**
     * Without SerializedName, Gson matches these fields to JSON keys of the same names.
     */
    private int status;
    private String message;
    private ShipmentData data;

    /**
     * The JSON key error holds a list of per-order entries, kept apart from the message string.
     */
    @SerializedName("error")
    private List<OrderInfo> error;

    /**
     * Stays false when the JSON lacks this key.
     */
    private boolean hasError;

    public ShipmentData getData() {
        return data;
    }

    public List<OrderInfo> getError() {
        return error;
    }

    public String getMessage() {
        return message;
    }

    public int getStatus() {
        return status;
    }

    public boolean isHasError() {
        return hasError;
    }

    /**
     * Leaves out the error list.
     */
    @Override
    public String toString() {
        return "AllOrderModel{" +
                "status=" + status +
                ", message='" + message + '\'' +
                ", data=" + data +
                ", hasError=" + hasError +
                '}';
    }


    public static class ShipmentData {

        private int totalCount;
        private List<ShipmentLocationBean> shipmentLocationDTOs;
        /**
         * Typed Object, so Gson fills it with whatever JSON shape arrives, such as a map for a
         * JSON object.
         */
        private Object manifestOrderCountMap;
        private List<ShipmentCrateMobileDto> shipmentCrateMobileDTOs;
        private List<ShipmentLineItemDto> shipmentLineItemMobileDTOs;

        public Object getManifestOrderCountMap() {
            return manifestOrderCountMap;
        }

        public List<ShipmentCrateMobileDto> getShipmentCrateMobileDTOs() {
            return shipmentCrateMobileDTOs;
        }

        public List<ShipmentLineItemDto> getShipmentLineItemMobileDTOs() {
            return shipmentLineItemMobileDTOs;
        }

        public List<ShipmentLocationBean> getShipmentLocationDTOs() {
            return shipmentLocationDTOs;
        }

        public int getTotalCount() {
            return totalCount;
        }

        /**
         * The manifest order map under the name the current-order presenter reads it by.
         */
        public Object getSequenceMap() {
            return manifestOrderCountMap;
        }

        /**
         * The line items under the name the incomplete-order presenter reads them by.
         */
        public List<ShipmentLineItemDto> getShipmentLineItemDTOs() {
            return shipmentLineItemMobileDTOs;
        }


        /**
         * Prints under the name DataBean and leaves out totalCount and the manifest map.
         */
        @Override
        public String toString() {
            return "DataBean{" +
                    "shipmentLocationDTOs=" + shipmentLocationDTOs +
                    ", shipmentCrateMobileDTOs=" + shipmentCrateMobileDTOs +
                    ", shipmentLineItemMobileDTOs=" + shipmentLineItemMobileDTOs +
                    '}';
        }
    }

    public static class OrderInfo {
        @SerializedName("errorList")
        private List<OrderErrorDetail> errorList;

        @SerializedName("shipmentOrderTypeCd")
        private String shipmentOrderTypeCd;

        @SerializedName("orderState")
        private String orderState;

        @SerializedName("orderNo")
        private String orderNo;

        /**
         * Zero when the key is absent.
         */
        @SerializedName("index")
        private int index;

        public List<OrderErrorDetail> getErrorList() {
            return errorList;
        }

        public static class OrderErrorDetail {

            /**
             * Read from the JSON key message even though the field is named messageX; one key can
             * carry several message strings.
             */
            @SerializedName("message")
            private List<String> messageX;

            @SerializedName("key")
            private String key;

            public List<String> getMessages() {
                return messageX;
            }
        }

    }
}
