/*
 * Order response holding a status, a message, an error flag and order data; the fields have
 * getters only, and hasError has none, so it shows only in toString.
 */
package unnamed;

import java.util.List;

public class CompletedOrderModel {
    private OrderData data;

    private boolean hasError;
    private String message;
    private int status;

    public OrderData getData() {
        return this.data;
    }

    public String getMessage() {
        return this.message;
    }

    public int getStatus() {
        return this.status;
    }

    @Override
    public String toString() {
        return "CompletedOrderModel{status=" + this.status + ", message='" + this.message + '\'' + ", hasError=" + this.hasError + ", data=" + this.data + '}';
    }

    /**
     * Shipment entries with a separate totalCount that is stored, not computed from the list's
     * size.
     */
    public static class OrderData {
        private List<ShipmentDataBean> shipmentLocationDTOs;
        private int totalCount;

        public List<ShipmentDataBean> getShipmentLocationDTOs() {
            return this.shipmentLocationDTOs;
        }

        public int getTotalCount() {
            return this.totalCount;
        }
    }
}
